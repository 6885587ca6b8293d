/*
 * Lets a MenuListItem travel inside an Android Parcel. write emits an id, the title, a size and
 * then each MenuItem through MenuItem$$Parcelable; read mirrors that sequence. One
 * IdentityCollection is threaded through the list and all its elements, so repeated MenuItem
 * instances come back as one shared object.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuListItem$$Parcelable implements Parcelable, ParcelWrapper<MenuListItem> {
    public static final Parcelable.Creator<MenuListItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuListItem$$Parcelable>() {
        @Override
        public MenuListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuListItem$$Parcelable(MenuListItem$$Parcelable.read(parcel, new IdentityCollection()));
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

    public static MenuListItem read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        // An id seen before refers to an instance that was already read
        if (!parcelIdentityMap.containsKey(readInt)) {
            int reserveId = parcelIdentityMap.reserve();
            MenuListItem menuListItem = new MenuListItem();
            parcelIdentityMap.put(reserveId, menuListItem);
            menuListItem.setTitle(parcel.readString());
            // Stays null unless a size of zero or more is read, which restores a null list as
            // null.
            ArrayList<MenuItem> arrayList = null;
            int readInt2 = parcel.readInt();
            // A negative size marks a null list
            if (readInt2 >= 0) {
                // Pre-sizes the list to the element count. A size of 0 yields an empty list, which
                // is distinct from null.
                arrayList = new ArrayList<>(readInt2);
                for (int i = 0; i < readInt2; i++) {
                    // Passes the same collection on, so an element id seen earlier in this list
                    // resolves to the instance already built.
                    arrayList.add(MenuItem$$Parcelable.read(parcel, parcelIdentityMap));
                }
            }
            menuListItem.setItems(arrayList);
            parcelIdentityMap.put(readInt, menuListItem);
            return menuListItem;
        } else if (parcelIdentityMap.isReserved(readInt)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (MenuListItem) parcelIdentityMap.get(readInt);
        }
    }

    public static void write(MenuListItem menuListItem, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id = parcelIdentityMap.getKey(menuListItem);
        // Already written instances are stored by their id only
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(menuListItem));
        parcel.writeString(menuListItem.getTitle());
        // Writes -1 for a missing list and stops, so read restores null rather than an empty list.
        if (menuListItem.getItems() == null) {
            parcel.writeInt(-1);
            return;
        }
        // Example: a list holding the same MenuItem twice writes 2, then that item's id and four
        // fields, then only its id a second time.
        parcel.writeInt(menuListItem.getItems().size());
        for (MenuItem menuItem : menuListItem.getItems()) {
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
        write(this.menuListItem$$3, parcel, i, new IdentityCollection());
    }
}
