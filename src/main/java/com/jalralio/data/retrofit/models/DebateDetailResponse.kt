package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * Each field reads the JSON key named in its annotation. The last six video and media fields are
 * mutable and default to an empty string when a Kotlin constructor call leaves them out.
 */
data class DebateDetailResponse(

	@SerializedName("debate_id") val debateId: Long,
	@SerializedName("question") val question: String,
	@SerializedName("slug") val slug: String,
	@SerializedName("hashtag") val hashTag: String,
	@SerializedName("debate_order") val debateOrder: String,
	@SerializedName("live_now") val liveNow: Boolean,
	@SerializedName("promo_small") val promoSmall: String,
	@SerializedName("promo_large") val promoLarge: String,
	@SerializedName("edge_title") val edgeTitle: String,
	@SerializedName("edge_video_path") val edgeVideoPath: String,
	@SerializedName("edge_image_path") val edgeImagePath: String,
	@SerializedName("archived_url") val archivedUrl: String,
	@SerializedName("archived_url_portrait") val archivedUrlPortrait: String,
	@SerializedName("summary_url") val summaryUrl: String,
	@SerializedName("video_comment") val videoComment: Boolean,
	@SerializedName("text_comment") val textComment: Boolean,
	@SerializedName("video_duration") val videoDuration: String,
	@SerializedName("url") val url: String,
	@SerializedName("pub_datetime") val pubDateTime: String,
	@SerializedName("description") val description: String,
	@SerializedName("video_mp4_path_landscape") var video_mp4_landscape: String = "",
	@SerializedName("video_mp4_path_portrait") var video_mp4_portrait: String = "",
	@SerializedName("media_id") var media_id: String = "",
	@SerializedName("video_name") var videoName: String = "",
	@SerializedName("video_path") var videoPath: String = "",
	@SerializedName("video_path_portrait") var videoPathPortrait: String = ""
)
