/*
 * Holds a picture's path, caption and source, bound by Gson from snake_case JSON keys.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

data class ImageStoryResponse(@SerializedName("picture_path") val picturePath:String,@SerializedName("picture_caption") val pictureCaption:String,
                              @SerializedName("picture_source") val pictureSource:String)
