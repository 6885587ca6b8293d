/*
 * Holds one story list entry parsed by Gson from the JSON keys named in @SerializedName; its
 * fields are public and no mapping to a domain type is given.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class StoryListItemResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("type") val type: String,
        @SerializedName("url") val url: String,
        @SerializedName("headline") val headline: String,
        @SerializedName("title") val title: String?,
        @SerializedName("pub_datetime") val pubDatetime: String,
        @SerializedName("color_code") val colorCode: String,
        @SerializedName("promo_large") val promoLarge: String,
        @SerializedName("hacks") val hacks: List<String>)
