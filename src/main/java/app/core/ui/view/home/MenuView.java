package app.core.ui.view.home;

/**
 * The home header as MenuTabsPresenter drives it; HomeFragment implements it.
 */
public interface MenuView {
    void showBreakingNews(String remoteAndroidVersion);

    void updateNotificationCount();

    void showHome(int childIndex);

    void showInteract(int childIndex);
}
