/*
 * Wraps a nullable list of source items; toSource converts each one, and a null list stays null
 * rather than empty.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.JwPlayerSource

data class JwSourceResponse(
    @SerializedName("sources") val sources: List<JwSourceItemResponse>?
){

    fun toSource(): JwPlayerSource {
        return JwPlayerSource(sources?.map {
            it.toSourceItem()
        })
    }

}
