/*
 * Top of the player reply: toJwPlaylist converts each playlist entry through toSource, and a null
 * playlist gives JwPlayerVideoUrl a null list.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.JwPlayerVideoUrl

data class JwVideoResponse(
    @SerializedName("playlist") val playlist: List<JwSourceResponse>?
){

    fun toJwPlaylist(): JwPlayerVideoUrl {
        return JwPlayerVideoUrl(playlist?.map {
            it.toSource()
        })
    }

}
