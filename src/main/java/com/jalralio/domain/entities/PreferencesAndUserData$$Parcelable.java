/*
 * Moves a PreferencesAndUserData through an Android Parcel as an identity key followed by its
 * UserProfileInfo, whose own encoding is left to UserProfileInfo$$Parcelable. write and read pass
 * one IdentityCollection down the call chain, so a profile reached twice in one parcel is written
 * once and read back as one instance.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreferencesAndUserData$$Parcelable implements Parcelable, ParcelWrapper<com.jalralio.domain.entities.PreferencesAndUserData> {

  public PreferencesAndUserData preferencesAndUserData$$0;

  public PreferencesAndUserData$$Parcelable(PreferencesAndUserData preferencesAndUserData$$0) {
    this.preferencesAndUserData$$0 = preferencesAndUserData$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(preferencesAndUserData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PreferencesAndUserData preferencesAndUserData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(preferencesAndUserData$$1);
    // If this object was already written in this pass, only its existing key is emitted and the
    // profile is skipped.
    if(id$$0 != -1) {
      parcel$$1.writeInt(id$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(preferencesAndUserData$$1));
      // Passing the same identityMap on lets nested objects share one key sequence with this
      // wrapper.
      UserProfileInfo$$Parcelable.write(preferencesAndUserData$$1.getUserInfo(), parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PreferencesAndUserData getParcel() {
    return preferencesAndUserData$$0;
  }

  public static final Parcelable.Creator<PreferencesAndUserData$$Parcelable> CREATOR = new Parcelable.Creator<PreferencesAndUserData$$Parcelable>() {
    @Override
    public PreferencesAndUserData$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PreferencesAndUserData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PreferencesAndUserData$$Parcelable[] newArray(int size) {
      return new PreferencesAndUserData$$Parcelable[size];
    }
  };

  public static PreferencesAndUserData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    if(identityMap$$1.containsKey(id$$1)) {
      if(identityMap$$1.isReserved(id$$1)) {
        // A reserved key here means a nested object refers back to this wrapper before its
        // constructor has run, which this scheme cannot satisfy.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalralio.domain.entities.PreferencesAndUserData) identityMap$$1.get(id$$1);
    } else {
      // The key is reserved before the profile is read, so nested reads take the following keys in
      // the order the writer assigned them.
      int id$$2 = identityMap$$1.reserve();
      com.jalralio.domain.entities.UserProfileInfo userInfo$$0 = UserProfileInfo$$Parcelable.read(parcel$$3, identityMap$$1);
      com.jalralio.domain.entities.PreferencesAndUserData preferencesAndUserData$$2 = new com.jalralio.domain.entities.PreferencesAndUserData(userInfo$$0);
      // The wrapper is bound under the reserved key and also under the key taken from the parcel.
      identityMap$$1.put(id$$2, preferencesAndUserData$$2);
      identityMap$$1.put(id$$1, preferencesAndUserData$$2);
      return preferencesAndUserData$$2;
    }
  }
}
