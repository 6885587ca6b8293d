package com.jalralio.domain.entities

/**
 * Every field must come back non-null when read from a parcel.
 */
data class Channel(
    val channelId: Long,
    val name: String,
    val promoLarge: String,
    val url: String
)
