/*
 * Converts a Lounge to and from an Android Parcel using Parceler's IdentityCollection, so each
 * distinct instance in one pass is written in full only once. writeToParcel and CREATOR each start
 * a fresh IdentityCollection and delegate to the companion's write and read, which can also be
 * called with a shared collection. The layout is an identity int, then the five fields on first
 * sight, and read must consume them in the same order.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the wrapped Lounge, which may be null; getParcel returns it unchanged.
 */
open class `Lounge$$Parcelable`(@JvmField var `lounge$$0`: Lounge?) : Parcelable, ParcelWrapper<Lounge> {

    override fun describeContents(): Int = 0

    override fun getParcel(): Lounge? = `lounge$$0`

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(`lounge$$0`, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Lounge$$Parcelable`> = object : Parcelable.Creator<`Lounge$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Lounge$$Parcelable` {
                return `Lounge$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Lounge$$Parcelable`?> = arrayOfNulls(size)
        }

        // An instance already written is stored only as its identity index.
        @JvmStatic
        fun write(lounge: Lounge?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(lounge)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // On first sight the index from put is written, then storyId, image, storyType,
                // headline and url in the order read expects; a null lounge reaching here throws
                // at !!.
                parcel.writeInt(identityMap.put(lounge))
                parcel.writeLong(lounge!!.storyId)
                parcel.writeString(lounge.image)
                parcel.writeString(lounge.storyType)
                parcel.writeString(lounge.headline)
                parcel.writeString(lounge.url)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Lounge? {
            val identity = parcel.readInt()
            // A known identity returns the same instance; one still reserved is mid-construction,
            // so the loop cannot be resolved.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Lounge?
            }
            // Reserving before reading fields lets a nested reference back here hit the check
            // above; the lounge is then stored under both the reservation and the written
            // identity.
            val reservation = identityMap.reserve()
            val storyId = parcel.readLong()
            val image = parcel.readString()!!
            val storyType = parcel.readString()!!
            val headline = parcel.readString()!!
            val url = parcel.readString()!!
            val lounge = Lounge(storyId, image, storyType, headline, url)
            identityMap.put(reservation, lounge)
            identityMap.put(identity, lounge)
            return lounge
        }
    }
}
