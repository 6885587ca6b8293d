package app.ui;

/**
 * The host of the video player: refresh() is called when the reader closes the player.
 */
public interface Callbacks {
    void refresh();
}
