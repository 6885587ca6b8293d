/*
 * Lets a MenuItem travel inside an Android Parcel. write emits an id, then name, mapper_id, slug
 * and mapper_type; read consumes them in that same order. MenuListItem$$Parcelable also calls both
 * methods with its own shared IdentityCollection.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable implements Parcelable, ParcelWrapper<MenuItem> {
    public static final Parcelable.Creator<MenuItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuItem$$Parcelable>() {
        @Override
        public MenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuItem$$Parcelable(MenuItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MenuItem$$Parcelable[] newArray(int i) {
            return new MenuItem$$Parcelable[i];
        }
    };
    /**
     * The wrapped item; getParcel returns it and writeToParcel serializes it.
     */
    public MenuItem menuItem$$2;

    public MenuItem$$Parcelable(MenuItem menuItem) {
        this.menuItem$$2 = menuItem;
    }

    public static MenuItem read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        // An id seen before refers to an instance that was already read
        if (!parcelIdentityMap.containsKey(readInt)) {
            int reserveId = parcelIdentityMap.reserve();
            // MenuItem has a no-argument constructor, so the object is registered under its
            // reserved id before any field is read.
            MenuItem menuItem = new MenuItem();
            parcelIdentityMap.put(reserveId, menuItem);
            menuItem.setName(parcel.readString());
            // readLong must pair with writeLong in write; reading an int here would shift every
            // later field.
            menuItem.setMapper_id(parcel.readLong());
            menuItem.setSlug(parcel.readString());
            menuItem.setMapper_type(parcel.readString());
            parcelIdentityMap.put(readInt, menuItem);
            return menuItem;
        } else if (parcelIdentityMap.isReserved(readInt)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (MenuItem) parcelIdentityMap.get(readInt);
        }
    }

    /**
     * Called per element by MenuListItem$$Parcelable with one shared collection. A MenuItem that
     * appears twice in a list is written in full once, then only as its id.
     */
    public static void write(MenuItem menuItem, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id = parcelIdentityMap.getKey(menuItem);
        // Already written instances are stored by their id only
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(menuItem));
        parcel.writeString(menuItem.getName());
        parcel.writeLong(menuItem.getMapper_id());
        parcel.writeString(menuItem.getSlug());
        parcel.writeString(menuItem.getMapper_type());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MenuItem getParcel() {
        return this.menuItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.menuItem$$2, parcel, i, new IdentityCollection());
    }
}
