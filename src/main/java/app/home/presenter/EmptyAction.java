package app.home.presenter;

// Completion callback that does nothing.
public final class EmptyAction implements io.reactivex.functions.Action {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
