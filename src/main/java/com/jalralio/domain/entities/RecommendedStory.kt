/*
 * Immutable value type holding a story id, type and headline.
 */
package com.jalralio.domain.entities

data class RecommendedStory(
    val storyId : Long,
    val type : String,
    val headline : String
)
