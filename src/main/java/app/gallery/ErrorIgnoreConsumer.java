/*
 * Swallows each error emitted to it. Only a null value causes a throw, through the Kotlin
 * parameter check.
 */
package app.gallery;

public final class ErrorIgnoreConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object obj) {
        if (((Throwable) obj) == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }
}
