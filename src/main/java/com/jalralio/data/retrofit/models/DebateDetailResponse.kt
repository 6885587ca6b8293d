/*
 * Holds one debate's fields as Gson parses them from JSON, each property bound to its snake_case
 * key by SerializedName, imported under a short alias. Most properties are read-only vals with no
 * defaults, while the last six are mutable vars that default to empty strings.
 * DebateDetailWrapperResponse reads these fields to build a VideoDetailDto.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName as c

data class DebateDetailResponse(

	@c("debate_id") val debateId: Long,
	@c("question") val question: String,
	@c("slug") val slug: String,
	@c("hashtag") val hashTag: String,
	@c("debate_order") val debateOrder: String,
	@c("live_now") val liveNow: Boolean,
	@c("promo_small") val promoSmall: String,
	@c("promo_large") val promoLarge: String,
	@c("edge_title") val edgeTitle: String,
	@c("edge_video_path") val edgeVideoPath: String,
	@c("edge_image_path") val edgeImagePath: String,
	@c("archived_url") val archivedUrl: String,
	@c("archived_url_portrait") val archivedUrlPortrait: String,
	@c("summary_url") val summaryUrl: String,
	@c("video_comment") val videoComment: Boolean,
	@c("text_comment") val textComment: Boolean,
	@c("video_duration") val videoDuration: String,
	@c("url") val url: String,
	@c("pub_datetime") val pubDateTime: String,
	@c("description") val description: String,
	@c("video_mp4_path_landscape") var video_mp4_landscape: String = "",
	@c("video_mp4_path_portrait") var video_mp4_portrait: String = "",
	@c("media_id") var media_id: String = "",
	@c("video_name") var videoName: String = "",
	@c("video_path") var videoPath: String = "",
	@c("video_path_portrait") var videoPathPortrait: String = ""
)
