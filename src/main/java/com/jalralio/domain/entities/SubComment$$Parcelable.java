/*
 * Wraps one SubComment so it can travel in an Android Parcel, and holds the static read and write
 * routines that turn it into a flat sequence of values and back. writeToParcel and the CREATOR
 * each start a fresh a_2 and pass it down, so the nested User goes through User$$Parcelable with
 * that same map. Each record starts with an int identity. For a first occurrence, eight fields
 * follow in one fixed order that read must mirror exactly.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class SubComment$$Parcelable implements Parcelable, d<SubComment> {
    public static final Parcelable.Creator<SubComment$$Parcelable> CREATOR = new Parcelable.Creator<SubComment$$Parcelable>() {
        @Override
        public SubComment$$Parcelable createFromParcel(Parcel parcel) {
            return new SubComment$$Parcelable(SubComment$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public SubComment$$Parcelable[] newArray(int size) {
            return new SubComment$$Parcelable[size];
        }
    };
    public SubComment subComment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SubComment getParcel() {
        return this.subComment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SubComment$$Parcelable.write(this.subComment, parcel, flags, new a_2());
    }

    public SubComment$$Parcelable(SubComment subComment) {
        this.subComment = subComment;
    }

    public static SubComment read(Parcel parcel, a_2 parcelIdentityMap) {
        int identity = parcel.readInt();
        if (parcelIdentityMap.a(identity)) {
            // Instance already seen in this parcel; a reserved slot means it is still being built.
            if (parcelIdentityMap.c(identity)) {
                throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubComment) parcelIdentityMap.b(identity);
        } else {
            SubComment subComment = new SubComment();
            // The new object goes into the map before any of its fields are read, so the nested
            // User read below already works against a map that holds this entry.
            parcelIdentityMap.a(parcelIdentityMap.a(), subComment);
            subComment.setLike_count(parcel.readLong());
            subComment.setUser_id(parcel.readLong());
            subComment.setCommentId(parcel.readString());
            subComment.setComment(parcel.readString());
            subComment.setParent_comment_user_id(parcel.readLong());
            subComment.setUser(User$$Parcelable.read(parcel, parcelIdentityMap));
            // Booleans travel as ints: 1 reads as true, and any other value, including 0, reads as
            // false.
            subComment.setLiked(parcel.readInt() == 1);
            subComment.setTimestamp(parcel.readLong());
            parcelIdentityMap.a(identity, subComment);
            return subComment;
        }
    }

    public static void write(SubComment subComment, Parcel parcel, int flags, a_2 parcelIdentityMap) {
        int identity = parcelIdentityMap.a(subComment);
        if (identity != -1) {
            // Already written: store only the reference to it.
            parcel.writeInt(identity);
            return;
        }
        parcelIdentityMap.a.add(subComment);
        // The identity written is the list's size after adding, minus one, so the first object
        // written into a fresh map gets 0 and its User, written next, gets 1.
        parcel.writeInt(parcelIdentityMap.a.size() - 1);
        parcel.writeLong(subComment.getLike_count());
        parcel.writeLong(subComment.getUser_id());
        parcel.writeString(subComment.getCommentId());
        parcel.writeString(subComment.getComment());
        parcel.writeLong(subComment.getParent_comment_user_id());
        // The user sits between parent_comment_user_id and liked here, matching the position read
        // takes it from.
        User$$Parcelable.write(subComment.getUser(), parcel, flags, parcelIdentityMap);
        parcel.writeInt(subComment.getLiked() ? 1 : 0);
        parcel.writeLong(subComment.getTimestamp());
    }
}
