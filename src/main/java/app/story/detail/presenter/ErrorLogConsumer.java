/*
 * Shared error consumer that prints a Throwable's stack trace; a null argument throws a
 * NullPointerException instead.
 */
package app.story.detail.presenter;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    /**
     * One instance serves every subscription, since the class holds no state.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            th.printStackTrace();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
            throw null;
        }
    }
}
