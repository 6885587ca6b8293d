/*
 * Writes a Comment into an Android Parcel and reads it back field by field, handing the
 * sub-comments and the user to their own Parcelable helpers. Both sides use the same order: like
 * count, user id, comment id, sub-comment count and entries, text, sub-comment total, user, liked
 * flag, timestamp. Changing one side without the other misreads every later field. Unlike the
 * ChannelWrapper reader, this one creates the Comment empty and passes it to identityMap.a before
 * reading any fields, then fills it through setters.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import y.a.ParcelWrapper;
import y.a.a_2;
import y.a.e;

public class Comment$$Parcelable implements Parcelable, ParcelWrapper<Comment> {
    public Comment comment$$2;

    /**
     * Each top-level unparcel starts with a fresh a_2, so identity ints from one parcel are never
     * looked up in another.
     */
    public static final Creator<Comment$$Parcelable> CREATOR = new Creator<Comment$$Parcelable>() {
        public Comment$$Parcelable createFromParcel(Parcel parcel) {
            return new Comment$$Parcelable(read(parcel, new a_2()));
        }

        public Comment$$Parcelable[] newArray(int size) {
            return new Comment$$Parcelable[size];
        }
    };

    public Comment$$Parcelable(Comment comment) {
        this.comment$$2 = comment;
    }

    public Comment getParcel() {
        return this.comment$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.comment$$2, parcel, flags, new a_2());
    }

    public int describeContents() {
        return 0;
    }

    public static Comment read(Parcel parcel, a_2 identityMap) {
        int id = parcel.readInt();
        if (identityMap.a(id)) {
            if (!identityMap.c(id)) {
                return (Comment) identityMap.b(id);
            }
            throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int identity = identityMap.a();
        Comment comment = new Comment();
        identityMap.a(identity, comment);
        comment.setLike_count(parcel.readLong());
        comment.setUser_id(parcel.readLong());
        comment.setCommentId(parcel.readString());
        // The count comes before the entries; for 3, the loop reads three SubComment records, and
        // a count of 0 gives an empty list.
        int readInt = parcel.readInt();
        ArrayList<SubComment> subComments = null;
        if (readInt >= 0) {
            subComments = new ArrayList<>(readInt);
            for (int i = 0; i < readInt; i++) {
                subComments.add(SubComment$$Parcelable.read(parcel, identityMap));
            }
        }
        comment.setSubComment(subComments);
        comment.setComment(parcel.readString());
        comment.setSubcomment_count(parcel.readLong());
        comment.setUser(User$$Parcelable.read(parcel, identityMap));
        // The liked flag is stored as an int, 1 for true and 0 for false; any value other than 1
        // reads back as false.
        comment.setLiked(parcel.readInt() == 1);
        comment.setTimestamp(parcel.readLong());
        identityMap.a(id, comment);
        return comment;
    }

    public static void write(Comment comment, Parcel parcel, int i, a_2 identityMap) {
        int identity = identityMap.a(comment);
        // A result other than -1 means this comment was already written in this pass, so only that
        // int is emitted and none of its fields.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        identityMap.a.add(comment);
        // Writes the index of the comment just appended to identityMap.a; the first object in a
        // pass gets 0, the next gets 1, and so on.
        parcel.writeInt(identityMap.a.size() - 1);
        parcel.writeLong(comment.getLike_count());
        parcel.writeLong(comment.getUser_id());
        parcel.writeString(comment.getCommentId());
        if (comment.getSubComment() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(comment.getSubComment().size());
            for (SubComment subComment : comment.getSubComment()) {
                SubComment$$Parcelable.write(subComment, parcel, i, identityMap);
            }
        }
        parcel.writeString(comment.getComment());
        parcel.writeLong(comment.getSubcomment_count());
        User$$Parcelable.write(comment.getUser(), parcel, i, identityMap);
        parcel.writeInt(comment.getLiked() ? 1 : 0);
        parcel.writeLong(comment.getTimestamp());
    }
}
