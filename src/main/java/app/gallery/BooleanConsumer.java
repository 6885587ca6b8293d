/*
 * Parses each emitted string as a boolean for the picture fragment's scroll padding. Only "true",
 * ignoring case, gives true; any other text gives false, and null throws.
 */
package app.gallery;

public final class BooleanConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final PictureDetailFragment pictureFragment;

    public BooleanConsumer(PictureDetailFragment pictureDetailFragment) {
        this.pictureFragment = pictureDetailFragment;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        if (str != null) {
            this.pictureFragment.setScrollPadding(Boolean.parseBoolean(str));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
            throw null;
        }
    }
}
