package app.mvp.view.shows;

/**
 * The shows list as HeroShowsPresenter and its adapters drive it; ShowsFragment implements it.
 */
public interface HeroView {
    void refreshItem(int position);

    void hideLoader();

    /** True when the app language is English. */
    boolean isLoggedIn();

    void hideError();

    void showError();

    void openChannelShow(long id, String title, String url);

    void openShow(long id, String title, String url);

    void notifyShowsChanged();
}
