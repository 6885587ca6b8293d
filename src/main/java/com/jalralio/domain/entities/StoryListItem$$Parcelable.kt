/*
 * Moves a StoryListItem through an Android Parcel by hand, using the same scheme as the StoryCard
 * wrapper: an int id first, then the fields in one fixed order. The read side must mirror write
 * field for field, and each CREATOR or writeToParcel call starts its own a_2.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a_2
import y.a.d
import y.a.e

class `StoryListItem$$Parcelable`(@JvmField var parcel: StoryListItem) : Parcelable, d<StoryListItem> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`StoryListItem$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `StoryListItem$$Parcelable` {
                return `StoryListItem$$Parcelable`(
                        parcel.read(a_2())
                )
            }

            override fun newArray(size: Int): Array<`StoryListItem$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun Parcel.read(cache: a_2): StoryListItem {
            val id = readInt()
            // If this branch is taken, write sent only the int for an item it has already written,
            // so no fields follow and the stored instance is returned.
            if (cache.a(id)) {
                if (cache.c(id)) {
                    throw e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.b(id) as StoryListItem
            }
            val reservedId = cache.a()

            val storyId = readLong()
            val type = readString()!!
            val url = readString()!!
            val headline = readString()!!
            // title and promoLarge are read without !!, so they are the only fields that may be
            // null.
            val title = readString()
            val pubDatetime = readString()!!
            val colorCode = readString()!!
            val promoLarge = readString()

            // A size of -1 marks a null list, and any size of 0 or more is followed by exactly
            // that many strings.
            val hacksSize = readInt()
            var hacks: ArrayList<String?>? = null
            if (hacksSize >= 0) {
                hacks = ArrayList(hacksSize)
                repeat(hacksSize) {
                    hacks.add(readString())
                }
            }

            val instance = StoryListItem(
                    storyId, type, url, headline, title, pubDatetime, colorCode, promoLarge, hacks as List<String>
            )
            cache.a(reservedId, instance)
            cache.a(id, instance)
            return instance
        }

        @JvmStatic
        fun write(item: StoryListItem, parcel: Parcel, flags: Int, cache: a_2) {
            cache.a(item).let {
                if (it != -1) parcel.writeInt(it)
                else {
                    cache.a.add(item)
                    parcel.writeInt(cache.a.lastIndex)

                    // The value written here as item.id is read back as storyId and passed as the
                    // constructor's first argument, so the position, not the name, is what links
                    // them.
                    parcel.writeLong(item.id)
                    parcel.writeString(item.type)
                    parcel.writeString(item.url)
                    parcel.writeString(item.headline)
                    parcel.writeString(item.title)
                    parcel.writeString(item.pubDatetime)
                    parcel.writeString(item.colorCode)
                    parcel.writeString(item.promoLarge)
                    // This writes the same size and then strings layout that the read side
                    // expects, with -1 for a null list.
                    if (item.hacks == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(item.hacks.size)
                        item.hacks.forEach { parcel.writeString(it) }
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): StoryListItem = parcel

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh a_2 limits repeat detection to this single write.
        write(parcel, dest, flags, a_2())
    }

}
