/*
 * Error handler for video analytics events. It logs a fixed message and prints the stack trace of
 * a non-null error; a null value fails the not-null check and throws.
 */
package app.presenter.story;

import app.support.Logger;

public final class BrightcoveErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final BrightcoveErrorConsumer INSTANCE = new BrightcoveErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            Logger.INSTANCE.log("error sending brightcove event");
            throwable.printStackTrace();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
        throw null;
    }
}
