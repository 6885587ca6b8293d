package app.callback;

/**
 * Callback that takes no arguments.
 */
public interface VoidCallback {

    /**
     * Called when the action happens; it carries no data, so any details must be read elsewhere.
     */
    void onAction();
}
