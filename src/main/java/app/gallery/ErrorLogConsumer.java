/*
 * Accepts a throwable and returns at once without acting on it. A null instead reaches the Kotlin
 * parameter check, which throws.
 */
package app.gallery;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        throw null;
    }
}
