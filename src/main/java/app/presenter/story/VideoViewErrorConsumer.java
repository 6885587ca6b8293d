/*
 * Error handler for the video-view event. It logs a fixed message and prints the stack trace of a
 * non-null error; a null value fails the not-null check and throws.
 */
package app.presenter.story;

import app.support.Logger;

public final class VideoViewErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final VideoViewErrorConsumer INSTANCE = new VideoViewErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            Logger.INSTANCE.log("error sending event");
            throwable.printStackTrace();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
        throw null;
    }
}
