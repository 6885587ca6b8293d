/*
 * Holds one personality decoded by Gson, with an Int id, name, photo reference and type string.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class PersonalityResponse(
    @SerializedName("personality_id") val personalityId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("type") val type: String

)
