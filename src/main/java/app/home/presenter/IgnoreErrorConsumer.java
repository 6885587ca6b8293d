package app.home.presenter;

// Error callback that swallows the error.
public final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Shared stateless instance. Errors passed to it are dropped without logging.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object it) {
    }
}
