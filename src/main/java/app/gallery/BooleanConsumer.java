package app.gallery;

public final class BooleanConsumer<T> implements t.c.x.c {
    public final PictureDetailFragment pictureFragment;

    public BooleanConsumer(PictureDetailFragment pictureDetailFragment) {
        this.pictureFragment = pictureDetailFragment;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        if (str != null) {
            // parseBoolean gives true only for "true" in any case. For example, "yes" or "1" gives
            // false. Null input throws.
            PictureDetailFragment.setScrollPadding(this.pictureFragment, Boolean.parseBoolean(str));
        } else {
            v.m.b.g.a("it");
            throw null;
        }
    }
}
