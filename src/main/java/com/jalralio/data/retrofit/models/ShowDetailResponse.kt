/*
 * Describes the JSON body for a single show's details, with Gson's SerializedName mapping each
 * snake_case key to a property. The nested primary_tag and show_channel objects are read into
 * their own models. ShowDetailWrapperResponse holds one of these and reads it to build a
 * VideoDetailDto.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * The first seven fields are read-only and have no default. The six video and media fields are
 * mutable and default to empty strings. showChannel is also mutable, but it has no default value.
 */
data class ShowDetailResponse(
        @SerializedName("show_id") val showId: Long,
        @SerializedName("title") val title: String,
        @SerializedName("headline") val headline: String,
        @SerializedName("show_text_url") val showTextUrl: String,
        @SerializedName("pub_datetime") val pubDatetime: String,
        @SerializedName("primary_tag") val primaryTag: TagResponse,
        @SerializedName("url") val url: String,
        @SerializedName("video_mp4_path_landscape") var video_mp4_landscape: String = "",
        @SerializedName("video_mp4_path_portrait") var video_mp4_portrait: String = "",
        @SerializedName("media_id") var media_id: String = "",
        @SerializedName("video_name") var videoName: String = "",
        @SerializedName("video_path") var videoPath: String = "",
        @SerializedName("video_path_portrait") var videoPathPortrait: String = "",
        @SerializedName("show_channel") var showChannel: ShowChannel,
)
