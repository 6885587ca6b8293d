/*
 * Wraps a LivePoll as a Parcelable and converts it to and from a Parcel. Each top-level
 * writeToParcel or createFromParcel call creates a fresh a_2 and passes it as identityMap to the
 * static write or read. The layout is an int id followed by createdBy, endDateTime, livePollId,
 * modifiedBy, pollId and startDateTime, and read must consume them in that order.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.a.a_2
import org.a.d_2
import org.a.e_2

class `LivePoll$$Parcelable`(private val livePoll: LivePoll) : Parcelable, d_2<LivePoll> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): LivePoll {
        return livePoll
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(livePoll, dest, flags, a_2())
    }

    companion object {
        @JvmStatic
        fun write(
            `value`: LivePoll,
            dest: Parcel,
            flags: Int,
            identityMap: a_2
        ) {
            // When this is not -1, the poll already has an id, so only that int is written and no
            // fields follow.
            val __parcelableId: Int = identityMap.b(`value`)
            if (__parcelableId != -1) {
                dest.writeInt(__parcelableId)
            } else {
                // The id from identityMap.a(value) comes before the fields, and read uses it to
                // store the rebuilt poll.
                dest.writeInt(identityMap.a(`value`))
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
                    `LivePoll$$Parcelable`(read(src, a_2()))

                override fun newArray(size: Int): Array<`LivePoll$$Parcelable`?> = kotlin.arrayOfNulls(
                    size
                )
            }

        @JvmStatic
        fun read(src: Parcel, identityMap: a_2): LivePoll {
            val __id = src.readInt()
            return if (identityMap.a(__id)) {
                // For an id that is already known, a true result here makes read throw e_2 with
                // the loop message instead of returning the stored object.
                if (identityMap.b(__id)) {
                    throw e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityMap.c(__id) as LivePoll
            } else {
                // reserve an identity slot before the fields are read
                val reservation = identityMap.a(a_2.a)
                val __obj =
                    LivePoll(
                        createdBy = src.readString(),
                        endDateTime = src.readString(),
                        livePollId = src.readLong(),
                        modifiedBy = src.readString(),
                        pollId = src.readString(),
                        startDateTime = src.readString()
                    )
                identityMap.a(reservation, __obj)
                identityMap.a(__id, __obj)
                __obj
            }
        }
    }
}
