/*
 * Lets a MenuListWrapper cross an Android Parcel by wrapping it in a Parcelable whose CREATOR and
 * writeToParcel both hand off to the static read and write methods. write emits an int key. Only
 * when the wrapper is new to the collection does it then write the three MenuListItem slots, in
 * the order menu_left, home, menu_right, through MenuListItem$$Parcelable. read consumes the same
 * sequence in the same order. Each top-level write or createFromParcel starts with a new a_2, so
 * keys are numbered afresh for every parcel.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class MenuListWrapper$$Parcelable implements Parcelable, d<MenuListWrapper> {
    public MenuListWrapper menuListWrapper;

    public static final Parcelable.Creator<MenuListWrapper$$Parcelable> CREATOR = (Parcelable.Creator)(new Parcelable.Creator() {
        public MenuListWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuListWrapper$$Parcelable(MenuListWrapper$$Parcelable.read(parcel, new a_2()));
        }

        public MenuListWrapper$$Parcelable[] newArray(int size) {
            return new MenuListWrapper$$Parcelable[size];
        }
    });

    public MenuListWrapper$$Parcelable(MenuListWrapper wrapper) {
        this.menuListWrapper = wrapper;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.menuListWrapper, parcel, flags, new a_2());
    }

    public static MenuListWrapper read(Parcel parcel, a_2 identityCollection) {
        int identity = parcel.readInt();
        MenuListWrapper result;
        // When a(identity) holds, no fields follow the key in the parcel: the method throws e if
        // c(identity) also holds, and otherwise returns what b(identity) gives.
        if(identityCollection.a(identity)) {
            if(identityCollection.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                result = (MenuListWrapper)identityCollection.b(identity);
                return result;
            }
        } else {
            int reservation = identityCollection.a();
            // The wrapper is created empty and handed to a(reservation, wrapper) before any child
            // is read, so it is already with the collection while its items are read; the setters
            // then fill it in.
            MenuListWrapper wrapper = new MenuListWrapper();
            identityCollection.a(reservation, wrapper);
            // These three reads must stay in the same order as the writes in write, since a Parcel
            // is read sequentially; swapping two would put each item in the wrong slot.
            wrapper.setMenu_left(MenuListItem$$Parcelable.read(parcel, identityCollection));
            wrapper.setHome(MenuListItem$$Parcelable.read(parcel, identityCollection));
            wrapper.setMenu_right(MenuListItem$$Parcelable.read(parcel, identityCollection));
            identityCollection.a(identity, wrapper);
            result = wrapper;
            return result;
        }
    }

    public static void write(MenuListWrapper listWrapper, Parcel parcel, int flags, a_2 collection) {
        int key = collection.a(listWrapper);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // The new key is the wrapper's index in the collection's list: with an empty list, add
            // makes the size 1 and the key written is 0, and the next new object gets 1.
            collection.a.add(listWrapper);
            parcel.writeInt(collection.a.size() - 1);
            MenuListItem$$Parcelable.write(listWrapper.getMenu_left(), parcel, flags, collection);
            MenuListItem$$Parcelable.write(listWrapper.getHome(), parcel, flags, collection);
            MenuListItem$$Parcelable.write(listWrapper.getMenu_right(), parcel, flags, collection);

        }

    }

    public MenuListWrapper getParcel() {
        return this.menuListWrapper;
    }

}
