/*
 * Moves a ShowsWrapper into an Android Parcel and back. writeToParcel and CREATOR each create a
 * new identityMap, and the static write and read pass that same map to the Channel and Show
 * writers and readers, so the whole graph shares one map. The stream holds an int index, then the
 * Channel, then the show count followed by each Show. This order is the reverse of
 * ShowsMetaWrapper's, where the list comes first.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a
import y.a.d
import y.a.e
import java.util.ArrayList

open class `ShowsWrapper$$Parcelable`(@JvmField var wrapper: ShowsWrapper) : Parcelable, d<ShowsWrapper> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ShowsWrapper {
        return wrapper
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(wrapper, dest, flags, a())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ShowsWrapper$$Parcelable`> = object :
            Parcelable.Creator<`ShowsWrapper$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ShowsWrapper$$Parcelable` {
                return `ShowsWrapper$$Parcelable`(
                    read(
                        source,
                        a()
                    )
                )
            }

            override fun newArray(size: Int): Array<`ShowsWrapper$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: ShowsWrapper, dest: Parcel, flags: Int, identityMap: a) {
            // An instance that was already written is stored as a reference to its index
            val id: Int = identityMap.a(`object`)
            // Any id other than -1 writes only that index, and none of the fields follow.
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            identityMap.a.add(`object`)
            // The index is the entry's position after the add. With an empty list, the first
            // instance is written as 0.
            dest.writeInt(identityMap.a.size - 1)
            // The Channel is written before the shows, and read decodes it first to match.
            `Channel$$Parcelable`.write(`object`.channel, dest, flags, identityMap)
            // -1 marks a null list
            if (`object`.shows == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(`object`.shows.size)
                for (show in `object`.shows) {
                    `Show$$Parcelable`.write(show, dest, flags, identityMap)
                }
            }
        }

        @JvmStatic
        fun read(dest: Parcel, identityMap: a): ShowsWrapper {
            val id: Int = dest.readInt()
            // An index for which identityMap.a holds ends reading here. If identityMap.c also
            // holds, e is thrown. Otherwise the stored instance is returned cast to ShowsWrapper.
            if (identityMap.a(id)) {
                if (identityMap.c(id)) {
                    throw e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.b(id) as ShowsWrapper
            }
            // itemId is fetched before the Channel and Show reads. After construction, both itemId
            // and id are mapped to the finished object.
            val itemId: Int = identityMap.a()
            val channel = `Channel$$Parcelable`.read(dest, identityMap)
            val showsSize: Int = dest.readInt()
            val shows: ArrayList<Show>?
            if (showsSize < 0) {
                shows = null
            } else {
                shows = ArrayList(showsSize)
                for (i in 0 until showsSize) {
                    shows.add(`Show$$Parcelable`.read(dest, identityMap))
                }
            }
            val `object` = ShowsWrapper(channel, shows!!)
            // The object is stored only once the Channel and every Show have been read.
            identityMap.a(itemId, `object`)
            identityMap.a(id, `object`)
            return `object`
        }
    }
}
