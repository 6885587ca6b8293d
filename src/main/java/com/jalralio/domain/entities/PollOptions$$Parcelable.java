/*
 * Writes a PollOptions to a Parcel and rebuilds it with the same keyed identity scheme: a key,
 * then the option id, text, vote count and selected flag. writeToParcel and CREATOR each start a
 * fresh IdentityCollection, so shared instances are tracked only within one parcel operation.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PollOptions$$Parcelable implements Parcelable, ParcelWrapper<com.jalralio.domain.entities.PollOptions> {

  public PollOptions pollOptions$$2;

  public PollOptions$$Parcelable(PollOptions pollOptions$$2) {
    this.pollOptions$$2 = pollOptions$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pollOptions$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PollOptions pollOptions$$3, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(pollOptions$$3);
    // A known key means this option was already written in this pass, so only the key is emitted.
    if(id$$0 != -1) {
      parcel$$1.writeInt(id$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(pollOptions$$3));
      // The field order here must match read exactly: int id, string text, long count, then int
      // flag.
      parcel$$1.writeInt(pollOptions$$3.getPollOptionId());
      parcel$$1.writeString(pollOptions$$3.getPollOption());
      parcel$$1.writeLong(pollOptions$$3.getVoteCount());
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(pollOptions$$3.getSelected() ?  1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PollOptions getParcel() {
    return pollOptions$$2;
  }

  public static final Parcelable.Creator<PollOptions$$Parcelable> CREATOR = new Parcelable.Creator<PollOptions$$Parcelable>() {
    @Override
    public PollOptions$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PollOptions$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PollOptions$$Parcelable[] newArray(int size) {
      return new PollOptions$$Parcelable[size];
    }
  };

  public static PollOptions read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    if(identityMap$$1.containsKey(id$$1)) {
      // A reserved key means this option is still being built further up the chain, so it cannot
      // be returned yet.
      if(identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalralio.domain.entities.PollOptions) identityMap$$1.get(id$$1);
    } else {
      int id$$2 = identityMap$$1.reserve();
      String readString$$0;
      boolean readInt$$0;
      // The four fields are read into locals first because PollOptions is built through its
      // constructor once all of them are known.
      int readInt = parcel$$3.readInt();
      readString$$0 = parcel$$3.readString();
      long readLong = parcel$$3.readLong();
      readInt$$0 = parcel$$3.readInt() == 1;

      com.jalralio.domain.entities.PollOptions pollOptions$$4 = new com.jalralio.domain.entities.PollOptions(readInt, readString$$0, readLong, readInt$$0);
      // Registering the option under both keys makes repeats in the same parcel map to this one
      // object.
      identityMap$$1.put(id$$2, pollOptions$$4);
      identityMap$$1.put(id$$1, pollOptions$$4);
      return pollOptions$$4;
    }
  }
}
