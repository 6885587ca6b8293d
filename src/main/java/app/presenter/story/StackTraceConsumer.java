/*
 * Error handler that prints the stack trace of each non-null error; a null value fails the
 * not-null check, which then throws.
 */
package app.presenter.story;

public final class StackTraceConsumer<T> implements io.reactivex.functions.Consumer {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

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
