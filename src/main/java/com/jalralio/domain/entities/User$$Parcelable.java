/*
 * Wraps one User for an Android Parcel and provides the static write and read routines that
 * SubComment$$Parcelable also calls for its nested user. Unlike the SubComment routines, these
 * accept a null user: they write -1 in place of an identity and turn a -1 read back into null. A
 * first occurrence writes its identity, followed by seven fields whose order read must follow
 * exactly.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class User$$Parcelable implements Parcelable, d<User> {
    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public User getParcel() {
        return this.user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.user, parcel, flags, new a_2());
    }

    public User$$Parcelable(User user) {
        this.user = user;
    }

    public static void write(User user, Parcel parcel, int flags, a_2 parcelIdentityMap) {
        if (user == null) {
            // A missing user is stored as -1, which no real identity can take.
            parcel.writeInt(-1);
            return;
        }
        int identity = parcelIdentityMap.a(user);
        if (identity != -1) {
            // Already written: store only the reference to it.
            parcel.writeInt(identity);
            return;
        }
        parcelIdentityMap.a.add(user);
        parcel.writeInt(parcelIdentityMap.a.size() - 1);
        parcel.writeLong(user.getLast_poll_id());
        // Flags are written as 1 for true and 0 for false; read treats any value other than 1 as
        // false.
        parcel.writeInt(user.getBlocked() ? 1 : 0);
        parcel.writeString(user.getProfile_url());
        parcel.writeInt(user.getVerified_flag() ? 1 : 0);
        parcel.writeInt(user.getActive() ? 1 : 0);
        parcel.writeLong(user.getUuid());
        parcel.writeString(user.getUsername());
    }

    public static User read(Parcel parcel, a_2 parcelIdentityMap) {
        int identity = parcel.readInt();
        // The -1 check comes before the map is consulted, so a null user never touches
        // parcelIdentityMap.
        if (identity == -1) {
            return null;
        }
        if (parcelIdentityMap.a(identity)) {
            // Instance already seen in this parcel; a reserved slot means it is still being built.
            if (parcelIdentityMap.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) parcelIdentityMap.b(identity);
        } else {
            User user = new User();
            // The empty User is placed in the map before any field is read, then stored again
            // under identity once it is filled.
            parcelIdentityMap.a(parcelIdentityMap.a(), user);
            user.setLast_poll_id(parcel.readLong());
            user.setBlocked(parcel.readInt() == 1);
            user.setProfile_url(parcel.readString());
            user.setVerified_flag(parcel.readInt() == 1);
            user.setActive(parcel.readInt() == 1);
            user.setUuid(parcel.readLong());
            // Username is read last; a null string here would make setUsername throw, as a null
            // profile_url would make setProfile_url throw above.
            user.setUsername(parcel.readString());
            parcelIdentityMap.a(identity, user);
            return user;
        }
    }
}
