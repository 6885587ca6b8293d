/*
 * Gson model for a response whose "similar" array holds story entries, turned into domain story
 * models by toStories.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.RecoSingleModel

data class RecoSimilarResponse(
    @SerializedName("similar") private val stories: List<RecoSingleResponseModel>
) {
    fun toStories(): List<RecoSingleModel> = stories.map { RecoResponseKt.parse(it) }
}
