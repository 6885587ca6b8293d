/*
 * Serializes a VideoDetailDto into an Android Parcel and rebuilds it from one, wrapping the object
 * so it can travel as a Parcelable and be handed back by getParcel. The Parcel carries no field
 * names, so write and read must handle the fields in exactly the same order and with the same
 * encodings: a long id, nine strings, two count-prefixed lists, then ten more strings. Both
 * methods pass their identity map on to RecommendedStory$$Parcelable for each story, so one map
 * covers the whole object graph. writeToParcel and createFromParcel each start with a fresh map.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import y.a.a_2;
import y.a.d;
import y.a.e;

public class VideoDetailDto$$Parcelable implements Parcelable, d<VideoDetailDto> {

  /**
   * The wrapped object: writeToParcel serializes it and getParcel returns it.
   */
  public VideoDetailDto videoDetailDto$$0;
  public static final Parcelable.Creator<VideoDetailDto$$Parcelable> CREATOR = new Parcelable.Creator<VideoDetailDto$$Parcelable>() {
    @Override
    public VideoDetailDto$$Parcelable createFromParcel(Parcel parcel) {
      // Each call makes a fresh identity map, so the numbers in one parcel refer only to objects
      // read from that same parcel.
      return new VideoDetailDto$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public VideoDetailDto$$Parcelable[] newArray(int size) {
      return new VideoDetailDto$$Parcelable[size];
    }
  };

  public VideoDetailDto$$Parcelable(VideoDetailDto videoDetailDto$$2) {
    videoDetailDto$$0 = videoDetailDto$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(videoDetailDto$$0, parcel$$2, flags, new a_2());
  }

  /**
   * Every record starts with an int. If the lookup on the map gives anything other than -1, that
   * int is written alone and no fields follow. Otherwise the object is first appended to the map's
   * list, and its index (size minus one) is written before the fields. For example, the first
   * object written into an empty map gets 0. Because the index is taken before the nested stories
   * are written, those nested writes cannot shift it.
   */
  public static void write(VideoDetailDto videoDetailDto$$1, Parcel parcel$$3, int flags$$0, a_2 identityMap$$0) {
    int identity$$0 = identityMap$$0.a(videoDetailDto$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      identityMap$$0.a.add(videoDetailDto$$1);
      parcel$$3.writeInt(identityMap$$0.a.size() - 1);
      parcel$$3.writeLong(videoDetailDto$$1.getId());
      parcel$$3.writeString(videoDetailDto$$1.getTitle());
      parcel$$3.writeString(videoDetailDto$$1.getTagName());
      parcel$$3.writeString(videoDetailDto$$1.getHeadline());
      parcel$$3.writeString(videoDetailDto$$1.getPubDatetime());
      parcel$$3.writeString(videoDetailDto$$1.getAuthor());
      parcel$$3.writeString(videoDetailDto$$1.getAuthorDescription());
      parcel$$3.writeString(videoDetailDto$$1.getAuthorPicture());
      parcel$$3.writeString(videoDetailDto$$1.getContentWebUrl());
      // A null list is written as count -1, which read turns back into null. An empty list is
      // written as 0 and read back as an empty list.
      if (videoDetailDto$$1.getRecommendedStories() == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(videoDetailDto$$1.getRecommendedStories().size());
        for (RecommendedStory recommendedStory$$1 : videoDetailDto$$1.getRecommendedStories()) {
          RecommendedStory$$Parcelable.write(recommendedStory$$1, parcel$$3, flags$$0, identityMap$$0);
        }
      }
      if (videoDetailDto$$1.getHacks() == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(videoDetailDto$$1.getHacks().size());
        for (String string$$4 : videoDetailDto$$1.getHacks()) {
          parcel$$3.writeString(string$$4);
        }
      }
      parcel$$3.writeString(videoDetailDto$$1.getUrl());
      parcel$$3.writeString(videoDetailDto$$1.getVideoMp4Landscape());
      parcel$$3.writeString(videoDetailDto$$1.getVideoMp4Portrait());
      parcel$$3.writeString(videoDetailDto$$1.getMedia_id());
      parcel$$3.writeString(videoDetailDto$$1.getVideoName());
      parcel$$3.writeString(videoDetailDto$$1.getVideoId());
      parcel$$3.writeString(videoDetailDto$$1.getProgram());
      parcel$$3.writeString(videoDetailDto$$1.getSlug());
      parcel$$3.writeString(videoDetailDto$$1.getSubCategorySlug());
      parcel$$3.writeString(videoDetailDto$$1.getCategory());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public VideoDetailDto getParcel() {
    return videoDetailDto$$0;
  }

  /**
   * Reads the leading int first. If the map already knows that number, the earlier object is
   * returned, or the error below is thrown when the second check holds; in both cases no field
   * data is read. Otherwise every field is read into locals in write order, because the
   * constructor needs all of them at once.
   */
  public static VideoDetailDto read(Parcel parcel$$4, a_2 identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.a(identity$$1)) {
      if (identityMap$$1.c(identity$$1)) {
        throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VideoDetailDto) identityMap$$1.b(identity$$1);
    }
    VideoDetailDto videoDetailDto$$3;
    int reservedIdentity$$0 = identityMap$$1.a();
    java.util.List<com.jalralio.domain.entities.RecommendedStory> list$$0;
    long id$$0 = parcel$$4.readLong();
    java.lang.String title$$0 = parcel$$4.readString();
    java.lang.String tagName$$0 = parcel$$4.readString();
    java.lang.String headline$$0 = parcel$$4.readString();
    java.lang.String pubDatetime$$0 = parcel$$4.readString();
    java.lang.String author$$0 = parcel$$4.readString();
    java.lang.String authorDescription$$0 = parcel$$4.readString();
    java.lang.String authorPicture$$0 = parcel$$4.readString();
    java.lang.String contentWebUrl$$0 = parcel$$4.readString();
    {
      int value$$1 = parcel$$4.readInt();
      // Any negative count, not just -1, yields a null list.
      if (value$$1 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<com.jalralio.domain.entities.RecommendedStory>(value$$1);
        for (int i$$2 = 0; i$$2 < value$$1; i$$2++) {
          list$$0.add(RecommendedStory$$Parcelable.read(parcel$$4, identityMap$$1));
        }
      }
    }
    java.util.List<java.lang.String> list$$1;
    {
      int value$$3 = parcel$$4.readInt();
      if (value$$3 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<java.lang.String>(value$$3);
        for (int i$$4 = 0; i$$4 < value$$3; i$$4++) {
          list$$1.add(parcel$$4.readString());
        }
      }
    }
    java.lang.String url$$0 = parcel$$4.readString();
    java.lang.String videoMp4Landscape$$0 = parcel$$4.readString();
    java.lang.String videoMp4Portrait$$0 = parcel$$4.readString();
    java.lang.String media_id$$0 = parcel$$4.readString();
    java.lang.String videoName$$0 = parcel$$4.readString();
    java.lang.String videoId$$0 = parcel$$4.readString();
    java.lang.String program$$0 = parcel$$4.readString();
    java.lang.String slug$$0 = parcel$$4.readString();
    java.lang.String subCategorySlug$$0 = parcel$$4.readString();
    java.lang.String category$$0 = parcel$$4.readString();
    // The constructor's argument order matches the read order above.
    videoDetailDto$$3 = new VideoDetailDto(id$$0, title$$0, tagName$$0, headline$$0, pubDatetime$$0, author$$0, authorDescription$$0, authorPicture$$0, contentWebUrl$$0, list$$0, list$$1, url$$0, videoMp4Landscape$$0, videoMp4Portrait$$0, media_id$$0, videoName$$0, videoId$$0, program$$0, slug$$0, subCategorySlug$$0, category$$0);
    // The new object is given to the map under both the reserved number and the number read from
    // the parcel before it is returned.
    identityMap$$1.a(reservedIdentity$$0, videoDetailDto$$3);
    identityMap$$1.a(identity$$1, videoDetailDto$$3);
    return videoDetailDto$$3;
  }
}
