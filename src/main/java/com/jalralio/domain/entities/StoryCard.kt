/*
 * Immutable story card: title is the only field that can be null, and hacks is a list of strings.
 */
package com.jalralio.domain.entities

data class StoryCard(
        val storyId: Long,
        val type: String,
        val headline: String,
        val title: String?,
        val promoSmall: String,
        val promoLarge: String,
        val promoTall: String,
        val pubDatetime: String,
        val primaryTag: String,
        val url: String,
        val hacks: List<String>,
        val thumb: String,
        val colorCode: String
)
