/*
 * Writes a ChannelWrapper into an Android Parcel and rebuilds it, handing the stories, metadata
 * and channel to their own Parcelable helpers. write and read must visit the values in the same
 * order: an identity int, then the story count (or -1 for a null list) followed by each story,
 * then the metadata and finally the channel. The a_2 instance is shared through every nested call
 * of one pass. Because of that, an object already written in that pass is emitted again as only
 * its int.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import y.a.ParcelWrapper;
import y.a.a_2;
import y.a.e;

public class ChannelWrapper$$Parcelable implements Parcelable, ParcelWrapper<ChannelWrapper> {
    public ChannelWrapper channelWrapper$$0;

    /**
     * Each top-level unparcel starts with a fresh a_2, so no state carries over between separate
     * parcels.
     */
    public static final Creator<ChannelWrapper$$Parcelable> CREATOR = new Creator<ChannelWrapper$$Parcelable>() {
        public ChannelWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new ChannelWrapper$$Parcelable(read(parcel, new a_2()));
        }

        public ChannelWrapper$$Parcelable[] newArray(int size) {
            return new ChannelWrapper$$Parcelable[size];
        }
    };

    public ChannelWrapper$$Parcelable(ChannelWrapper channelWrapper) {
        this.channelWrapper$$0 = channelWrapper;
    }

    public ChannelWrapper getParcel() {
        return this.channelWrapper$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.channelWrapper$$0, parcel, flags, new a_2());
    }

    public int describeContents() {
        return 0;
    }

    public static ChannelWrapper read(Parcel parcel, a_2 identityMap) {
        ChannelWrapper channelWrapper;
        ArrayList<StoryCard> storyList;
        int id = parcel.readInt();
        if (identityMap.a(id)) {
            if (!identityMap.c(id)) {
                return (ChannelWrapper) identityMap.b(id);
            }
            throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int identity = identityMap.a();
        int readInt = parcel.readInt();
        // A negative count matches the -1 that write emits for a null list; a count of 0 gives an
        // empty list, and a count of 3 reads three StoryCard records in order.
        if (readInt < 0) {
            storyList = null;
        } else {
            ArrayList<StoryCard> stories = new ArrayList<>(readInt);
            for (int i = 0; i < readInt; i++) {
                stories.add(StoryCard$$Parcelable.read(parcel, identityMap));
            }
            storyList = stories;
        }
        // Java evaluates these arguments left to right, so the metadata is read before the
        // channel, matching the order in which write emits them.
        channelWrapper = new ChannelWrapper(storyList, MetaData$$Parcelable.read(parcel, identityMap), Channel$$Parcelable.read(parcel, identityMap));
        identityMap.a(identity, channelWrapper);
        identityMap.a(id, channelWrapper);
        return channelWrapper;
    }

    public static void write(ChannelWrapper channelWrapper, Parcel parcel, int i, a_2 identityMap) {
        int identity = identityMap.a(channelWrapper);
        // A result other than -1 means this wrapper was already written in this pass, so only that
        // int is emitted and none of its contents.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        identityMap.a.add(channelWrapper);
        // Writes the index of the wrapper just appended to identityMap.a, for example 0 when it is
        // the first object written in the pass.
        parcel.writeInt(identityMap.a.size() - 1);
        if (channelWrapper.getStories() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(channelWrapper.getStories().size());
            for (StoryCard storyCard : channelWrapper.getStories()) {
                StoryCard$$Parcelable.write(storyCard, parcel, i, identityMap);
            }
        }
        MetaData$$Parcelable.write(channelWrapper.getMeta(), parcel, i, identityMap);
        Channel$$Parcelable.write(channelWrapper.getChannel(), parcel, i, identityMap);
    }
}
