/*
 * Story list entry in which only title and promoLarge may be null.
 */
package com.jalralio.domain.entities

data class StoryListItem (
        val id: Long,
        val type: String,
        val url: String,
        val headline: String,
        val title: String?,
        val pubDatetime: String,
        val colorCode: String,
        val promoLarge: String?,
        val hacks: List<String>
)
