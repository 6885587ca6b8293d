/*
 * Holds a tag parsed from JSON; StoryCardResponse reads only its name.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class TagResponse(@SerializedName("tag_id") val tagId: Int,
                       @SerializedName("name") val name: String,
                       @SerializedName("slug") val slug: String)
