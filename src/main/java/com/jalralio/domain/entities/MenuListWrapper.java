/*
 * Mutable holder for three MenuListItem slots, menu_left, home and menu_right, each null until its
 * setter runs; MenuListWrapper$$Parcelable builds one with the no-argument constructor and fills
 * it only through the setters.
 */
package com.jalralio.domain.entities;

public final class MenuListWrapper {

    public MenuListItem menu_left;

    public MenuListItem home;

    public MenuListItem menu_right;

    public MenuListWrapper() {
    }

    public final MenuListItem getMenu_left() {
        return this.menu_left;
    }



    public final MenuListItem getHome() {
        return this.home;
    }

    public final void setHome(MenuListItem home) {
        this.home = home;
    }

    public final MenuListItem getMenu_right() {
        return this.menu_right;
    }



    public final void setMenu_left(MenuListItem menuLeft) {
        this.menu_left = menuLeft;
    }

    
    public final void setMenu_right(MenuListItem menuRight) {
        this.menu_right = menuRight;
    }

}
