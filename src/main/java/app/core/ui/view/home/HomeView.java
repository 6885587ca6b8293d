/*
 * Commands to the home screen: tab selection at home, menu and show level, opening content, links
 * or live TV, progress, menu state, and clearing notification, badge and redirect.
 */
package app.core.ui.view.home;

/**
 * The home screen as HomePresenter drives it; HomeActivity implements it.
 */
public interface HomeView {
    void setInitialTab(int index);

    void hideAds();

    void clearNotification();

    void resetMenu();

    void hideBadge();

    void clearRedirect();

    void openContent(long id, String type, String title, String url);

    void selectTabIndex(int index);

    void openLiveTv();

    void showTitle(String title);

    void showProgress();

    void hideProgress();

    void openLink(String title, String url);

    void setMenuOpen(boolean open);

    void selectHomeTab(int index);

    void selectMenuTab(int index);

    void selectShowTab(int index);
}
