package app.profile.presenter;

/**
 * An action that does nothing.
 */
public final class EmptyAction implements t.c.x.a_2 {
    /**
     * One shared instance serves every use, since the action holds no state.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
