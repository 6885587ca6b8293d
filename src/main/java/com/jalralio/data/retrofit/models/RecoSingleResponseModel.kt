/*
 * Gson model for one recommended story entry, used by both the similar and trending responses,
 * with each JSON key mapped to a Kotlin property.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class RecoSingleResponseModel(
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("web_url") val slug: String,
    @SerializedName("id") val id: Long,
    @SerializedName("optimized_image") val image: String,
    @SerializedName("pub_datetime") val pubDatetime: String,
    @SerializedName("sub_category_name") val subCategoryName: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)
