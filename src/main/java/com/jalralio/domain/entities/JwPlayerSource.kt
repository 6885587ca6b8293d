/*
 * Wraps a nullable list of JwPlayerSourceItem, where null differs from an empty list.
 */
package com.jalralio.domain.entities

data class JwPlayerSource(
    val sources: List<JwPlayerSourceItem>?
)
