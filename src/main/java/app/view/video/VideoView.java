package app.view.video;

/**
 * The must-watch videos list as VideoPresenter and its adapter drive it; MustWatchFragment
 * implements it.
 */
public interface VideoView {
    void onVideoSelected(long id, String type, String headline, String url);

    /** Shares the video with this title and link. */
    void openVideoDetail(String title, String message);

    void refreshAdapter();

    void showError();

    void hideError();

    void hideLoader();
}
