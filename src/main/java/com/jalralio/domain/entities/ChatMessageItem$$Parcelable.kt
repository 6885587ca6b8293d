/*
 * Flattens a ChatMessageItem into a Parcel and rebuilds it, wrapping the item so it can go
 * wherever a Parcelable is accepted. writeToParcel and CREATOR each create a fresh a_2 and pass it
 * to the static write and read. Both use one layout: an int id, then message, timestamp, user_id,
 * profile_url, username and verified_flag as an int. When identityMap already has an id for the
 * item, only that int is written, and read returns the object stored under that id without reading
 * any fields.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.a.a_2
import org.a.d_2
import org.a.e_2

class `ChatMessageItem$$Parcelable`(private val chatMessageItem: ChatMessageItem) : Parcelable,
    d_2<ChatMessageItem> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ChatMessageItem {
        return chatMessageItem
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(chatMessageItem, dest, flags, a_2())
    }

    companion object {
        @JvmStatic
        fun write(
            `value`: ChatMessageItem,
            dest: Parcel,
            flags: Int,
            identityMap: a_2
        ) {
            // A result of -1 means the item has no id yet, so its id and fields follow. Any other
            // value is written alone.
            var id_0 = identityMap.b(`value`)
            if (id_0 != -1) {
                dest.writeInt(id_0)
            } else {
                id_0 = identityMap.a(`value`)
                dest.writeInt(id_0)
                dest.writeString(`value`.message)
                dest.writeLong(`value`.timestamp)
                dest.writeLong(`value`.user_id)
                dest.writeString(`value`.profile_url)
                dest.writeString(`value`.username)
                // The Boolean is written as 1 or 0, and read treats only 1 as true.
                dest.writeInt(if ((`value`.verified_flag)) 1 else 0)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`ChatMessageItem$$Parcelable`> =
            object : Parcelable.Creator<`ChatMessageItem$$Parcelable`> {
                override fun createFromParcel(src: Parcel): `ChatMessageItem$$Parcelable` =
                    `ChatMessageItem$$Parcelable`(
                        read(
                            src,
                            a_2()
                        )
                    )

                override fun newArray(size: Int): Array<`ChatMessageItem$$Parcelable`?> =
                    kotlin.arrayOfNulls(size)
            }

        @JvmStatic
        fun read(src: Parcel, identityMap: a_2): ChatMessageItem {
            val __id = src.readInt()
            // A known id means the object was already rebuilt in this pass, so no fields follow it
            // in the stream.
            return if (identityMap.a(__id)) {
                if (identityMap.b(__id)) {
                    throw e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityMap.c(__id) as ChatMessageItem
            } else {
                // reserve an identity slot before the fields are read
                val reservation = identityMap.a(a_2.a)
                // Fields are read in exactly the order write emits them. Each !! throws
                // NullPointerException if a string comes back null.
                val __obj = ChatMessageItem(
                    message = src.readString()!!,
                    timestamp = src.readLong(),
                    user_id = src.readLong(),
                    profile_url = src.readString()!!,
                    username = src.readString()!!,
                    verified_flag = src.readInt() == 1
                )
                identityMap.a(reservation, __obj)
                // The object is stored under the id read from the stream, so later references to
                // that id in the same read resolve to this instance.
                identityMap.a(__id, __obj)
                __obj
            }
        }
    }
}
