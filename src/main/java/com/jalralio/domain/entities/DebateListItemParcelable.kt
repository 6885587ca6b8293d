/*
 * Lets a DebateListItem travel through an Android Parcel. The wrapper's writeToParcel and CREATOR
 * each start a fresh IdentityCollection and call the static write or read, which another
 * serialiser can also call with a shared collection. Each item is prefixed by an integer identity,
 * and a repeated instance is written as that identity alone. Because of this, write and read must
 * handle the fields in exactly the same order.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DebateListItem$$Parcelable`(
    @JvmField var debateListItem: DebateListItem?
) : Parcelable, ParcelWrapper<DebateListItem> {

    override fun describeContents(): Int = 0

    override fun getParcel(): DebateListItem? = debateListItem

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new collection for each top-level write means identity reuse only spans this one
        // parcel.
        write(debateListItem, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DebateListItem$$Parcelable`> =
            object : Parcelable.Creator<`DebateListItem$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `DebateListItem$$Parcelable` {
                    return `DebateListItem$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`DebateListItem$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(item: DebateListItem?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 when this instance has not yet been seen in the current collection.
            val identity = identityMap.getKey(item)
            if (identity != -1) {
                // Already written: only store a reference to the earlier instance
                parcel.writeInt(identity)
            } else {
                // put records the instance and returns its new identity, which is written before
                // the fields so read can key on it.
                parcel.writeInt(identityMap.put(item))
                // The field order here is the wire format and must match the sequence of reads in
                // read.
                parcel.writeInt(item!!.debateId)
                parcel.writeString(item.question)
                parcel.writeString(item.hashTag)
                parcel.writeString(item.promoSmall)
                parcel.writeString(item.promoLarge)
                parcel.writeString(item.pubDatetime)
                parcel.writeString(item.colorCode)
                parcel.writeString(item.thumb)
                parcel.writeString(item.url)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): DebateListItem {
            val identity = parcel.readInt()
            // A known identity means the instance was already decoded earlier in this parcel, so
            // the cached object is returned instead.
            if (identityMap.containsKey(identity)) {
                // A reserved slot without a value means this item is still being built further up
                // the call stack.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<Any>(identity) as DebateListItem
            }
            // Reserve a slot before reading the fields so that a nested reference back to this
            // item is caught as a loop.
            val reservation = identityMap.reserve()
            val debateId = parcel.readInt()
            val question = parcel.readString()
            val hashTag = parcel.readString()
            val promoSmall = parcel.readString()
            val promoLarge = parcel.readString()
            val pubDatetime = parcel.readString()
            val colorCode = parcel.readString()
            val thumb = parcel.readString()
            val url = parcel.readString()
            // Every constructor parameter is non-null, so a null string read from the parcel makes
            // the matching !! throw.
            val item = DebateListItem(
                debateId,
                question!!,
                hashTag!!,
                promoSmall!!,
                promoLarge!!,
                pubDatetime!!,
                colorCode!!,
                thumb!!,
                url!!
            )
            // Fill the reservation and register under the written identity so later
            // back-references resolve to this instance.
            identityMap.put(reservation, item)
            identityMap.put(identity, item)
            return item
        }
    }
}
