/*
 * Converts MetaData to and from an Android Parcel, recording each instance once per
 * IdentityCollection so repeats become a bare identity int. writeToParcel and CREATOR start fresh
 * collections, while the companion's write and read take the caller's collection. Both must agree
 * on the layout: an identity int followed by one int for lastPage.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `MetaData$$Parcelable`(
    @JvmField var `metaData$$0`: MetaData?
): Parcelable, ParcelWrapper<MetaData> {

    override fun describeContents(): Int = 0

    override fun getParcel(): MetaData? = `metaData$$0`

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(`metaData$$0`, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MetaData$$Parcelable`> = object : Parcelable.Creator<`MetaData$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `MetaData$$Parcelable` {
                return `MetaData$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MetaData$$Parcelable`?> = arrayOfNulls(size)
        }

        // An instance already written is stored only as its identity index.
        @JvmStatic
        fun write(data: MetaData?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(data)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // The int written after add is the last position, e.g. 0 when the collection
                // started empty; read later stores the instance under that same number.
                identityMap.a.add(data)
                parcel.writeInt(identityMap.a.size - 1)
                // lastPage is written as an int: true is 1, false is 0.
                parcel.writeInt(if (data!!.lastPage) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): MetaData? {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as MetaData?
            }
            val reservation = identityMap.reserve()
            // Only exactly 1 gives true, so any other stored int reads as false.
            val lastPage = parcel.readInt() == 1
            val data = MetaData(lastPage)
            identityMap.put(reservation, data)
            // Stored under both the reservation and the written identity, so later references to
            // that identity return this same object.
            identityMap.put(identity, data)
            return data
        }
    }
}
