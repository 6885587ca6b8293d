/*
 * Moves a NotificationWrapper and its list of NotificationItem through an Android Parcel, with
 * CREATOR and writeToParcel handing off to the static read and write, each starting from a new
 * a_2. The first time the wrapper enters the collection's list, write emits its key, a list length
 * and then every item through NotificationItem$$Parcelable.write. read mirrors this sequence and
 * builds the wrapper from the finished list. The same a_2 is passed down to the items, so they are
 * keyed in the same list as the wrapper.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class NotificationWrapper$$Parcelable implements Parcelable, d<NotificationWrapper> {
    public NotificationWrapper notificationWrapper;

    public static final Creator<NotificationWrapper$$Parcelable> CREATOR = (Creator)(new Creator() {
        public NotificationWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationWrapper$$Parcelable(NotificationWrapper$$Parcelable.read(parcel, new a_2()));
        }

        public NotificationWrapper$$Parcelable[] newArray(int size) {
            return new NotificationWrapper$$Parcelable[size];
        }
    });

    public NotificationWrapper$$Parcelable(NotificationWrapper wrapper) {
        this.notificationWrapper = wrapper;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.notificationWrapper, parcel, flags, new a_2());
    }

    public static NotificationWrapper read(Parcel parcel, a_2 identityCollection) {
        int identity = parcel.readInt();
        NotificationWrapper result;
        if(identityCollection.a(identity)) {
            if(identityCollection.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                result = (NotificationWrapper)identityCollection.b(identity);
                return result;
            }
        } else {
            int reservation = identityCollection.a();
            List notifications;
            // Zero yields an empty ArrayList rather than null; the ArrayList is sized to the
            // length up front and filled in parcel order.
            int size = parcel.readInt();
            ArrayList arrayList;
            // a negative size marks a null list
            if(size < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList(size);

                for(int index = 0; index < size; ++index) {
                    arrayList.add(NotificationItem$$Parcelable.read(parcel, identityCollection));
                }
            }


            notifications = arrayList;
            // The wrapper is passed to the collection only after all items are read, because its
            // constructor needs the finished list.
            NotificationWrapper wrapper = new NotificationWrapper(notifications);
            identityCollection.a(reservation, wrapper);
            identityCollection.a(identity, wrapper);
            result = wrapper;
            return result;
        }
    }

    public static void write(NotificationWrapper notificationWrapper, Parcel parcel, int flags, a_2 identityCollection) {
        int key = identityCollection.a(notificationWrapper);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            identityCollection.a.add(notificationWrapper);
            parcel.writeInt(identityCollection.a.size() - 1);
            // A null list is written as the length -1 with no items, and read turns any negative
            // length back into null. For a list of two items, the parcel holds the key, then 2,
            // then both items in list order.
            if(notificationWrapper.getNotifications() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(notificationWrapper.getNotifications().size());

                for (NotificationItem item : ((Iterable<NotificationItem>) notificationWrapper.getNotifications())) {
                    NotificationItem$$Parcelable.write(item, parcel, flags, identityCollection);
                }

            }
        }

    }

    public NotificationWrapper getParcel() {
        return this.notificationWrapper;
    }


}
