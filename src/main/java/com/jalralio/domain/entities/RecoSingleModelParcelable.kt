/*
 * Lets a RecoSingleModel pass through an Android Parcel by wrapping it in a Parcelable that also
 * serves as Parceler's ParcelWrapper. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection and pass it to the companion write and read, which must agree on one
 * fixed field order. write puts an identity index before the fields, and read uses that index to
 * return an instance already decoded in the same pass instead of decoding it again.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `RecoSingleModel$$Parcelable`(@JvmField var recoSingleModel: RecoSingleModel) : Parcelable,
    ParcelWrapper<RecoSingleModel> {

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): RecoSingleModel {
        return recoSingleModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call means repeated models are only deduplicated within
        // this single write.
        write(recoSingleModel, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`RecoSingleModel$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `RecoSingleModel$$Parcelable` {
                val identityList = IdentityCollection()
                val model: RecoSingleModel = `RecoSingleModel$$Parcelable`.read(`in`, identityList)
                val wrapper = `RecoSingleModel$$Parcelable`(model)
                return wrapper
            }

            override fun newArray(size: Int): Array<`RecoSingleModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(input: Parcel, identities: IdentityCollection): RecoSingleModel {
            // The first int is the identity index that write put before the fields.
            val id:Int = input.readInt()
            // Already seen identity: return the cached instance unless it is still being built
            if (identities.containsKey(id)) {
                // A reserved id means this model's own fields are still being read, so returning
                // it would hand back an object that is not finished.
                if (identities.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identities.get<RecoSingleModel>(id)
            }
            // The slot is reserved before any field is read, so a nested reference to this id is
            // caught by the loop check above.
            val reservation = identities.reserve()
            // Reads must follow write's exact order and types. The !! throws NullPointerException
            // if null was written for a non-null field, while url is read without it.
            val colorCode = input.readString()!!
            val completeSlug = input.readString()!!
            val modelId = input.readLong()
            val placeholder = input.readString()!!
            val pubDatetime = input.readString()!!
            val thumb = input.readString()!!
            val title = input.readString()!!
            val url = input.readString()
            val model = RecoSingleModel(colorCode, completeSlug, modelId, placeholder, pubDatetime, thumb, title, url)
            // Both the reservation slot and the read id map to the finished model, so later
            // references resolve to this same instance.
            identities.put(reservation, model)
            identities.put(id, model)
            return model
        }

        @JvmStatic
        fun write(recoSingleModel: RecoSingleModel, output: Parcel, flags: Int, identities: IdentityCollection){
            // getKey gives -1 for a model not yet written into this collection.
            val identity = identities.getKey(recoSingleModel)
            if (identity != -1) {
                output.writeInt(identity)
            } else {
                identities.values.add(recoSingleModel)
                // The index is the list size after the add, minus one. The first model written
                // gets 0 and the second gets 1.
                output.writeInt(identities.values.size - 1)
                output.writeString(recoSingleModel.colorCode)
                output.writeString(recoSingleModel.completeSlug)
                output.writeLong(recoSingleModel.id)
                output.writeString(recoSingleModel.placeholder)
                output.writeString(recoSingleModel.pubDatetime)
                output.writeString(recoSingleModel.thumb)
                output.writeString(recoSingleModel.title)
                output.writeString(recoSingleModel.url)
            }
        }
    }
}
