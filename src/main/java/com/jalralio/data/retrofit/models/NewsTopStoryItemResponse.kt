/*
 * Describes one story as Gson decodes it: id, type, links, headline and title, publish time kept
 * as raw text, colour code, image variants and category names.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null in Kotlin, but Gson fills them by reflection, so a key missing from the
 * JSON still leaves null.
 */
data class NewsTopStoryItemResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String,
    @SerializedName("headline") val headline: String,
    @SerializedName("title") val title: String,
    @SerializedName("pub_datetime") val pubDatetime: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("promo_large") val promoLarge: String,
    @SerializedName("placeholder") val placeholder: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("category_name") val category_name: String,
    @SerializedName("sub_category_name") val sub_category_name: String,
)
