/*
 * Immutable value holding one debate list entry: an integer id plus eight string fields.
 */
package com.jalralio.domain.entities

data class DebateListItem(
    val debateId: Int,
    val question: String,
    val hashTag: String,
    val promoSmall: String,
    val promoLarge: String,
    val pubDatetime: String,
    val colorCode: String,
    val thumb: String,
    val url: String
)
