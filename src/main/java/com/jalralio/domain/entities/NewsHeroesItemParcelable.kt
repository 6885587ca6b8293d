package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper for NewsHeroesItem; the record layout lives in write and read.
 */
class NewsHeroesItemParcelable(@JvmField var newsHeroesItem: NewsHeroesItem): Parcelable,
    ParcelWrapper<NewsHeroesItem> {
    override fun getParcel(): NewsHeroesItem  = newsHeroesItem

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per top-level write, so identity keys only refer to objects
        // in this parcel.
        write(newsHeroesItem, parcel, flags, IdentityCollection())
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsHeroesItemParcelable> {
            override fun createFromParcel(source: Parcel): NewsHeroesItemParcelable {
                return NewsHeroesItemParcelable(
                    read(
                        source,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<NewsHeroesItemParcelable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Serializes a NewsHeroesItem into the parcel. An item that was already written
         * is only referenced by its identity key.
         *
         * @param newsHeroesItem NewsHeroesItem to be serialized.
         * @param parcel The android.os.Parcel that will receive this object.
         * @param flags Additional flags about how the object should be written.
         * @param identityCache Map of entities that have already been serialized. Used
         * to serialize cyclic dependencies.
         */
        @JvmStatic
        fun write(
            newsHeroesItem: NewsHeroesItem,
            parcel: Parcel,
            flags: Int,
            identityCache: IdentityCollection
        ) {
            // getKey returns -1 when this instance has not been written to this parcel yet.
            val identity: Int = identityCache.getKey(newsHeroesItem)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // The new key goes first so read can tell a full record from a bare
                // back-reference.
                parcel.writeInt(identityCache.put(newsHeroesItem))
                // Field order here must match the constructor argument order in read; adding or
                // moving a field means changing both.
                parcel.writeLong(newsHeroesItem.id)
                parcel.writeString(newsHeroesItem.title)
                parcel.writeString(newsHeroesItem.type)
                parcel.writeString(newsHeroesItem.headline)
                parcel.writeString(newsHeroesItem.pub_datetime)
                parcel.writeString(newsHeroesItem.placeholder)
                parcel.writeString(newsHeroesItem.thumb)
                parcel.writeString(newsHeroesItem.category_name)
                parcel.writeString(newsHeroesItem.sub_category_name)
                parcel.writeString(newsHeroesItem.promo_large)
                parcel.writeString(newsHeroesItem.url)
            }
        }

        /**
         * Deserializes a NewsHeroesItem from the parcel, reusing an instance that was
         * already read under the same identity key.
         *
         * @param parcel the android.os.Parcel to deserialize.
         * @param identityCache A map of already deserialized objects, used to restore
         * object graphs with cycles.
         * @return The original NewsHeroesItem deserialized from the Parcel
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCache: IdentityCollection): NewsHeroesItem {
            val identity: Int = parcel.readInt()
            return if (identityCache.containsKey(identity)) {
                // A reserved key whose object is still being built means the item refers to itself
                // while being read.
                if (identityCache.isReserved(identity)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                identityCache.get<NewsHeroesItem>(identity)
            } else {
                // Reserve a slot before reading fields so a nested reference back to this item is
                // caught as a loop.
                val key: Int = identityCache.reserve()
                val newsHeroesItem = NewsHeroesItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
                // Store under both the reserved slot and the written key; later references in the
                // same parcel return this instance.
                identityCache.put(key, newsHeroesItem)
                identityCache.put(identity, newsHeroesItem)
                newsHeroesItem
            }
        }
    }

}
