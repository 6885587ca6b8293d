/*
 * Writes a Stories into an Android Parcel and rebuilds it from one, wrapping it so it can travel
 * as a Parcelable. writeToParcel and CREATOR each create a new a_2 and pass it to the static write
 * and read. Those pass it on to the nested ImageStory, Poll and RecommendedStory writers and
 * readers, so an object met twice is written in full once and later referred to by index. read
 * must take values in exactly the order that write puts them.
 */
package com.jalralio.domain.entities

import android.os.Parcel
import android.os.Parcelable
import y.a.a_2
import y.a.d
import y.a.e

class `Stories$$Parcelable`(
	@JvmField var stories: Stories
) : Parcelable, d<Stories> {
	override fun getParcel(): Stories {
		return stories
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A new a_2 is made for each top-level write, so indices from one parcel are never reused
		// in another.
		write(stories, parcel, flags, a_2())
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<`Stories$$Parcelable`> = object : Parcelable.Creator<`Stories$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `Stories$$Parcelable` {
			    return `Stories$$Parcelable`(read(parcel, a_2()))
			}
			override fun newArray(size: Int): Array<`Stories$$Parcelable`?> {
			    return arrayOfNulls(size)
		    }
		}

		@JvmStatic
		fun write(stories: Stories, parcel: Parcel, flags: Int, reg: a_2) {
			val id = reg.a(stories)
			// Already written once: only its identity index goes into the parcel
			if ((id != -1)) {
			    parcel.writeInt(id)
		    } else {
				reg.a.add(stories)
				// The index is the position just added, taken after the add. For example, with two
				// objects already recorded the list size becomes 3 and 2 is written. read later
				// gets this int back as its flag.
				parcel.writeInt((reg.a.size - 1))
				parcel.writeLong(stories.storyId)
				parcel.writeString(stories.type)
				parcel.writeString(stories.author)
				parcel.writeString(stories.authorName)
				parcel.writeString(stories.authorDescription)
				parcel.writeString(stories.authorPicture)
				parcel.writeString(stories.title)
				parcel.writeString(stories.headline)
				parcel.writeString(stories.shortDescription)
				parcel.writeString(stories.storyTextUrl)
				parcel.writeString(stories.promoLarge)
				parcel.writeString(stories.promoTall)
				parcel.writeString(stories.pubDatetime)
				parcel.writeString(stories.personality)
				parcel.writeString(stories.personalityPicture)
				parcel.writeString(stories.primaryTag)
				parcel.writeString(stories.slug)
				// A null list is marked by a size of -1, which read tells apart from an empty list
				// (size 0). Each item follows the size, written in list order.
				if (stories.images == null) {
				    parcel.writeInt(-1)
				} else {
				    parcel.writeInt(stories.images!!.size)
				    for (v in stories.images!!){
				        `ImageStory$$Parcelable`.write(v, parcel, flags, reg)
				    }
				}
				// Poll goes through its own writer with the same flags and the same registry, so
				// its indices continue the shared sequence.
				`Poll$$Parcelable`.write(stories.poll, parcel, flags, reg)
				if (stories.hacks == null) {
				    parcel.writeInt(-1)
				} else {
				    parcel.writeInt(stories.hacks!!.size)
				    for (v in stories.hacks!!){
				        parcel.writeString(v)
				    }
				}
				parcel.writeString(stories.url)
				if (stories.recommendedStories == null) {
				    parcel.writeInt(-1)
				} else {
				    parcel.writeInt(stories.recommendedStories!!.size)
				    for (v in stories.recommendedStories!!){
				        `RecommendedStory$$Parcelable`.write(v, parcel, flags, reg)
				    }
				}
				parcel.writeString(stories.subCategorySlug)
				parcel.writeString(stories.category)
				parcel.writeString(stories.thumb)
				parcel.writeString(stories.colorCode)
	      	}
		}

		@JvmStatic
		fun read(parcel: Parcel, reg: a_2): Stories {
			// This first int is either an index seen earlier, meaning a back-reference, or the
			// index this object was given when it was first written.
			val flag = parcel.readInt()
			// Back-reference to an instance that was already read
			if ((reg.a(flag))) {
			    // When reg.c holds for this index, reading stops with the loop error below.
			    // Otherwise the instance already stored under it is returned without reading any
			    // fields.
			    if (reg.c(flag)) {
			        throw e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
		    	}
		    	return reg.b(flag) as Stories
			}
			// The slot is taken before the nested reads, mirroring write, which records this
			// object before writing its nested objects.
			val id = reg.a()
			var storyId = parcel.readLong()
			var type = parcel.readString()
			var author = parcel.readString()
			var authorName = parcel.readString()
			var authorDescription = parcel.readString()
			var authorPicture = parcel.readString()
			var title = parcel.readString()
			var headline = parcel.readString()
			var shortDescription = parcel.readString()
			var storyTextUrl = parcel.readString()
			var promoLarge = parcel.readString()
			var promoTall = parcel.readString()
			var pubDatetime = parcel.readString()
			var personality = parcel.readString()
			var personalityPicture = parcel.readString()
			var primaryTag = parcel.readString()
			var slug = parcel.readString()
			var images: ArrayList<ImageStory>? = null
			val images_size = parcel.readInt()
			// A -1 written for a null list gives null here, and 0 gives an empty list of capacity
			// 0.
			if ((images_size < 0)) {
			    images = null
			} else {
			    images = ArrayList<ImageStory>(images_size)
			    for (i in 0 until images_size) {
			        images!!.add(`ImageStory$$Parcelable`.read(parcel, reg))
			    }
			}
			var poll = `Poll$$Parcelable`.read(parcel, reg)
			var hacks: ArrayList<String>? = null
			val hacks_size = parcel.readInt()
			if ((hacks_size < 0)) {
			    hacks = null
			} else {
			    hacks = ArrayList<String>(hacks_size)
			    for (i in 0 until hacks_size) {
			        hacks!!.add(parcel.readString())
			    }
			}
			var url = parcel.readString()
			var recommendedStories: ArrayList<RecommendedStory>? = null
			val recommendedStories_size = parcel.readInt()
			if ((recommendedStories_size < 0)) {
			    recommendedStories = null
			} else {
			    recommendedStories = ArrayList<RecommendedStory>(recommendedStories_size)
			    for (i in 0 until recommendedStories_size) {
			        recommendedStories!!.add(`RecommendedStory$$Parcelable`.read(parcel, reg))
			    }
			}
			var subCategorySlug = parcel.readString()
			var category = parcel.readString()
			var thumb = parcel.readString()
			var colorCode = parcel.readString()
			val stories = Stories(storyId, type, author, authorName, authorDescription, authorPicture, title, headline, shortDescription, storyTextUrl, promoLarge, promoTall, pubDatetime, personality, personalityPicture, primaryTag, slug, images, poll, hacks!!, url, recommendedStories!!, subCategorySlug, category, thumb, colorCode)
			// Both the reserved slot and the incoming flag are bound to the finished object, so a
			// later back-reference using either index resolves to it.
			reg.a(id, stories)
			reg.a(flag, stories)
			return stories
		}
	}
}
