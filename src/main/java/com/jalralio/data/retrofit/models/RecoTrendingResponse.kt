/*
 * Gson model for a response whose "trending_last_24" array holds story entries, each mapped to a
 * domain model through RecoResponseKt.parse.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.RecoSingleModel

data class RecoTrendingResponse(
    @SerializedName("trending_last_24") private val stories: List<RecoSingleResponseModel>
) {
    fun toStories(): List<RecoSingleModel> = stories.map { RecoResponseKt.parse(it) }
}
