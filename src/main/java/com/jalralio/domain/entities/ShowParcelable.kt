/*
 * Moves a Show through an Android Parcel by wrapping it in a Parcelable that also acts as
 * Parceler's ParcelWrapper. The companion write serializes an identity index followed by nine
 * fields. read consumes them in the same order, and IdentityCollection, created fresh per
 * writeToParcel or createFromParcel, lets a Show seen earlier in the pass be emitted as just its
 * index and decoded once.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Show$$Parcelable`(@JvmField var show: Show) : Parcelable, ParcelWrapper<Show> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): Show {
        return show
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts an empty identity collection, so index 0 is this show.
        write(show, parcel, flags, IdentityCollection())
    }

    companion object{
        @JvmStatic
        fun write(show: Show, output: Parcel, flags: Int, identities: IdentityCollection)
        {
            // Any value other than -1 is the index given when this show was first written, and
            // only that int is emitted.
            val identity = identities.getKey(show)
            if (identity != -1) {
                output.writeInt(identity)
            } else {
                identities.values.add(show)
                // The index is the new list size minus one, which is the position the show was
                // just added at.
                output.writeInt(identities.values.size - 1)
                output.writeLong(show.showId)
                output.writeString(show.headline)
                // title may be null, and writeString records that, so read takes it back without
                // !!.
                output.writeString(show.title)
                output.writeString(show.promoLarge)
                output.writeString(show.pubDatetime)
                output.writeString(show.primaryTag)
                output.writeString(show.thumb)
                output.writeString(show.colorCode)
                output.writeString(show.url)
            }
        }

        @JvmStatic
        fun read(input: Parcel, identities: IdentityCollection): Show
        {
            // The leading int is the identity index, and it decides between a cached instance and
            // a fresh decode.
            val id = input.readInt()
            // Already seen identity: return the cached instance unless it is still being built
            if (identities.containsKey(id)) {
                // Hitting a reserved id means the show being built refers back to itself, and
                // decoding stops with an exception.
                if (identities.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identities.get<Show>(id)
            }
            // The reservation marks this id as under construction until its fields are read.
            val reservation = identities.reserve()
            val showId = input.readLong()
            // Each non-null field uses !!, so a null written into the parcel fails here with
            // NullPointerException. The read order must match write exactly.
            val headline = input.readString()!!
            val title = input.readString()
            val promoLarge = input.readString()!!
            val pubDatetime = input.readString()!!
            val primaryTag = input.readString()!!
            val thumb = input.readString()!!
            val colorCode = input.readString()!!
            val url = input.readString()!!
            val show = Show(showId, headline, title, promoLarge, pubDatetime, primaryTag, thumb, colorCode, url)
            // Both keys point to the same Show, so any later reference with this id returns it
            // without reading fields.
            identities.put(reservation, show)
            identities.put(id, show)
            return show
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`Show$$Parcelable`>
        {
            override fun createFromParcel(input: Parcel): `Show$$Parcelable`
            {
                val identityList = IdentityCollection()
                // An empty identity collection ensures this read decodes full fields rather than a
                // cached index.
                val model = `Show$$Parcelable`(read(input, identityList))

                return model
            }

            override fun newArray(size: Int): Array<`Show$$Parcelable`?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
