package app.profile.presenter;

/**
 * An action that does nothing.
 */
public final class EmptyAction implements io.reactivex.functions.Action {
    /**
     * One shared instance serves every use, since the action holds no state.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
