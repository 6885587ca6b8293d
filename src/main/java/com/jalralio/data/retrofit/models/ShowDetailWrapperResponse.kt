/*
 * Unwraps the show object nested under the show key and flattens it into the domain
 * VideoDetailDto. Because show is private, toShowDetail is the only way out of this type.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import app.util.pickVideoPath

import com.jalralio.domain.entities.VideoDetailDto

data class ShowDetailWrapperResponse(
    @SerializedName("show")
    private val show: ShowDetailResponse
) {
    /**
     * The arguments are positional, so their order must match VideoDetailDto's constructor. Values
     * this response lacks are filled with empty strings or empty lists. pickVideoPath chooses
     * between the portrait and regular video paths.
     */
    fun toShowDetail(): VideoDetailDto = VideoDetailDto(
        show.showId,
        show.title,
        show.primaryTag.name,
        show.headline,
        show.pubDatetime,
        "",
        "",
        "",
        show.showTextUrl,
        ArrayList(),
        emptyList(),
        show.url,
        show.video_mp4_landscape,
        show.video_mp4_portrait,
        show.media_id,
        show.videoName,
        pickVideoPath(show.videoPathPortrait, show.videoPath),
        show.showChannel.name,
        "",
        "",
        "",
    )
}
