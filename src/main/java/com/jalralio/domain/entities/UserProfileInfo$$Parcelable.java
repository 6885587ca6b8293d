/*
 * Wraps one UserProfileInfo for an Android Parcel and holds the static write and read routines for
 * it. UserProfileInfo has only final fields, all set by its constructor, so read cannot create the
 * object first and fill it, as the SubComment and User routines do. Instead it reads all eight
 * values into locals, builds the object, and then registers it. The write order, the read order
 * and the constructor's parameter order must all agree.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class UserProfileInfo$$Parcelable implements Parcelable, d<UserProfileInfo> {
    public static final Parcelable.Creator<UserProfileInfo$$Parcelable> CREATOR = new Parcelable.Creator<UserProfileInfo$$Parcelable>() {
        @Override
        public UserProfileInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new UserProfileInfo$$Parcelable(UserProfileInfo$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public UserProfileInfo$$Parcelable[] newArray(int size) {
            return new UserProfileInfo$$Parcelable[size];
        }
    };
    public UserProfileInfo userProfileInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserProfileInfo getParcel() {
        return this.userProfileInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserProfileInfo$$Parcelable.write(this.userProfileInfo, parcel, flags, new a_2());
    }

    public UserProfileInfo$$Parcelable(UserProfileInfo userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
    }

    public static UserProfileInfo read(Parcel parcel, a_2 parcelIdentityMap) {
        int identity = parcel.readInt();
        if (parcelIdentityMap.a(identity)) {
            // Instance already seen in this parcel; a reserved slot means it is still being built.
            if (parcelIdentityMap.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserProfileInfo) parcelIdentityMap.b(identity);
        } else {
            // The value from parcelIdentityMap.a() is taken before any field is read, and the
            // finished object is later stored under it as well as under identity.
            int reservation = parcelIdentityMap.a();
            // The six strings come in constructor order: name, profileImage, mobile, gender,
            // birthday, email; a null among them makes the constructor throw.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            long readLong = parcel.readLong();
            // Only 1 reads as true; 0 or any other value gives false.
            boolean verified = parcel.readInt() == 1;
            UserProfileInfo userProfileInfo = new UserProfileInfo(readString, readString2, readString3, readString4, readString5, readString6, readLong, verified);
            parcelIdentityMap.a(reservation, userProfileInfo);
            parcelIdentityMap.a(identity, userProfileInfo);
            return userProfileInfo;
        }
    }

    public static void write(UserProfileInfo userProfileInfo, Parcel parcel, int flags, a_2 parcelIdentityMap) {
        int identity = parcelIdentityMap.a(userProfileInfo);
        if (identity != -1) {
            // Already written: store only the reference to it.
            parcel.writeInt(identity);
            return;
        }
        parcelIdentityMap.a.add(userProfileInfo);
        // As in the other routines, the identity is the entry's index after adding, so a profile
        // written first into a fresh map gets 0.
        parcel.writeInt(parcelIdentityMap.a.size() - 1);
        parcel.writeString(userProfileInfo.getName());
        parcel.writeString(userProfileInfo.getProfileImage());
        parcel.writeString(userProfileInfo.getMobile());
        parcel.writeString(userProfileInfo.getGender());
        parcel.writeString(userProfileInfo.getBirthday());
        parcel.writeString(userProfileInfo.getEmail());
        parcel.writeLong(userProfileInfo.getUserId());
        parcel.writeInt(userProfileInfo.getVerified() ? 1 : 0);
    }
}
