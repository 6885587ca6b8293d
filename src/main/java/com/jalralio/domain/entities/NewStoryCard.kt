/*
 * Immutable card with story id, type, headline and placeholder, all non-null.
 */
package com.jalralio.domain.entities

data class NewStoryCard(
    val storyId: Long,
    val type: String,
    val headline: String,
    val placeholder: String
)
