package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import y.a.a_2;
import y.a.d;
import y.a.e;

/**
 * Parcel wrapper around a MenuListItem and its MenuItem list. The layout is id, title, item count
 * (or -1 for null), then each item in MenuItem's own layout.
 */
public class MenuListItem$$Parcelable implements Parcelable, d<MenuListItem> {
    public static final Parcelable.Creator<MenuListItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuListItem$$Parcelable>() {
        @Override
        public MenuListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuListItem$$Parcelable(MenuListItem$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public MenuListItem$$Parcelable[] newArray(int i) {
            return new MenuListItem$$Parcelable[i];
        }
    };
    public MenuListItem menuListItem$$3;

    public MenuListItem$$Parcelable(MenuListItem menuListItem) {
        this.menuListItem$$3 = menuListItem;
    }

    public static MenuListItem read(Parcel parcel, a_2 parcelIdentityMap) {
        int readInt = parcel.readInt();
        // An id seen before refers to an instance that was already read
        if (!parcelIdentityMap.a(readInt)) {
            int reserveId = parcelIdentityMap.a();
            MenuListItem menuListItem = new MenuListItem();
            parcelIdentityMap.a(reserveId, menuListItem);
            menuListItem.setTitle(parcel.readString());
            ArrayList<MenuItem> arrayList = null;
            int readInt2 = parcel.readInt();
            // A negative size marks a null list
            if (readInt2 >= 0) {
                // An empty list is written with count 0 and comes back as an empty list, not null.
                // The count also presets the list's capacity.
                arrayList = new ArrayList<>(readInt2);
                for (int i = 0; i < readInt2; i++) {
                    // Items share this read's parcelIdentityMap, so an item written as a bare id
                    // resolves to the instance already read.
                    arrayList.add(MenuItem$$Parcelable.read(parcel, parcelIdentityMap));
                }
            }
            menuListItem.setItems(arrayList);
            parcelIdentityMap.a(readInt, menuListItem);
            return menuListItem;
        } else if (parcelIdentityMap.c(readInt)) {
            throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (MenuListItem) parcelIdentityMap.b(readInt);
        }
    }

    public static void write(MenuListItem menuListItem, Parcel parcel, int i, a_2 parcelIdentityMap) {
        int id = parcelIdentityMap.a(menuListItem);
        // Already written instances are stored by their id only
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcelIdentityMap.a.add(menuListItem);
        parcel.writeInt(parcelIdentityMap.a.size() - 1);
        parcel.writeString(menuListItem.getTitle());
        if (menuListItem.getItems() == null) {
            parcel.writeInt(-1);
            // Returning here skips the item loop. Nothing follows the list in the layout.
            return;
        }
        parcel.writeInt(menuListItem.getItems().size());
        for (MenuItem menuItem : menuListItem.getItems()) {
            // The same parcelIdentityMap is passed on, so a MenuItem that appears twice in the
            // list is written in full once and by id after that.
            MenuItem$$Parcelable.write(menuItem, parcel, i, parcelIdentityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MenuListItem getParcel() {
        return this.menuListItem$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.menuListItem$$3, parcel, i, new a_2());
    }
}
