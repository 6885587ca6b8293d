/*
 * Carries a BreakingNews through an Android Parcel. writeToParcel and createFromParcel each make a
 * fresh a_2 and hand it to the companion write and read. write puts an int key first and, for a
 * new instance, the seven strings in declaration order. read takes that int and either returns
 * identityMap.b(identity) or reads the same seven strings in the same order to build a new
 * BreakingNews.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a_2
import y.a.d
import y.a.e

/**
 * breakingNews may be null here, but writeToParcel asserts it non-null and throws
 * NullPointerException when it is.
 */
class `BreakingNews$$Parcelable`(@JvmField var breakingNews: BreakingNews?) : Parcelable, d<BreakingNews?> {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): BreakingNews? {
        return breakingNews
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(breakingNews!!, parcel, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BreakingNews$$Parcelable`> =
            object : Parcelable.Creator<`BreakingNews$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `BreakingNews$$Parcelable` {
                    return `BreakingNews$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<`BreakingNews$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(news: BreakingNews, parcel: Parcel, flags: Int, identityMap: a_2) {
            val key = identityMap.a(news)
            if (key != -1) {
                // Already written: only its index goes into the parcel
                parcel.writeInt(key)
            } else {
                identityMap.a.add(news)
                // The key is the new last index of identityMap.a; with two entries after the add,
                // 1 is written.
                parcel.writeInt(identityMap.a.size - 1)
                parcel.writeString(news.title)
                parcel.writeString(news.body)
                parcel.writeString(news.startDateTime)
                parcel.writeString(news.endDateTime)
                parcel.writeString(news.type)
                // tag is the only property that may be null, and writeString accepts null for it.
                parcel.writeString(news.tag)
                parcel.writeString(news.url)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): BreakingNews {
            val identity = parcel.readInt()
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.b(identity) as BreakingNews
            }
            // Reserve the slot so that a reference back to this instance is detected as a loop
            val reservation = identityMap.a()
            val title = parcel.readString()
            val body = parcel.readString()
            val startDateTime = parcel.readString()
            val endDateTime = parcel.readString()
            val type = parcel.readString()
            val tag = parcel.readString()
            val url = parcel.readString()
            // Every string but tag is asserted non-null, so a parcel carrying null in one of those
            // throws NullPointerException.
            val news = BreakingNews(title!!, body!!, startDateTime!!, endDateTime!!, type!!, tag, url!!)
            identityMap.a(reservation, news)
            identityMap.a(identity, news)
            return news
        }
    }
}
