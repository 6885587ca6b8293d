/*
 * Immutable story record with id, image, type, headline and url, all non-null.
 */
package com.jalralio.domain.entities

data class Lounge (
    val storyId: Long,
    val image: String,
    val storyType: String,
    val headline: String,
    val url: String
)
