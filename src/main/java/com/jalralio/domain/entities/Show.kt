/*
 * Immutable value type of nine fields, of which only title may be null.
 */
package com.jalralio.domain.entities

data class Show(
    val showId: Long,
    val headline: String,
    val title: String?,
    val promoLarge: String,
    val pubDatetime: String,
    val primaryTag: String,
    val thumb: String,
    val colorCode: String,
    val url: String
)
