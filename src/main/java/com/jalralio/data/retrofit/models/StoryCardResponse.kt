/*
 * Maps one story card, parsed by Gson from the JSON keys named in @SerializedName, into the domain
 * StoryCard. Its fields are private, so toStoryCard is the only way to read them. It copies most
 * values as they are, passes the publish time through timeElapsed, keeps only the primary tag's
 * name and picks a color when none came.
 */
package com.jalralio.data.retrofit.models

import app.util.timeElapsed
import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.StoryCard

/**
 * Only title is declared nullable; every other key is typed as non-null.
 */
data class StoryCardResponse(@SerializedName("story_id") private val storyId: Long,
                             @SerializedName("type") private val type: String,
                             @SerializedName("headline") private val headline: String,
                             @SerializedName("title") private val title: String?,
                             @SerializedName("promo_small") private val promoSmall: String,
                             @SerializedName("promo_large") private val promoLarge: String,
                             @SerializedName("promo_tall") private val promoTall: String,
                             @SerializedName("pub_datetime") private val pubDatetime: String,
                             @SerializedName("primary_tag") private val primaryTag: TagResponse,
                             @SerializedName("url") private val url: String,
                             @SerializedName("hacks") private val hacks: List<String>,
                             @SerializedName("thumb") private val thumb: String,
                             @SerializedName("color_code") private val colorCode: String){

    /**
     * Arguments are passed by position in StoryCard's constructor order, so reordering either side
     * silently swaps same-typed strings such as the three promo fields.
     */
    fun toStoryCard(): StoryCard {
        return StoryCard(
                storyId,
                type,
                headline,
                title,
                promoSmall,
                promoLarge,
                promoTall,
                timeElapsed(pubDatetime),
                primaryTag.name,
                url,
                hacks,
                thumb,
                // Fall back to a default background color when none is given
                if (colorCode.isNotEmpty()) colorCode else "#fffaf0"
        )
    }
}
