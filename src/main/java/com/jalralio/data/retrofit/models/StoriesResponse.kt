/*
 * Describes one story record as it comes from a JSON response, with Gson mapping each snake_case
 * key named in @SerializedName onto a Kotlin property. Required fields come first as read-only
 * values. The trailing video, category, thumbnail and color fields are mutable and default to
 * empty strings, so they can be left out when the object is built in Kotlin.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover every constructor property, mutable ones
 * included, so setting videoPath after the object is stored in a hash-based set changes its hash.
 * The nullable types mark fields that may be absent, such as title, poll and images. media_id is
 * nullable but still defaults to an empty string.
 */
data class StoriesResponse(
    @SerializedName("story_id")
    val storyId: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("author_description")
    val authorDescription: String,
    @SerializedName("author_picture")
    val authorPicture: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("headline")
    val headline: String,
    @SerializedName("short_description")
    val shortDescription: String,
    @SerializedName("story_text_url")
    val storyTextUrl: String,
    @SerializedName("promo_large")
    val promoLarge: String,
    @SerializedName("promo_tall")
    val promoTall: String,
    @SerializedName("pub_datetime")
    val pubDatetime: String,
    @SerializedName("personality")
    val personality: PersonalityResponse?,
    @SerializedName("primary_tag")
    val primaryTag: TagResponse?,
    @SerializedName("images")
    val images: List<ImageStoryResponse>?,
    @SerializedName("poll")
    val poll: PollResponse?,
    @SerializedName("url")
    val url: String,
    @SerializedName("recommended_stories")
    val recommendedStoryResponse: List<RecommendedStoryResponse>,
    @SerializedName("hacks")
    val hacks: List<String>,

    @SerializedName("video_mp4_path_landscape")
    var video_mp4_landscape: String = "",
    @SerializedName("video_mp4_path_portrait")
    var video_mp4_portrait: String = "",
    @SerializedName("media_id")
    var media_id: String? = "",
    @SerializedName("video_name")
    var videoName: String = "",

    @SerializedName("video_path")
    var videoPath: String = "",
    @SerializedName("video_path_portrait")
    var videoPathPortrait: String = "",
    @SerializedName("sub_category_slug")
    var subCategorySlug: String = "",
    @SerializedName("category_name")
    var category: String = "",

    @SerializedName("thumb")
    var thumb: String = "",
    @SerializedName("color_code")
    var colorCode: String = ""
)
