/*
 * Reads a JSON reply's debates list and meta block, then builds a domain DebateMetaWrapper. Each
 * debate is copied field by field into a DebateListItem, with its colour defaulted when needed.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.DebateListItem
import com.jalralio.domain.entities.DebateMetaWrapper
import app.util.toMetaData

data class DebateMetaWrapperResponse(
    @SerializedName("debates") private val theDebates:List<DebateListItemResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
{
    fun toDebatesMeta(): DebateMetaWrapper {
        val mData=theDebates.map {
            // Fall back to a default colour when the server sends none
            val colorCode: String
            // Only an empty string gets the default; a blank value such as " " passes through
            // unchanged.
            if (it.colorCode.isNotEmpty())colorCode = it.colorCode else colorCode = "#fffaf0"
            DebateListItem(it.debateId,it.question,it.hashTag,it.promoSmall,it.promoLarge,it.pubDatetime,colorCode,it.thumb,it.url)
        }

        return DebateMetaWrapper(mData.toMutableList(),meta.toMetaData())
    }
}
