/*
 * Moves a Poll and its PollOptions list through an Android Parcel, with CREATOR and writeToParcel
 * handing off to the static read and write, each starting from a new a_2. For a poll just added to
 * the collection's list, write emits the key, the pollId int, the question string and an option
 * count. It then writes each option through PollOptions$$Parcelable.write with the same
 * collection. read takes the same values in the same order and builds the Poll once all of them
 * are in hand, with a single return serving both branches.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class Poll$$Parcelable implements Parcelable, d<Poll> {
    public Poll poll;

    public static final Creator<Poll$$Parcelable> CREATOR = (Creator)(new Creator() {
        public Poll$$Parcelable createFromParcel(Parcel parcel) {
            return new Poll$$Parcelable(Poll$$Parcelable.read(parcel, new a_2()));
        }

        public Poll$$Parcelable[] newArray(int size) {
            return new Poll$$Parcelable[size];
        }
    });

    public Poll$$Parcelable(Poll poll) {
        this.poll = poll;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.poll, parcel, flags, new a_2());
    }

    public static Poll read(Parcel parcel, a_2 identityCollection) {
        int identity = parcel.readInt();
        Poll result;
        // When a(identity) holds, only the key was written: c(identity) leads to e being thrown,
        // and otherwise b(identity) gives the object.
        if(identityCollection.a(identity)) {
            if(identityCollection.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            result = (Poll)identityCollection.b(identity);
        } else {
            int reservation = identityCollection.a();
            // pollId, then the question, then the option count must be read in exactly the order
            // write sends them.
            int pollId = parcel.readInt();
            String pollQuestion = parcel.readString();
            int optionCount = parcel.readInt();
            ArrayList optionList;
            // a negative count marks a null list
            if(optionCount < 0) {
                optionList = null;
            } else {
                ArrayList options = new ArrayList(optionCount);

                for(int index = 0; index < optionCount; ++index) {
                    options.add(PollOptions$$Parcelable.read(parcel, identityCollection));
                }


                optionList = options;
            }

            List pollOptions = optionList;
            // The Poll is built only after all options are read, because its constructor takes the
            // finished list; it then goes to a(reservation, poll) and a(identity, poll).
            Poll poll = new Poll(pollId, pollQuestion, pollOptions);
            identityCollection.a(reservation, poll);
            identityCollection.a(identity, poll);
            result = poll;
        }

        return result;
    }

    public static void write(Poll poll, Parcel parcel, int flags, a_2 identityCollection) {
        int key = identityCollection.a(poll);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            identityCollection.a.add(poll);
            parcel.writeInt(identityCollection.a.size() - 1);


            parcel.writeInt(poll.getPollId());
            parcel.writeString(poll.getPollQuestion());

            // A null options list is sent as count -1 and an empty one as 0, which reads back as
            // an empty ArrayList rather than null.
            if(poll.getPollOptions() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(poll.getPollOptions().size());

                for (PollOptions options : ((Iterable<PollOptions>) poll.getPollOptions())) {
                    PollOptions$$Parcelable.write(options, parcel, flags, identityCollection);
                }

            }
        }

    }

    public Poll getParcel() {
        return this.poll;
    }

}
