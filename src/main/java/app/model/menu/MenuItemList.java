/*
 * Pairs a list of menu items with a menu index; both are final, and the list reference is kept
 * exactly as passed in.
 */
package app.model.menu;

import com.jalralio.domain.entities.MenuItem;

import java.util.List;

public final class MenuItemList {
    public final List<MenuItem> menuItems;
    public final int menuIndex;

    public MenuItemList(List<MenuItem> menuItems, int menuIndex) {
        this.menuItems = menuItems;
        this.menuIndex = menuIndex;
    }
}
