package app.ui.callbacks;

/**
 * Notifications for user actions on one content item or screen; none of them carries arguments.
 */
public interface ContentActions {
    void onShare();
    void onLike();
    void onReport();
    void onSkip();
    void onRetry();
    void onClose();
    void onRefresh();
    /** The video player started, paused, got its media ready, or went away. */
    void onPlaybackStarted();
    void onPlaybackPaused();
    void onPlayerReady();
    void onPlayerClosed();
}
