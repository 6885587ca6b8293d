package app.profile.presenter;

/**
 * Error consumer that only checks the error is not null.
 */
public final class NonNullErrorConsumer<T> implements t.c.x.c {
    public static final NonNullErrorConsumer INSTANCE = new NonNullErrorConsumer<>();

    /**
     * A non-null error is dropped with no further handling. Only null is rejected.
     */
    @Override
    public void a(Object t) {
        if (((Throwable) t) == null) {
            v.m.b.g.a("it");
            throw null;
        }
    }
}
