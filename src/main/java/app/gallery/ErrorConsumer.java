/*
 * Error handler that checks the throwable is non-null and then discards it. A null throws from the
 * Kotlin check.
 */
package app.gallery;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
    }
}
