/*
 * Gson model for a channel entry that carries only its name.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class ShowChannel(
    @SerializedName("name") val name: String
)
