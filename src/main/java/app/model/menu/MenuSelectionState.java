package app.model.menu;

import com.jalralio.domain.entities.MenuListWrapper;
import com.jalralio.domain.entities.NotificationDTO;

public final class MenuSelectionState {

    public MenuListWrapper menuList;
    public String selectedTitle;
    public MenuTab selectedTab;
    public NotificationDTO notification;

    /**
     * Separate from MenuState.MenuTabType despite the same constants; values of the two enums are
     * not interchangeable.
     */
    public enum MenuTab {
        HOME_TAB,
        WATCH_NOW_TAB,
        INTERACT_TAB
    }

    /**
     * Starts on the home tab with an empty title; menuList and notification stay null until set.
     */
    public MenuSelectionState() {
        this.selectedTitle = "";
        this.selectedTab = MenuTab.HOME_TAB;
    }
}
