package app.news.ui.view.notification;

/**
 * The notification list screen as NotificationPresenter drives it after a fetch.
 */
public interface MvpView {
    /** The presenter's list changed: the rows are drawn again from it. */
    void refreshList();

    void hideLoading();

    void showContent();

    /** The fetch failed and there is nothing to show. */
    void showEmptyState();
}
