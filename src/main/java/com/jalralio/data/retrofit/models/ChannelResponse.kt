/*
 * JSON model of one channel: numeric id, name, large promo image string and url, each from its
 * named key.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class ChannelResponse(
    @SerializedName(value = "channel_id")
    val channelId: Long,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value="promo_large")
    val promoLarge: String,

    @SerializedName(value="url")
    val url: String

    )
