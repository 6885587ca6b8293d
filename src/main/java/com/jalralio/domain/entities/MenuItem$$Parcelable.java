package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.a_2;
import y.a.d;
import y.a.e;

/**
 * Parcel wrapper around one MenuItem. The field order is name, mapper_id, slug, mapper_type. read
 * must call readLong at the same position where write calls writeLong, or every later value is
 * misread.
 */
public class MenuItem$$Parcelable implements Parcelable, d<MenuItem> {
    public static final Parcelable.Creator<MenuItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuItem$$Parcelable>() {
        @Override
        public MenuItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh parcelIdentityMap. Nested reads from
            // MenuListItem$$Parcelable share the list's map instead.
            return new MenuItem$$Parcelable(MenuItem$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public MenuItem$$Parcelable[] newArray(int i) {
            return new MenuItem$$Parcelable[i];
        }
    };
    public MenuItem menuItem$$2;

    public MenuItem$$Parcelable(MenuItem menuItem) {
        this.menuItem$$2 = menuItem;
    }

    public static MenuItem read(Parcel parcel, a_2 parcelIdentityMap) {
        int readInt = parcel.readInt();
        // An id seen before refers to an instance that was already read
        if (!parcelIdentityMap.a(readInt)) {
            int reserveId = parcelIdentityMap.a();
            MenuItem menuItem = new MenuItem();
            // The instance goes to parcelIdentityMap under reserveId before its fields are read,
            // then under readInt once it is filled.
            parcelIdentityMap.a(reserveId, menuItem);
            menuItem.setName(parcel.readString());
            menuItem.setMapper_id(parcel.readLong());
            menuItem.setSlug(parcel.readString());
            menuItem.setMapper_type(parcel.readString());
            parcelIdentityMap.a(readInt, menuItem);
            return menuItem;
        } else if (parcelIdentityMap.c(readInt)) {
            throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (MenuItem) parcelIdentityMap.b(readInt);
        }
    }

    public static void write(MenuItem menuItem, Parcel parcel, int i, a_2 parcelIdentityMap) {
        int id = parcelIdentityMap.a(menuItem);
        // Already written instances are stored by their id only
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcelIdentityMap.a.add(menuItem);
        // Ids are list positions, so the first MenuItem written in a call gets 0.
        parcel.writeInt(parcelIdentityMap.a.size() - 1);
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
        write(this.menuItem$$2, parcel, i, new a_2());
    }
}
