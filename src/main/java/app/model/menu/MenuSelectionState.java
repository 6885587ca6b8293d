/*
 * Holds the mutable menu-screen selection: the loaded menu list, a token string, the chosen tab
 * and a notification. Each field is public and also has plain accessors, except token, which has
 * only a setter. No setter checks its input, so null can replace the empty-string token or the
 * home-tab default.
 */
package app.model.menu;

import com.jalralio.domain.entities.MenuListWrapper;
import com.jalralio.domain.entities.NotificationDTO;

public final class MenuSelectionState {

    public MenuListWrapper menuList;
    public String token;
    public MenuTab selectedTab;
    public NotificationDTO notification;

    public enum MenuTab {
        HOME_TAB,
        WATCH_NOW_TAB,
        INTERACT_TAB
    }

    /**
     * Starts on the home tab with an empty token; menuList and notification stay null until set.
     */
    public MenuSelectionState() {
        this.token = "";
        this.selectedTab = MenuTab.HOME_TAB;
    }

    public MenuListWrapper getMenuList() {
        return menuList;
    }

    public void setMenuList(MenuListWrapper menuList) {
        this.menuList = menuList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MenuTab getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(MenuTab selectedTab) {
        this.selectedTab = selectedTab;
    }

    public NotificationDTO getNotification() {
        return notification;
    }

    public void setNotification(NotificationDTO notification) {
        this.notification = notification;
    }
}
