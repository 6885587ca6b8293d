package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for User. Fields go out in a fixed order that differs from the declaration order;
 * read must consume them exactly as write produces them.
 */
public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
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
        // A new a_2 for each top-level write, so identities restart at 0 for each parcel.
        write(this.user, parcel, flags, new IdentityCollection());
    }

    public User$$Parcelable(User user) {
        this.user = user;
    }

    public static void write(User user, Parcel parcel, int flags, IdentityCollection parcelIdentityMap) {
        int identity = parcelIdentityMap.getKey(user);
        if (identity != -1) {
            // Already written: store only the reference to it.
            parcel.writeInt(identity);
            return;
        }
        // The identity is the index of the entry just added, so the first object written gets 0.
        parcel.writeInt(parcelIdentityMap.put(user));
        parcel.writeLong(user.getLast_poll_id());
        // Booleans travel as ints: 1 for true, 0 for false.
        parcel.writeInt(user.getBlocked() ? 1 : 0);
        parcel.writeString(user.getProfile_url());
        parcel.writeInt(user.getVerified_flag() ? 1 : 0);
        parcel.writeInt(user.getActive() ? 1 : 0);
        parcel.writeLong(user.getUuid());
        parcel.writeString(user.getUsername());
    }

    public static User read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int identity = parcel.readInt();
        if (parcelIdentityMap.containsKey(identity)) {
            // Instance already seen in this parcel; a reserved slot means it is still being built.
            if (parcelIdentityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) parcelIdentityMap.get(identity);
        } else {
            User user = new User();
            parcelIdentityMap.put(parcelIdentityMap.reserve(), user);
            user.setLast_poll_id(parcel.readLong());
            // Only 1 means true; any other stored int reads as false.
            user.setBlocked(parcel.readInt() == 1);
            user.setProfile_url(parcel.readString());
            user.setVerified_flag(parcel.readInt() == 1);
            user.setActive(parcel.readInt() == 1);
            user.setUuid(parcel.readLong());
            user.setUsername(parcel.readString());
            parcelIdentityMap.put(identity, user);
            return user;
        }
    }
}
