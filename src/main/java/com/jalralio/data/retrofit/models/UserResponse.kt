/*
 * Gson fills these properties from the JSON keys named in each SerializedName, so a property can
 * be renamed freely but its annotation string must still match the incoming key.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("email") val email: String,
    @SerializedName("verified") val verified: Boolean,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("profile_image") val profileImage: String
)
