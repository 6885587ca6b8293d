/*
 * Callback that reports a visibility change as a single boolean.
 */
package app.ui.callbacks;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
