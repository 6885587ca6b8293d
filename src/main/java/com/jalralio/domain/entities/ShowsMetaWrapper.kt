/*
 * Holds a list of Show entries together with their MetaData as one value.
 */
package com.jalralio.domain.entities

data class ShowsMetaWrapper(
    val shows: List<Show>,
    val metaData: MetaData
)
