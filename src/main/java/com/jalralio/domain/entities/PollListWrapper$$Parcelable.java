/*
 * Converts a PollListWrapper to and from an Android Parcel using Parceler's identity-key scheme.
 * writeToParcel starts a fresh IdentityCollection and calls write, which emits a key, then the
 * poll list through Poll$$Parcelable, then the metadata through MetaData$$Parcelable. CREATOR runs
 * read with a fresh collection, and read consumes the same fields in the same order. Because the
 * collection is passed down every nested call, an object that appears twice in one graph is
 * written once and comes back as a single instance.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PollListWrapper$$Parcelable implements Parcelable, ParcelWrapper<com.jalralio.domain.entities.PollListWrapper> {

  /**
   * The wrapped value: write encodes it, and getParcel returns it after CREATOR has rebuilt it.
   */
  public PollListWrapper pollListWrapper$$0;

  public PollListWrapper$$Parcelable(PollListWrapper pollListWrapper$$0) {
    this.pollListWrapper$$0 = pollListWrapper$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pollListWrapper$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PollListWrapper pollListWrapper$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(pollListWrapper$$1);
    // getKey gives -1 for an object not yet written in this pass. Any other key means only that
    // key is written, and the reader returns the instance it already rebuilt.
    if(id$$0 != -1) {
      parcel$$1.writeInt(id$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(pollListWrapper$$1));
      // A size of -1 marks a null list, so the reader can tell null from empty. An empty list
      // writes 0 and comes back as an empty ArrayList.
      if(pollListWrapper$$1.getPolls() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(pollListWrapper$$1.getPolls().size());
        for(com.jalralio.domain.entities.Poll poll$$1 : pollListWrapper$$1.getPolls()) {
          Poll$$Parcelable.write(poll$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Metadata has to follow the polls because read consumes it after the list loop.
      MetaData$$Parcelable.write(pollListWrapper$$1.getMeta(), parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PollListWrapper getParcel() {
    return pollListWrapper$$0;
  }

  public static final Parcelable.Creator<PollListWrapper$$Parcelable> CREATOR = new Parcelable.Creator<PollListWrapper$$Parcelable>() {
    @Override
    public PollListWrapper$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PollListWrapper$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PollListWrapper$$Parcelable[] newArray(int size) {
      return new PollListWrapper$$Parcelable[size];
    }
  };

  public static PollListWrapper read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    if(identityMap$$1.containsKey(id$$1)) {
      // A reserved key means that object is still being built higher up the call chain. The
      // wrapper is constructed only after its children are read, so a nested reference back to it
      // cannot be resolved and reading stops.
      if(identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalralio.domain.entities.PollListWrapper) identityMap$$1.get(id$$1);
    } else {
      // Reserving the key before any child is read keeps the reader's key sequence in step with
      // the keys the writer handed out.
      int id$$2 = identityMap$$1.reserve();
      List<com.jalralio.domain.entities.Poll> polls$$0;
      int size$$0 = parcel$$3.readInt();
      if(size$$0 < 0) {
        polls$$0 = null;
      } else {
        polls$$0 = new ArrayList<com.jalralio.domain.entities.Poll>(size$$0);
        for(int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          polls$$0.add(Poll$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }

      com.jalralio.domain.entities.MetaData meta$$0 = MetaData$$Parcelable.read(parcel$$3, identityMap$$1);
      // The wrapper is stored under both the reserved key and the key read from the parcel, so a
      // later reference carrying either key gets this instance.
      com.jalralio.domain.entities.PollListWrapper pollListWrapper$$2 = new com.jalralio.domain.entities.PollListWrapper(polls$$0, meta$$0);
      identityMap$$1.put(id$$2, pollListWrapper$$2);
      identityMap$$1.put(id$$1, pollListWrapper$$2);
      return pollListWrapper$$2;
    }
  }
}
