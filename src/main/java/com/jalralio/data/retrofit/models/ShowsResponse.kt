/*
 * Maps one entry of a show listing from JSON into the domain Show. Every field is private, so
 * toShows is the only way to read them. The nested tag object is reduced to its name during that
 * mapping.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

import com.jalralio.domain.entities.Show

/**
 * title is the only nullable field, and it is passed to Show unchanged, so a missing title stays
 * null.
 */
data class ShowsResponse(
        @SerializedName("show_id") private val showId: Long,
        @SerializedName("headline") private val headline: String,
        @SerializedName("title") private val title: String?,
        @SerializedName("promo_large") private val promoLarge: String,
        @SerializedName("pub_datetime") private val pubDatetime: String,
        @SerializedName("primary_tag") private val primaryTag: TagResponse,
        @SerializedName("thumb") private val thumb: String,
        @SerializedName("color_code") private val colorCode: String,
        @SerializedName("url") private val url: String,
) {
    /**
     * Named arguments keep this mapping independent of Show's parameter order. ifEmpty replaces
     * only a zero-length colorCode: "" becomes "#fffaf0", "#112233" passes through, and a string
     * of spaces is kept as it is.
     */
    fun toShows() = Show(
            showId = showId,
            headline = headline,
            title = title,
            promoLarge = promoLarge,
            pubDatetime = pubDatetime,
            primaryTag = primaryTag.name,
            thumb = thumb,
            // fallback background colour when the API sends none
            colorCode = colorCode.ifEmpty { "#fffaf0" },
            url = url
    )
}
