/*
 * Serialises a HeroShowsChannelWrapper into a Parcel and back as an identity int followed by two
 * length-prefixed lists. Each Show and Channel is handled by its own wrapper's static write or
 * read, sharing the same IdentityCollection. An instance that appears twice, or in both lists, is
 * stored once, and later occurrences become references. writeToParcel and CREATOR each start a
 * fresh collection for every top-level call.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `HeroShowsChannelWrapper$$Parcelable`(
    @JvmField var heroShowsChannelWrapper: HeroShowsChannelWrapper?
) : Parcelable, ParcelWrapper<HeroShowsChannelWrapper> {

    override fun describeContents(): Int = 0

    override fun getParcel(): HeroShowsChannelWrapper? = heroShowsChannelWrapper

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(heroShowsChannelWrapper, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`HeroShowsChannelWrapper$$Parcelable`> =
            object : Parcelable.Creator<`HeroShowsChannelWrapper$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `HeroShowsChannelWrapper$$Parcelable` {
                    return `HeroShowsChannelWrapper$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`HeroShowsChannelWrapper$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(wrapper: HeroShowsChannelWrapper?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 from getKey means this wrapper is new to the collection.
            val identity = identityMap.getKey(wrapper)
            if (identity != -1) {
                // Already written: only store a reference to the earlier instance
                parcel.writeInt(identity)
            } else {
                // The identity goes first so read can choose between returning a cached instance
                // and doing a full decode.
                parcel.writeInt(identityMap.put(wrapper))
                // A size of -1 marks a null list
                if (wrapper!!.hero == null) {
                    parcel.writeInt(-1)
                } else {
                    // For example, two shows write 2 and then two Show records, which read
                    // consumes with the same loop count.
                    parcel.writeInt(wrapper.hero.size)
                    for (show in wrapper.hero) {
                        `Show$$Parcelable`.write(show, parcel, flags, identityMap)
                    }
                }
                if (wrapper.channels == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(wrapper.channels.size)
                    for (channel in wrapper.channels) {
                        `Channel$$Parcelable`.write(channel, parcel, flags, identityMap)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): HeroShowsChannelWrapper {
            val identity = parcel.readInt()
            // An identity already in the map returns the instance decoded earlier from this
            // parcel.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<Any>(identity) as HeroShowsChannelWrapper
            }
            // The reservation marks this wrapper as in progress while the nested Show and Channel
            // reads run.
            val reservation = identityMap.reserve()
            val heroSize = parcel.readInt()
            var channels: ArrayList<Channel>? = null
            val hero: ArrayList<Show>?
            if (heroSize < 0) {
                // A negative size is the null marker produced by write.
                hero = null
            } else {
                // Capacity comes from the size prefix, and each iteration consumes one Show
                // record, which may be a bare identity.
                hero = ArrayList(heroSize)
                for (index in 0 until heroSize) {
                    hero.add(`Show$$Parcelable`.read(parcel, identityMap))
                }
            }
            // The channel list is read only after all shows, matching the write order.
            val channelsSize = parcel.readInt()
            if (channelsSize >= 0) {
                channels = ArrayList(channelsSize)
                for (index in 0 until channelsSize) {
                    channels.add(`Channel$$Parcelable`.read(parcel, identityMap))
                }
            }
            val wrapper = HeroShowsChannelWrapper(hero!!, channels!!)
            // Register the finished wrapper under both the reservation and its written identity so
            // later references resolve to it.
            identityMap.put(reservation, wrapper)
            identityMap.put(identity, wrapper)
            return wrapper
        }
    }
}
