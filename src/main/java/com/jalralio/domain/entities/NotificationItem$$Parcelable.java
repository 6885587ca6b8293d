/*
 * Moves an immutable NotificationItem through an Android Parcel, with CREATOR and writeToParcel
 * handing off to the static read and write, each starting from a new a_2. write emits an int key
 * and, only for an instance not yet in the collection's list, eleven strings and an int for
 * clickable. read takes the key and then either ends with an earlier object or an exception, or
 * reads the twelve values and passes them to the constructor. Because the constructor needs every
 * value, the item is made only after all reads finish.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class NotificationItem$$Parcelable implements Parcelable, d<NotificationItem> {
    public NotificationItem notificationItem;

    public static final Creator<NotificationItem$$Parcelable> CREATOR = (Creator)(new Creator() {
        public NotificationItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationItem$$Parcelable(NotificationItem$$Parcelable.read(parcel, new a_2()));
        }

        public NotificationItem$$Parcelable[] newArray(int size) {
            return new NotificationItem$$Parcelable[size];
        }
    });

    public NotificationItem$$Parcelable(NotificationItem item) {
        this.notificationItem = item;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.notificationItem, parcel, flags, new a_2());
    }

    public static NotificationItem read(Parcel parcel, a_2 identityCollection) {
        int identity = parcel.readInt();
        NotificationItem result;
        // When a(identity) holds, nothing else for this item follows in the parcel: c(identity)
        // leads to e being thrown, and otherwise b(identity) supplies the object.
        if(identityCollection.a(identity)) {
            if(identityCollection.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                result = (NotificationItem)identityCollection.b(identity);
                return result;
            }
        } else {
            int reservation = identityCollection.a();
            // These reads must match the write order in write one for one. Each local is named for
            // the constructor parameter it feeds, so a change here needs the same change in write
            // and in the constructor call.
            String title = parcel.readString();
            String body = parcel.readString();
            String mapperType = parcel.readString();
            String image = parcel.readString();
            String mapperId = parcel.readString();
            String sectionType = parcel.readString();
            String debateId = parcel.readString();
            String breakingNewsUrl = parcel.readString();
            String createdOn = parcel.readString();
            String parentCommentId = parcel.readString();
            String sectionTypeId = parcel.readString();
            // clickable travels as an int: write sends 1 for true and 0 for false, and any value
            // other than 1 reads back as false.
            boolean clickable = parcel.readInt() == 1;
            NotificationItem item = new NotificationItem(title, body, mapperType, image, mapperId, sectionType, debateId, breakingNewsUrl, createdOn, parentCommentId, sectionTypeId, clickable);
            // The item is passed to a(reservation, item) and then a(identity, item) only after
            // construction, since no object exists before all its values are read.
            identityCollection.a(reservation, item);
            identityCollection.a(identity, item);
            result = item;
            return result;


        }
    }

    public static void write(NotificationItem notificationItem, Parcel parcel, int flags, a_2 identityCollection) {
        int key = identityCollection.a(notificationItem);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            identityCollection.a.add(notificationItem);
            // The key written is the item's position in the list it was just appended to, size
            // minus one; for the first object in the list that is 0.
            parcel.writeInt(identityCollection.a.size() - 1);

            parcel.writeString(notificationItem.getTitle());
            parcel.writeString(notificationItem.getBody());
            parcel.writeString(notificationItem.getMapperType());
            parcel.writeString(notificationItem.getImage());
            parcel.writeString(notificationItem.getMapperId());
            parcel.writeString(notificationItem.getSectionType());
            parcel.writeString(notificationItem.getDebateId());
            parcel.writeString(notificationItem.getBreakingNewsUrl());
            parcel.writeString(notificationItem.getCreatedOn());
            parcel.writeString(notificationItem.getParentCommentId());
            parcel.writeString(notificationItem.getSectionTypeId());
            parcel.writeInt(notificationItem.getClickable() ? 1 : 0);

        }

    }

    public NotificationItem getParcel() {
        return this.notificationItem;
    }

}
