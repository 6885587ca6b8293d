package app.home.presenter;

// Error callback that swallows the error.
public final class IgnoreErrorConsumer<T> implements t.c.x.c {
    /**
     * Shared stateless instance. Errors passed to it are dropped without logging.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void a(Object it) {
    }
}
