/*
 * Serializes a Question into an Android Parcel and restores it field by field under Parceler's
 * identity-key scheme. write emits a key, the comment count, the comment list through
 * Comment$$Parcelable, then the like count, text, creation time, question-of-the-day id, url,
 * liked flag and hashtag; read consumes the same sequence. Unlike the constructor-based wrappers,
 * read builds an empty Question and fills it through setters, registering it before its comments
 * are read.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Question$$Parcelable implements Parcelable, ParcelWrapper<com.jalralio.domain.entities.Question> {

  public Question question$$0;

  public Question$$Parcelable(Question question$$0) {
    this.question$$0 = question$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(question$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Question question$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(question$$1);
    // A question already written in this pass is emitted as its key alone.
    if(id$$0 != -1) {
      parcel$$1.writeInt(id$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(question$$1));
      parcel$$1.writeLong(question$$1.getComment_count());
      // -1 encodes a null comment list and 0 an empty one, so both survive the round trip as
      // distinct values.
      if(question$$1.getComments() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(question$$1.getComments().size());
        for(com.jalralio.domain.entities.Comment comment$$2 : question$$1.getComments()) {
          Comment$$Parcelable.write(comment$$2, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeLong(question$$1.getLike_count());
      parcel$$1.writeString(question$$1.getQuestion());
      parcel$$1.writeString(question$$1.getCreated_on());
      parcel$$1.writeString(question$$1.getQuestionOfTheDayId());
      parcel$$1.writeString(question$$1.getUrl());
      // The liked flag is written as 1 or 0, and read counts only 1 as true.
      parcel$$1.writeInt(question$$1.getLiked() ?  1 : 0);
      parcel$$1.writeString(question$$1.getHashtag());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Question getParcel() {
    return question$$0;
  }

  public static final Parcelable.Creator<Question$$Parcelable> CREATOR = new Parcelable.Creator<Question$$Parcelable>() {
    @Override
    public Question$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Question$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Question$$Parcelable[] newArray(int size) {
      return new Question$$Parcelable[size];
    }
  };

  public static Question read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    if(identityMap$$1.containsKey(id$$1)) {
      if(identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalralio.domain.entities.Question) identityMap$$1.get(id$$1);
    } else {
      int id$$2 = identityMap$$1.reserve();
      com.jalralio.domain.entities.Question question$$2 = new com.jalralio.domain.entities.Question();
      // The question is registered before any field is read. A Comment that refers back to it then
      // gets this same, partly filled instance instead of hitting the reserved-key error.
      identityMap$$1.put(id$$2, question$$2);
      question$$2.setComment_count(parcel$$3.readLong());
      List<com.jalralio.domain.entities.Comment> comments$$2;
      int size$$1 = parcel$$3.readInt();
      if(size$$1 < 0) {
        comments$$2 = null;
      } else {
        comments$$2 = new ArrayList<com.jalralio.domain.entities.Comment>(size$$1);
        for(int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          comments$$2.add(Comment$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }
      // This is null when the stored size was -1, replacing the empty-list default that a new
      // Question starts with.
      question$$2.setComments(comments$$2);
      question$$2.setLike_count(parcel$$3.readLong());
      question$$2.setQuestion(parcel$$3.readString());
      question$$2.setCreated_on(parcel$$3.readString());
      question$$2.setQuestionOfTheDayId(parcel$$3.readString());
      question$$2.setUrl(parcel$$3.readString());
      question$$2.setLiked(parcel$$3.readInt() == 1);
      question$$2.setHashtag(parcel$$3.readString());
      // The question is also bound under the key read from the parcel, which is the key a later
      // reference in the same parcel will carry.
      identityMap$$1.put(id$$1, question$$2);
      return question$$2;
    }
  }
}
