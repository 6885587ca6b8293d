/*
 * Holds one news section decoded by Gson, pairing the section's title, mapper type and id, and url
 * with its stories.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * Each section nests its own list of story items.
 */
data class NewsSectionStoryItemResponse(
    @SerializedName("title") val title: String,
    @SerializedName("mapper_type") val mapper_type: String,
    @SerializedName("mapper_id") val mapper_id: Long,
    @SerializedName("url") val url: String,
    @SerializedName("stories") val stories : List<NewsTopStoryItemResponse>
)
