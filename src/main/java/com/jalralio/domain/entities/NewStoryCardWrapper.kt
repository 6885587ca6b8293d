/*
 * Pairs a non-null list of NewStoryCard values with one non-null MetaData.
 */
package com.jalralio.domain.entities

data class NewStoryCardWrapper(
    val stories: List<NewStoryCard>,
    val metaData: MetaData
    )
