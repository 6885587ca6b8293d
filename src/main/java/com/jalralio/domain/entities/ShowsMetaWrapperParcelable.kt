/*
 * Moves a ShowsMetaWrapper into an Android Parcel and back. writeToParcel and CREATOR each start a
 * new identityMap and pass it to the static write and read, which pass the same map on to the Show
 * and MetaData writers and readers. A stream begins with an int index, then the show count, each
 * Show, and last MetaData. read takes these fields in exactly that order, so write and read must
 * change together.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a
import y.a.d
import y.a.e
import java.util.ArrayList

open class `ShowsMetaWrapper$$Parcelable`(@JvmField var wrapper: ShowsMetaWrapper) : Parcelable,
    d<ShowsMetaWrapper> {

  override fun describeContents(): Int {
    return 0
  }

  override fun getParcel(): ShowsMetaWrapper {
    return wrapper
  }

  override fun writeToParcel(parcel: Parcel, i: Int) {
    write(wrapper, parcel, i, a())
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`ShowsMetaWrapper$$Parcelable`> =
        object : Parcelable.Creator<`ShowsMetaWrapper$$Parcelable`> {
          override fun createFromParcel(parcel: Parcel): `ShowsMetaWrapper$$Parcelable` {
            return `ShowsMetaWrapper$$Parcelable`(read(parcel, a()))
          }

          override fun newArray(i: Int): Array<`ShowsMetaWrapper$$Parcelable`?> {
            return arrayOfNulls(i)
          }
        }

    @JvmStatic
    fun write(
        showsMetaWrapper: ShowsMetaWrapper,
        parcel: Parcel,
        i: Int,
        identityMap: a
    ) {
      // An instance that was already written is stored as a reference to its index
      val id = identityMap.a(showsMetaWrapper)
      // For any result other than -1, only the index goes into the stream and none of the fields
      // follow.
      if (id != -1) {
        parcel.writeInt(id)
        return
      }
      identityMap.a.add(showsMetaWrapper)
      // The new entry's index is the size minus one: with two entries already held, this instance
      // is written as 2.
      parcel.writeInt(identityMap.a.size - 1)
      val list = showsMetaWrapper.shows
      // -1 marks a null list
      if (showsMetaWrapper.shows == null) {
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(showsMetaWrapper.shows.size)
        for (show in list) {
          `Show$$Parcelable`.write(show, parcel, i, identityMap)
        }
      }
      // MetaData comes after the whole show list, so read decodes it last.
      `MetaData$$Parcelable`.write(showsMetaWrapper.metaData, parcel, i, identityMap)
    }

    @JvmStatic
    fun read(parcel: Parcel, identityMap: a): ShowsMetaWrapper {
      val readInt = parcel.readInt()
      // If identityMap.a and identityMap.c both hold for this index, reading stops with e. If only
      // a holds, the stored instance is returned and no further fields are read.
      if (identityMap.a(readInt)) {
        if (identityMap.c(readInt)) {
          throw e(
              "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
          )
        }
        return identityMap.b(readInt) as ShowsMetaWrapper
      }
      // nextId is fetched before the nested Show and MetaData reads. Once the object is built,
      // both nextId and readInt are mapped to it.
      val nextId = identityMap.a()
      val readInt2 = parcel.readInt()
      val list: ArrayList<Show>?
      if (readInt2 < 0) {
        list = null
      } else {
        list = ArrayList(readInt2)
        var i = 0
        while (i < readInt2) {
          list.add(`Show$$Parcelable`.read(parcel, identityMap))
          i++
        }
      }
      val metaData = `MetaData$$Parcelable`.read(parcel, identityMap)
      val showsMetaWrapper = ShowsMetaWrapper(list!!, metaData)
      // The instance is stored only after all of its fields have been read.
      identityMap.a(nextId, showsMetaWrapper)
      identityMap.a(readInt, showsMetaWrapper)
      return showsMetaWrapper
    }
  }
}
