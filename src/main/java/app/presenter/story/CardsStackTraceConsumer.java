/*
 * Error handler that prints the stack trace of each non-null error; a null value fails the
 * not-null check, which throws.
 */
package app.presenter.story;

public final class CardsStackTraceConsumer<T> implements io.reactivex.functions.Consumer {
    public static final CardsStackTraceConsumer INSTANCE = new CardsStackTraceConsumer();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            throwable.printStackTrace();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }
}
