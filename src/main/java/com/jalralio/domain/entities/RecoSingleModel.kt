/*
 * Immutable value type with seven non-null fields; url alone may be null.
 */
package com.jalralio.domain.entities

data class RecoSingleModel(
    val colorCode: String,
    val completeSlug: String,
    val id: Long,
    val placeholder: String,
    val pubDatetime: String,
    val thumb: String,
    val title: String,
    val url: String?
)
