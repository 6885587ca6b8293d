/*
 * Holds one debate entry as Gson reads it from JSON, with each property bound to its snake_case
 * key by @SerializedName. DebateMetaWrapperResponse turns these into DebateListItem objects.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class DebateListItemResponse(
    @SerializedName("debate_id") val debateId: Int,
    @SerializedName("question") val question: String,
    @SerializedName("hashtag") val hashTag: String,
    @SerializedName("promo_small") val promoSmall: String,
    @SerializedName("promo_large") val promoLarge: String,
    @SerializedName("pub_datetime") val pubDatetime: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("url") val url: String
)
