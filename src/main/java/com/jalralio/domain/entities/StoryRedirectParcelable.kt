/*
 * Lets a StoryRedirect travel through an Android Parcel as a Parceler ParcelWrapper. The
 * companion's write and read share an IdentityCollection, so an instance seen again in the same
 * pass is written only as its key and rebuilt as the same object. writeToParcel and CREATOR each
 * start with a fresh IdentityCollection. read must take the fields in exactly the order write puts
 * them: key, storyId, type, mapperType.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `StoryRedirect$$Parcelable` : ParcelWrapper<StoryRedirect>, Parcelable {

    /**
     * The wrapped value; getParcel returns it unchanged.
     */
    var storyRedirect: StoryRedirect? = null

    constructor(storyRedirect: StoryRedirect?) {
        this.storyRedirect = storyRedirect
    }

    override fun getParcel(): StoryRedirect? {
        return storyRedirect
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(storyRedirect, parcel, flags, IdentityCollection())
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmStatic
        fun write(redirect: StoryRedirect?, parcel: Parcel, flags: Int, wrapper: IdentityCollection) {
            // A result of -1 means this instance has not been written in the current pass.
            val offset = wrapper.getKey(redirect)
            if (offset != (-1)) {
                // Repeat reference: only the key is written, and read resolves it from its own
                // IdentityCollection.
                parcel.writeInt(offset)
            } else {
                // First sighting: register the instance, write its new key, then the three fields
                // in order.
                parcel.writeInt(wrapper.put(redirect))
                parcel.writeLong(redirect!!.storyId)
                parcel.writeString(redirect.type)
                parcel.writeString(redirect.mapperType)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, wrapper: IdentityCollection): StoryRedirect? {
            val offset = parcel.readInt()
            return if (wrapper.containsKey(offset)) {
                // A reserved key is still being built further up the read, so resolving it would
                // form a cycle.
                if (wrapper.isReserved(offset)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    wrapper.get<StoryRedirect>(offset)
                }
            } else {
                // The slot is reserved before any field is read, which is what lets the check
                // above detect a loop.
                val instance = wrapper.reserve()
                val storyId = parcel.readLong()
                // The !! makes read throw if the parcel holds a null string at this position.
                val type: String = parcel.readString()!!
                val mapperType: String = parcel.readString()!!
                val storyRedirect = StoryRedirect(storyId, type, mapperType)
                wrapper.put(instance, storyRedirect)
                // Stored under both the reserved slot and the written key, so later repeat keys in
                // this parcel return this same object.
                wrapper.put(offset, storyRedirect)
                storyRedirect
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`StoryRedirect$$Parcelable`> = object : Parcelable.Creator<`StoryRedirect$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `StoryRedirect$$Parcelable` {
                return `StoryRedirect$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`StoryRedirect$$Parcelable`?> {
                // Returns size empty slots for the platform to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
