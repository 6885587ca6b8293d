/*
 * Binds a story card's id, type, headline and placeholder from JSON into private properties.
 * Callers reach them only through toStoryCard, which copies them by name into a domain
 * NewStoryCard.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.NewStoryCard

data class NewStoryCardResponse(
    @SerializedName("id") private val storyId: Long,
    @SerializedName("type") private val type: String,
    @SerializedName("headline") private val headline: String,
    @SerializedName("placeholder") private val placeholder: String
) {
    fun toStoryCard(): NewStoryCard {
        return NewStoryCard(
            storyId = storyId,
            type = type,
            headline = headline,
            placeholder = placeholder
        )
    }
}
