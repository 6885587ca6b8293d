/*
 * Pairs a list of story cards with their MetaData.
 */
package com.jalralio.domain.entities

data class StoryCardWrapper (
        val stories: List<StoryCard>,
        val metaData: MetaData
)
