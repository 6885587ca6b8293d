/*
 * Moves an ImageStory through an Android Parcel as an identity int followed by its three strings
 * in path, caption, source order. The static write and read take an IdentityCollection, so a
 * parent's serialiser can share one collection. When shared, a repeated instance is stored only as
 * its identity. writeToParcel and createFromParcel each begin with an empty collection.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ImageStory$$Parcelable`(
    @JvmField var imageStory: ImageStory?
) : Parcelable, ParcelWrapper<ImageStory> {

    override fun describeContents(): Int = 0

    override fun getParcel(): ImageStory? = imageStory

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(imageStory, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ImageStory$$Parcelable`> =
            object : Parcelable.Creator<`ImageStory$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ImageStory$$Parcelable` {
                    return `ImageStory$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ImageStory$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(story: ImageStory?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this story has not been written yet in the current collection.
            val identity = identityMap.getKey(story)
            if (identity != -1) {
                // Already written: only store a reference to the earlier instance
                parcel.writeInt(identity)
            } else {
                // put assigns the new identity that read later uses as the cache key.
                parcel.writeInt(identityMap.put(story))
                parcel.writeString(story!!.picturePath)
                parcel.writeString(story.pictureCaption)
                parcel.writeString(story.pictureSource)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ImageStory {
            // The leading int is either a back-reference or the identity of a full record that
            // follows it.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // Reserved without a value means a loop back to a story that is still being built.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<Any>(identity) as ImageStory
            }
            // Reserving before reading lets nested references to this story be detected.
            val reservation = identityMap.reserve()
            val picturePath = parcel.readString()
            val pictureCaption = parcel.readString()
            val pictureSource = parcel.readString()
            // All three strings must be non-null, or the corresponding !! throws.
            val story = ImageStory(picturePath!!, pictureCaption!!, pictureSource!!)
            // Both keys point to the same story so later back-references return this instance.
            identityMap.put(reservation, story)
            identityMap.put(identity, story)
            return story
        }
    }
}
