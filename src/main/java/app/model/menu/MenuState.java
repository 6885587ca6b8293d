/*
 * Holds mutable menu state for one menu id: its list, chosen tab, selected index, column count,
 * scroll offset and expanded flag. The numeric fields start at 0, isExpanded at false, menuList at
 * null and the tab at HOME_TAB. MenuTabType is a separate enum, so its values cannot be used where
 * MenuSelectionState.MenuTab is expected.
 */
package app.model.menu;

import com.jalralio.domain.entities.MenuListWrapper;

public final class MenuState {
    public enum MenuTabType {
        HOME_TAB,
        WATCH_NOW_TAB,
        INTERACT_TAB
    }

    public int menuId;
    public MenuListWrapper menuList;
    public MenuTabType selectedTab;
    public int selectedIndex;
    public int columnCount;
    public int scrollOffset;
    public boolean isExpanded;

    public MenuState(int menuId) {
        this.menuId = menuId;
        this.selectedTab = MenuTabType.HOME_TAB;
    }

    public MenuListWrapper getMenuList() {
        return menuList;
    }

    public void setMenuList(MenuListWrapper menuList) {
        this.menuList = menuList;
    }

    public void setSelectedTab(MenuTabType selectedTab) {
        this.selectedTab = selectedTab;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }
}
