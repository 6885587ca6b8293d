/*
 * Titled group of menu items. The title defaults to an empty string, but items stays null until
 * setItems is called; the parcel wrapper preserves that null.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class MenuListItem {
    public List<MenuItem> items;
    public String title;

    public MenuListItem() {
        this.title = "";
    }

    public final List<MenuItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setItems(List<MenuItem> items) {
        this.items = items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
