/*
 * Gson maps the JSON "debates" array and "meta" object onto these two properties.
 */
package com.jalralio.domain.entities

import com.google.gson.annotations.SerializedName

data class DebateMetaWrapper(
    @SerializedName("debates")
    val theDebates: MutableList<DebateListItem>,
    @SerializedName("meta")
    val meta: MetaData
)
