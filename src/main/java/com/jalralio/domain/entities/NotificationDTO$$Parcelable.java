/*
 * Carries a NotificationDTO across an Android Parcel through Parceler's ParcelWrapper contract,
 * with CREATOR and writeToParcel handing off to the static read and write. write emits an identity
 * int and, for an instance not yet in the IdentityCollection, seven strings after it. read takes
 * the int and either resolves it to an earlier instance or builds a new DTO, reading the seven
 * strings back through its setters. Each top-level call starts a new IdentityCollection, so
 * identities only link objects within one parcel.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationDTO$$Parcelable implements Parcelable, ParcelWrapper<NotificationDTO> {
    public NotificationDTO notificationDTO;

    public static final Parcelable.Creator<NotificationDTO$$Parcelable> CREATOR = (Parcelable.Creator)(new Parcelable.Creator() {
        public NotificationDTO$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationDTO$$Parcelable(NotificationDTO$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationDTO$$Parcelable[] newArray(int size) {
            return new NotificationDTO$$Parcelable[size];
        }
    });

    public NotificationDTO$$Parcelable(NotificationDTO dto) {
        this.notificationDTO = dto;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.notificationDTO, parcel, flags, new IdentityCollection());
    }

    public static NotificationDTO read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        NotificationDTO result;
        // A known identity means the writer emitted only the int for this object; a reserved one
        // means that object is still being built further up the call chain and cannot be handed
        // out, so an exception is thrown instead.
        if(identityCollection.containsKey(identity)) {
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                result = (NotificationDTO)identityCollection.get(identity);
                return result;
            }
        } else {
            int reservation = identityCollection.reserve();
            NotificationDTO dto = new NotificationDTO();
            // The new DTO is put under the reserved key before its fields are read and under the
            // identity from the parcel afterwards.
            identityCollection.put(reservation, dto);
            // The reads follow the write order exactly: mapperType, id2, id1, title, body,
            // sectionType, url. A Parcel is sequential, so reordering either side shifts every
            // later value. A null string that was written comes back as null and replaces the
            // field's empty default.
            dto.setMapperType(parcel.readString());
            dto.setId2(parcel.readString());
            dto.setId1(parcel.readString());
            dto.setTitle(parcel.readString());
            dto.setBody(parcel.readString());
            dto.setSectionType(parcel.readString());
            dto.setUrl(parcel.readString());
            identityCollection.put(identity, dto);
            result = dto;
            return result;
        }
    }

    public static void write(NotificationDTO notificationDTO, Parcel parcel, int flags, IdentityCollection collection) {
        int key = collection.getKey(notificationDTO);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // put adds the DTO and returns its new identity, which is written ahead of the fields
            // so read can register the object under that number.
            parcel.writeInt(collection.put(notificationDTO));
            parcel.writeString(notificationDTO.getMapperType());
            parcel.writeString(notificationDTO.getId2());
            parcel.writeString(notificationDTO.getId1());
            parcel.writeString(notificationDTO.getTitle());
            parcel.writeString(notificationDTO.getBody());
            parcel.writeString(notificationDTO.getSectionType());
            parcel.writeString(notificationDTO.getUrl());
        }

    }

    public NotificationDTO getParcel() {
        return this.notificationDTO;
    }

}
