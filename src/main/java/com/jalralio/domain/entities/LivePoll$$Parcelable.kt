package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `LivePoll$$Parcelable`(private val livePoll: LivePoll) : Parcelable, ParcelWrapper<LivePoll> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): LivePoll {
        return livePoll
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // New IdentityCollection for each top-level write, matching createFromParcel.
        write(livePoll, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(
            `value`: LivePoll,
            dest: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            val __parcelableId: Int = identityMap.getKey(`value`)
            // Any value other than -1 is written alone, with no fields following.
            if (__parcelableId != -1) {
                dest.writeInt(__parcelableId)
            } else {
                // The id goes first; read takes it before any field.
                dest.writeInt(identityMap.put(`value`))
                // This order must match the argument order in read, because a Parcel is
                // positional.
                dest.writeString(`value`.createdBy)
                dest.writeString(`value`.endDateTime)
                dest.writeLong(`value`.livePollId)
                dest.writeString(`value`.modifiedBy)
                dest.writeString(`value`.pollId)
                dest.writeString(`value`.startDateTime)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`LivePoll$$Parcelable`> =
            object : Parcelable.Creator<`LivePoll$$Parcelable`> {
                override fun createFromParcel(src: Parcel): `LivePoll$$Parcelable` =
                    `LivePoll$$Parcelable`(read(src, IdentityCollection()))

                override fun newArray(size: Int): Array<`LivePoll$$Parcelable`?> = kotlin.arrayOfNulls(
                    size
                )
            }

        @JvmStatic
        fun read(src: Parcel, identityMap: IdentityCollection): LivePoll {
            val __id = src.readInt()
            // When this check holds, no fields are read for this value.
            return if (identityMap.containsKey(__id)) {
                if (identityMap.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityMap.get(__id) as LivePoll
            } else {
                // reserve an identity slot before the fields are read
                val reservation = identityMap.reserve()
                // Named arguments are still evaluated in the order written, so keep this list
                // matching write.
                val __obj =
                    LivePoll(
                        createdBy = src.readString(),
                        endDateTime = src.readString(),
                        livePollId = src.readLong(),
                        modifiedBy = src.readString(),
                        pollId = src.readString(),
                        startDateTime = src.readString()
                    )
                identityMap.put(reservation, __obj)
                identityMap.put(__id, __obj)
                __obj
            }
        }
    }
}
