/*
 * Holds one playable file and its type, both nullable; toSourceItem copies them unchanged into a
 * JwPlayerSourceItem.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.JwPlayerSourceItem

data class JwSourceItemResponse(
    @SerializedName("file") val file:String?,
    @SerializedName("type") val type:String?){

    fun toSourceItem():JwPlayerSourceItem{
        return JwPlayerSourceItem(file,type)
    }

}
