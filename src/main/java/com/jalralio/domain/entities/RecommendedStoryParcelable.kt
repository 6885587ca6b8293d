/*
 * Carries a RecommendedStory through an Android Parcel inside a Parcelable that Parceler can
 * unwrap through ParcelWrapper. writeToParcel and CREATOR each create a new IdentityCollection and
 * delegate to the companion write and read. These two share an index-then-fields layout of a long
 * and two strings, so their order must stay the same.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `RecommendedStory$$Parcelable`(@JvmField var recommendedStory: RecommendedStory) : Parcelable,
    ParcelWrapper<RecommendedStory> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): RecommendedStory {
        return recommendedStory
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fresh collection limits identity reuse to this one top-level write.
        write(recommendedStory, parcel, flags, IdentityCollection())
    }

    companion object{
        @JvmStatic
        fun write(recommendedStory: RecommendedStory, output: Parcel, flags: Int, identities: IdentityCollection)
        {
            // A result of -1 means this story is new to the collection, and only then are its
            // fields written.
            val identity = identities.getKey(recommendedStory)
            if (identity != -1) {
                output.writeInt(identity)
            } else {
                identities.values.add(recommendedStory)
                // The index equals the position just added. For example, after one earlier object
                // the list holds two and this writes 1.
                output.writeInt(identities.values.size - 1)
                output.writeLong(recommendedStory.storyId)
                output.writeString(recommendedStory.type)
                output.writeString(recommendedStory.headline)
            }
        }

        @JvmStatic
        fun read(input: Parcel, identities: IdentityCollection): RecommendedStory
        {
            // This index is compared with what has already been read, so a story written twice is
            // decoded once.
            val id = input.readInt()
            // Already seen identity: return the cached instance unless it is still being built
            if (identities.containsKey(id)) {
                // A reserved id is still mid-construction, so a reference back to it cannot be
                // satisfied.
                if (identities.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identities.get<RecommendedStory>(id)
            }
            val reservation = identities.reserve()
            val storyId = input.readLong()
            // NullPointerException results if a null type or headline was written.
            val type = input.readString()!!
            val headline = input.readString()!!
            val story = RecommendedStory(storyId, type, headline)
            // The story is stored under both the reservation and the read index so later lookups
            // of either return it.
            identities.put(reservation, story)
            identities.put(id, story)
            return story
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`RecommendedStory$$Parcelable`>
        {
            override fun createFromParcel(input: Parcel): `RecommendedStory$$Parcelable`
            {
                val identityList = IdentityCollection()
                // read runs with an empty collection, so the first index in the parcel is always
                // new here.
                val model = `RecommendedStory$$Parcelable`(read(input, identityList))

                return model
            }

            override fun newArray(size: Int): Array<`RecommendedStory$$Parcelable`?>
            {
                return arrayOfNulls(size)
            }
        }
    }


}
