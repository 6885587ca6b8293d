/*
 * Callback for a playing flag, a close and a refresh.
 */
package app.ui.callbacks;

public interface SelectionListener {
    void setPlaying(boolean selected);
    void onClose();
    void onRefresh();
}
