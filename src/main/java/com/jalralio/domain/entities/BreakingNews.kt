/*
 * Immutable breaking-news record; only tag may be null, every other field is required.
 */
package com.jalralio.domain.entities

data class BreakingNews(
    val title: String,
    val body: String,
    val startDateTime: String,
    val endDateTime: String,
    val type: String,
    val tag: String?,
    val url: String
)
