package app.profile.presenter;

/**
 * Error consumer that only checks the error is not null.
 */
public final class NonNullErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NonNullErrorConsumer INSTANCE = new NonNullErrorConsumer<>();

    /**
     * A non-null error is dropped with no further handling. Only null is rejected.
     */
    @Override
    public void accept(Object t) {
        if (((Throwable) t) == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "it");
            throw null;
        }
    }
}
