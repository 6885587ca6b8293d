/*
 * Wraps a StoryCard so it can pass through an Android Parcel, writing and reading each field by
 * hand in one fixed order. write and the Parcel.read extension must stay in step: both begin with
 * an int id tied to the a_2 they are given, then handle the same fields in the same sequence.
 * CREATOR and writeToParcel each build a new a_2, so that state is shared only within one read or
 * one write.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a_2
import y.a.d
import y.a.e

class `StoryCard$$Parcelable`(@JvmField var parcel: StoryCard) : Parcelable, d<StoryCard> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`StoryCard$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `StoryCard$$Parcelable` {
                return `StoryCard$$Parcelable`(
                        parcel.read(a_2())
                )
            }

            override fun newArray(size: Int): Array<`StoryCard$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun Parcel.read(cache: a_2): StoryCard {
            val id = readInt()
            // When this branch is taken, no fields follow in the parcel, because write sends only
            // the int for a card it has already written; the instance is taken from cache.b(id).
            if (cache.a(id)) {
                if (cache.c(id)) {
                    throw e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.b(id) as StoryCard
            }
            val reservedId = cache.a()

            val storyId = readLong()
            // Each !! throws if that slot holds null, so only title may be written as null,
            // matching StoryCard's nullable field.
            val type = readString()!!
            val headline = readString()!!
            val title = readString()
            val promoSmall = readString()!!
            val promoLarge = readString()!!
            val promoTall = readString()!!
            val pubDatetime = readString()!!
            val primaryTag = readString()!!
            val url = readString()!!

            // A size of -1 stands for a null list, and any size of 0 or more is followed by that
            // many strings: for example, 2 and then two strings.
            val hacksSize = readInt()
            var hacks: ArrayList<String?>? = null
            if (hacksSize >= 0) {
                hacks = ArrayList(hacksSize)
                repeat(hacksSize) {
                    hacks.add(readString())
                }
            }

            val thumb = readString()!!
            val colorCode = readString()!!

            val instance = StoryCard(
                    storyId, type, headline, title, promoSmall, promoLarge, promoTall, pubDatetime, primaryTag, url, hacks as List<String>, thumb, colorCode
            )
            // The instance is stored under both reservedId and the id read from the parcel.
            cache.a(reservedId, instance)
            cache.a(id, instance)
            return instance
        }

        @JvmStatic
        fun write(card: StoryCard, parcel: Parcel, flags: Int, cache: a_2) {
            // A result other than -1 means this card was already written in this pass, so only
            // that int is sent; otherwise the card is appended to cache.a and its new index goes
            // out before the fields.
            cache.a(card).let {
                if (it != -1) parcel.writeInt(it)
                else {
                    cache.a.add(card)
                    parcel.writeInt(cache.a.lastIndex)

                    parcel.writeLong(card.storyId)
                    parcel.writeString(card.type)
                    parcel.writeString(card.headline)
                    parcel.writeString(card.title)
                    parcel.writeString(card.promoSmall)
                    parcel.writeString(card.promoLarge)
                    parcel.writeString(card.promoTall)
                    parcel.writeString(card.pubDatetime)
                    parcel.writeString(card.primaryTag)
                    parcel.writeString(card.url)
                    if (card.hacks == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(card.hacks.size)
                        card.hacks.forEach { parcel.writeString(it) }
                    }
                    parcel.writeString(card.thumb)
                    parcel.writeString(card.colorCode)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): StoryCard = parcel

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new a_2 for each call means a repeated card is recognised only within this one write.
        write(parcel, dest, flags, a_2())
    }

}
