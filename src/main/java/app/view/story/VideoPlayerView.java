package app.view.story;

/**
 * The video player as VideoPlayerPresenter drives it; VideoPlayerFragment implements it.
 */
public interface VideoPlayerView {
    /** True for a vertical video: the player then keeps its orientation and shows no swipe hint. */
    void setControlsLocked(boolean isControlsLocked);

    void onPreparing();

    void setupLiveControls();

    void setTitle(String title);

    void showLiveBadge();
}
