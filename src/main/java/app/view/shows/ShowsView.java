package app.view.shows;

/**
 * A show's channel page as EpisodePresenter drives it; ChannelDetailsFragment implements it.
 */
public interface ShowsView {
    void setHeaderName(String name);

    void showError();

    void hideError();

    void hideLoader();

    /** Redraws the list after the shows changed. */
    void releaseImages();

    void openContent(long id, String headline, String url);
}
