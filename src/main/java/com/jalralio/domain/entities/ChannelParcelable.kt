/*
 * Carries a Channel through an Android Parcel using the same scheme as the BreakingNews wrapper,
 * with a fresh a_2 for each top-level write or read. A new instance is written as an int key,
 * channelId as a long, then name, promoLarge and url as strings. read consumes them in that order
 * to rebuild the Channel, or returns identityMap.b(identity) for a repeated key.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a_2
import y.a.d
import y.a.e

/**
 * channel may be null, but writeToParcel asserts it and throws NullPointerException when it is.
 */
class `Channel$$Parcelable`(@JvmField var channel: Channel?) : Parcelable, d<Channel?> {
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): Channel? {
        return channel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(channel!!, parcel, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Channel$$Parcelable`> =
            object : Parcelable.Creator<`Channel$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `Channel$$Parcelable` {
                    return `Channel$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<`Channel$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(channel: Channel, parcel: Parcel, flags: Int, identityMap: a_2) {
            val key = identityMap.a(channel)
            if (key != -1) {
                // Already written: only its index goes into the parcel
                parcel.writeInt(key)
            } else {
                identityMap.a.add(channel)
                // The written key is identityMap.a.size - 1 after the add, e.g. 0 when the list
                // then holds one entry.
                parcel.writeInt(identityMap.a.size - 1)
                // channelId goes in as a long before the strings, so read must call readLong
                // first; swapping the order would misread every field.
                parcel.writeLong(channel.channelId)
                parcel.writeString(channel.name)
                parcel.writeString(channel.promoLarge)
                parcel.writeString(channel.url)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): Channel {
            val identity = parcel.readInt()
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.b(identity) as Channel
            }
            // Reserve the slot so that a reference back to this instance is detected as a loop
            val reservation = identityMap.a()
            val channelId = parcel.readLong()
            val name = parcel.readString()
            val promoLarge = parcel.readString()
            val url = parcel.readString()
            // name, promoLarge and url are asserted non-null; a null string in the parcel throws
            // NullPointerException.
            val channel = Channel(channelId, name!!, promoLarge!!, url!!)
            identityMap.a(reservation, channel)
            identityMap.a(identity, channel)
            return channel
        }
    }
}
