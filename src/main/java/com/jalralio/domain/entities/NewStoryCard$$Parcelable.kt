/*
 * Converts a NewStoryCard to and from an Android Parcel via Parceler's IdentityCollection, so a
 * card met twice in one pass is written in full once and afterwards only as its identity int.
 * writeToParcel and CREATOR each begin with a new collection and delegate to the companion. The
 * layout is an identity int, a long storyId, then type, headline and placeholder strings, read in
 * exactly that order.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `NewStoryCard$$Parcelable` (
    @JvmField var `newStoryCard$$0`: NewStoryCard?
): Parcelable, ParcelWrapper<NewStoryCard> {

    override fun describeContents(): Int = 0

    override fun getParcel(): NewStoryCard? = `newStoryCard$$0`

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(`newStoryCard$$0`, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NewStoryCard$$Parcelable`> = object : Parcelable.Creator<`NewStoryCard$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `NewStoryCard$$Parcelable` {
                return `NewStoryCard$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NewStoryCard$$Parcelable`?> = arrayOfNulls(size)
        }

        // An instance already written is stored only as its identity index.
        @JvmStatic
        fun write(card: NewStoryCard?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(card)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // On first sight the card is appended and its position written; with two entries
                // already present, 2 is written.
                identityMap.a.add(card)
                parcel.writeInt(identityMap.a.size - 1)
                parcel.writeLong(card!!.storyId)
                parcel.writeString(card.type)
                parcel.writeString(card.headline)
                parcel.writeString(card.placeholder)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): NewStoryCard? {
            val identity = parcel.readInt()
            // A known identity yields the stored card; if that identity is only reserved, the card
            // is still being built and reading stops with an exception.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as NewStoryCard?
            }
            // Reserving before reading fields marks this card as under construction;
            // readString()!! throws if a null string is read.
            val reservation = identityMap.reserve()
            val storyId = parcel.readLong()
            val type = parcel.readString()!!
            val headline = parcel.readString()!!
            val placeholder = parcel.readString()!!
            val card = NewStoryCard(storyId, type, headline, placeholder)
            identityMap.put(reservation, card)
            // The card is stored under both the reservation and the written identity, so later
            // references resolve to this instance.
            identityMap.put(identity, card)
            return card
        }
    }
}
