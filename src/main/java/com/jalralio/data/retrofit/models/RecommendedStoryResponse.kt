/*
 * Gson model for a recommended story reference that carries its id, a type string and a headline.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class RecommendedStoryResponse(
    @SerializedName("story_id") val storyId: Long,
    @SerializedName("type") val type: String,
    @SerializedName("headline") val headline: String
)
