/*
 * Reads a story redirect's id, type and mapper type from JSON and hands them unchanged, in that
 * order, to the domain StoryRedirect.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.StoryRedirect

data class StoryRedirectResponse(
        @SerializedName("story_id") private val storyId: Long,
        @SerializedName("type") private val type: String,
        @SerializedName("mapper_type") private val mapperType: String) {

    fun toStoryRedirect() = StoryRedirect(storyId, type, mapperType)
}
