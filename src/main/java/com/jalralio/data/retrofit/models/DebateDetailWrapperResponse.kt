package com.jalralio.data.retrofit.models

import a.f.b.d.h.a.vl2
import a.f.f.e0.c
import com.jalralio.domain.entities.VideoDetailDto

data class DebateDetailWrapperResponse(
    @c("debate")
    private val debate: DebateDetailResponse
) {
    // convert to detail dto
    fun toDebateDetail(): VideoDetailDto {
        debate.run {
            // The question fills two slots, three fields are left empty, and the last argument
            // marks this detail as a Debate.
            return VideoDetailDto(
                debateId,
                question, hashTag, question,
                pubDateTime,
                "", "", "",
                summaryUrl,
                arrayListOf(),emptyList(),url,video_mp4_landscape,video_mp4_portrait,media_id,videoName,vl2.e(videoPathPortrait, videoPath),"Debate"
            )
        }
    }
}
