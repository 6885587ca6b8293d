/*
 * Lets a FacebookSignUpRequest travel inside an Android Parcel. writeToParcel starts a fresh
 * IdentityCollection and calls write, which emits an instance id followed by fourteen strings.
 * CREATOR.createFromParcel starts another fresh collection and calls read, which takes those
 * strings back in the same sequence. A Parcel carries no field names, so write and read must keep
 * the identical field order, or every later value lands in the wrong property.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FacebookSignUpRequest$$Parcelable implements Parcelable, ParcelWrapper<FacebookSignUpRequest> {
    /**
     * Android finds this static field by name to rebuild the wrapper on the receiving side. Each
     * call uses a new IdentityCollection, so ids are only meaningful within one parcel.
     */
    public static final Parcelable.Creator<FacebookSignUpRequest$$Parcelable> CREATOR = new Parcelable.Creator<FacebookSignUpRequest$$Parcelable>() {
        @Override
        public FacebookSignUpRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new FacebookSignUpRequest$$Parcelable(FacebookSignUpRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FacebookSignUpRequest$$Parcelable[] newArray(int i) {
            return new FacebookSignUpRequest$$Parcelable[i];
        }
    };
    /**
     * The wrapped request; getParcel returns it and writeToParcel serializes it.
     */
    public FacebookSignUpRequest facebookSignUpRequest$$0;

    public FacebookSignUpRequest$$Parcelable(FacebookSignUpRequest facebookSignUpRequest) {
        this.facebookSignUpRequest$$0 = facebookSignUpRequest;
    }

    public static FacebookSignUpRequest read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        // An id seen before refers to an instance that was already read
        if (!parcelIdentityMap.containsKey(readInt)) {
            // Reserves a slot before the object exists. If the same id is met again while this
            // object is still being built, isReserved below reports the loop.
            int reserveId = parcelIdentityMap.reserve();
            // Access token and social id are read first because the constructor needs them; Java
            // evaluates the two arguments left to right, matching the first two writeString calls
            // in write.
            FacebookSignUpRequest facebookSignUpRequest = new FacebookSignUpRequest(parcel.readString(), parcel.readString());
            parcelIdentityMap.put(reserveId, facebookSignUpRequest);
            // The remaining twelve strings follow through setters, in exactly the order write
            // emits them from getDeviceType to getNotificationToken.
            facebookSignUpRequest.setDeviceType(parcel.readString());
            facebookSignUpRequest.setIdentifier(parcel.readString());
            facebookSignUpRequest.setGender(parcel.readString());
            facebookSignUpRequest.setDeviceOs(parcel.readString());
            facebookSignUpRequest.setName(parcel.readString());
            facebookSignUpRequest.setMobile(parcel.readString());
            facebookSignUpRequest.setDeviceMake(parcel.readString());
            facebookSignUpRequest.setDeviceModel(parcel.readString());
            facebookSignUpRequest.setProfileImage(parcel.readString());
            facebookSignUpRequest.setDeviceOsVersion(parcel.readString());
            facebookSignUpRequest.setEmail(parcel.readString());
            facebookSignUpRequest.setNotificationToken(parcel.readString());
            // Registers the finished object under the id read from the parcel, so a later
            // occurrence of that id returns this same instance.
            parcelIdentityMap.put(readInt, facebookSignUpRequest);
            return facebookSignUpRequest;
        } else if (parcelIdentityMap.isReserved(readInt)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (FacebookSignUpRequest) parcelIdentityMap.get(readInt);
        }
    }

    /**
     * The int argument is passed in but not used by this method.
     */
    public static void write(FacebookSignUpRequest facebookSignUpRequest, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        // getKey yields -1 for an instance not yet written in this collection.
        int id = parcelIdentityMap.getKey(facebookSignUpRequest);
        // Already written instances are stored by their id only
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns the instance a new id and returns it; that id goes first so read can key the
        // object on it.
        parcel.writeInt(parcelIdentityMap.put(facebookSignUpRequest));
        parcel.writeString(facebookSignUpRequest.getAccessToken());
        parcel.writeString(facebookSignUpRequest.getSocialId());
        parcel.writeString(facebookSignUpRequest.getDeviceType());
        parcel.writeString(facebookSignUpRequest.getIdentifier());
        parcel.writeString(facebookSignUpRequest.getGender());
        parcel.writeString(facebookSignUpRequest.getDeviceOs());
        parcel.writeString(facebookSignUpRequest.getName());
        parcel.writeString(facebookSignUpRequest.getMobile());
        parcel.writeString(facebookSignUpRequest.getDeviceMake());
        parcel.writeString(facebookSignUpRequest.getDeviceModel());
        parcel.writeString(facebookSignUpRequest.getProfileImage());
        parcel.writeString(facebookSignUpRequest.getDeviceOsVersion());
        parcel.writeString(facebookSignUpRequest.getEmail());
        parcel.writeString(facebookSignUpRequest.getNotificationToken());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public FacebookSignUpRequest getParcel() {
        return this.facebookSignUpRequest$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.facebookSignUpRequest$$0, parcel, i, new IdentityCollection());
    }
}
