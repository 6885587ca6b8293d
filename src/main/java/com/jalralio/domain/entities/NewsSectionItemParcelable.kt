package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper for NewsSectionItem; its stories are written inline through
 * NewsHeroesItemParcelable.
 */
class NewsSectionItemParcelable(@JvmField var newsSectionItem: NewsSectionItem): Parcelable,
    ParcelWrapper<NewsSectionItem> {
    override fun getParcel(): NewsSectionItem = newsSectionItem

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One fresh IdentityCollection is shared by the section and all its stories for this
        // parcel.
        write(newsSectionItem, parcel, flags, IdentityCollection())
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsSectionItemParcelable> {
            override fun createFromParcel(source: Parcel): NewsSectionItemParcelable {
                return NewsSectionItemParcelable(
                    read(
                        source,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<NewsSectionItemParcelable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Serializes a NewsSectionItem and its stories into the parcel. An item that was
         * already written is only referenced by its identity key.
         *
         * @param newsSectionItem NewsSectionItem to be serialized.
         * @param parcel The android.os.Parcel that will receive this object.
         * @param flags Additional flags about how the object should be written.
         * @param identityCache Map of entities that have already been serialized. Used
         * to serialize cyclic dependencies.
         */
        @JvmStatic
        fun write(
            newsSectionItem: NewsSectionItem,
            parcel: Parcel,
            flags: Int,
            identityCache: IdentityCollection
        ) {
            val identity: Int = identityCache.getKey(newsSectionItem)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityCache.put(newsSectionItem))
                parcel.writeString(newsSectionItem.title)
                parcel.writeString(newsSectionItem.mapper_type)
                // A nullable Long is a flag then the value: 42 becomes 1, 42; null becomes -1 with
                // nothing after.
                if (newsSectionItem.mapper_id == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(newsSectionItem.mapper_id)
                }
                parcel.writeString(newsSectionItem.url)
                // Count prefix, -1 for no list; a count of 0 writes no story records.
                if (newsSectionItem.stories == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(newsSectionItem.stories.size)
                    for (stories in newsSectionItem.stories) {
                        // Stories share identityCache, so an item listed twice is written in full
                        // once and then only by its key.
                        NewsHeroesItemParcelable.write(stories, parcel, flags, identityCache)
                    }
                }
            }
        }

        /**
         * Deserializes a NewsSectionItem and its stories from the parcel, reusing an
         * instance that was already read under the same identity key.
         *
         * @param parcel the android.os.Parcel to deserialize.
         * @param identityCache A map of already deserialized objects, used to restore
         * object graphs with cycles.
         * @return The original NewsSectionItem deserialized from the Parcel
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCache: IdentityCollection): NewsSectionItem {
            val identity: Int = parcel.readInt()
            return if (identityCache.containsKey(identity)) {
                if (identityCache.isReserved(identity)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                identityCache.get<NewsSectionItem>(identity)
            } else {
                // Reserve a slot before reading the body, so a reference back to this section
                // while it is built is caught as a loop.
                val key: Int = identityCache.reserve()
                // Reads must follow write exactly: title, mapper_type, flag, optional long, url,
                // count, stories.
                val string1 = parcel.readString()
                val string2 = parcel.readString()
                val readInt: Int = parcel.readInt()
                var arrayList: ArrayList<NewsHeroesItem>? = null
                // A negative flag means mapper_id was null and no long follows.
                val mapperId: Long? = if (readInt < 0) null else parcel.readLong()
                val string4 = parcel.readString()
                val size: Int = parcel.readInt()
                // Exactly size story records follow; each is either a full record or a
                // back-reference key.
                if (size >= 0) {
                    arrayList = ArrayList(size)
                    for (index in 0 until size) {
                        arrayList.add(NewsHeroesItemParcelable.read(parcel, identityCache))
                    }
                }
                val newsSectionItem = NewsSectionItem(
                    string1,
                    string2,
                    mapperId,
                    string4,
                    arrayList!!
                )
                // Stored under both keys so later references to this section in the parcel resolve
                // to this instance.
                identityCache.put(key, newsSectionItem)
                identityCache.put(identity, newsSectionItem)
                newsSectionItem
            }
        }
    }

}
