/*
 * Generic JSON envelope: a status flag plus a nullable payload, error and message, each mapped
 * from its named key.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class ApiResponseWrapper<T>(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: T?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("message")
    val message: String?
)
