/*
 * Converts a StoriesWrapper to and from an Android Parcel under Parceler's identity-key scheme.
 * write emits a key, then the story list through Stories$$Parcelable, then the metadata through
 * MetaData$$Parcelable; read takes them back in that order and only then calls the constructor.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, so repeated objects are shared
 * only within one parcel operation.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoriesWrapper$$Parcelable implements Parcelable, ParcelWrapper<com.jalralio.domain.entities.StoriesWrapper> {

  /**
   * The wrapped value, which write encodes and getParcel returns once CREATOR has rebuilt it.
   */
  public StoriesWrapper storiesWrapper$$0;

  public StoriesWrapper$$Parcelable(StoriesWrapper storiesWrapper$$0) {
    this.storiesWrapper$$0 = storiesWrapper$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(storiesWrapper$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(StoriesWrapper storiesWrapper$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(storiesWrapper$$1);
    // A key other than -1 means this wrapper was already written in this pass, so the key alone
    // stands in for it.
    if(id$$0 != -1) {
      parcel$$1.writeInt(id$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(storiesWrapper$$1));
      // -1 marks a null list. Two stories write 2 followed by two nested records, and an empty
      // list writes 0 and reads back as an empty ArrayList.
      if(storiesWrapper$$1.getStories() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(storiesWrapper$$1.getStories().size());
        for(com.jalralio.domain.entities.Stories stories$$1 : storiesWrapper$$1.getStories()) {
          Stories$$Parcelable.write(stories$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Metadata must come after the stories because read consumes it after its list loop.
      MetaData$$Parcelable.write(storiesWrapper$$1.getMeta(), parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public StoriesWrapper getParcel() {
    return storiesWrapper$$0;
  }

  public static final Parcelable.Creator<StoriesWrapper$$Parcelable> CREATOR = new Parcelable.Creator<StoriesWrapper$$Parcelable>() {
    @Override
    public StoriesWrapper$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new StoriesWrapper$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public StoriesWrapper$$Parcelable[] newArray(int size) {
      return new StoriesWrapper$$Parcelable[size];
    }
  };

  public static StoriesWrapper read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    if(identityMap$$1.containsKey(id$$1)) {
      // A reserved key belongs to an object still being built. Since this wrapper is constructed
      // only after its children are read, a nested reference back to it stops reading.
      if(identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalralio.domain.entities.StoriesWrapper) identityMap$$1.get(id$$1);
    } else {
      // The key is reserved first so the nested story and metadata reads take the following keys,
      // matching the writer's order.
      int id$$2 = identityMap$$1.reserve();
      List<com.jalralio.domain.entities.Stories> stories$$2;
      int size$$0 = parcel$$3.readInt();
      if(size$$0 < 0) {
        stories$$2 = null;
      } else {
        stories$$2 = new ArrayList<com.jalralio.domain.entities.Stories>(size$$0);
        for(int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          stories$$2.add(Stories$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }

      com.jalralio.domain.entities.MetaData meta$$0 = MetaData$$Parcelable.read(parcel$$3, identityMap$$1);
      com.jalralio.domain.entities.StoriesWrapper storiesWrapper$$2 = new com.jalralio.domain.entities.StoriesWrapper(stories$$2, meta$$0);
      // Binding under both the reserved key and the parcel key lets any later reference in this
      // parcel resolve to this instance.
      identityMap$$1.put(id$$2, storiesWrapper$$2);
      identityMap$$1.put(id$$1, storiesWrapper$$2);
      return storiesWrapper$$2;
    }
  }
}
