/*
 * Takes the debate object found under the "debate" JSON key and turns it into the domain
 * VideoDetailDto.
 */
package com.jalralio.data.retrofit.models

import app.util.pickVideoPath
import com.google.gson.annotations.SerializedName as c
import com.jalralio.domain.entities.VideoDetailDto

data class DebateDetailWrapperResponse(
    @c("debate")
    private val debate: DebateDetailResponse
) {
    // convert to detail dto
    fun toDebateDetail(): VideoDetailDto {
        // Inside run the debate's fields are read unqualified, and the return leaves
        // toDebateDetail itself.
        debate.run {
            // Arguments are positional: question fills two slots, and pickVideoPath gets the
            // portrait path first.
            return VideoDetailDto(
                debateId,
                question, hashTag, question,
                pubDateTime,
                "", "", "",
                summaryUrl,
                arrayListOf(),emptyList(),url,video_mp4_landscape,video_mp4_portrait,media_id,videoName,pickVideoPath(videoPathPortrait, videoPath),"Debate","","",""
            )
        }
    }
}
