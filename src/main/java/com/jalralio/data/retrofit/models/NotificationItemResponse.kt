/*
 * Carries one notification as Gson decodes it: title, body, mapper type and id, section type and
 * creation time as text, plus optional image, debate, breaking-news, parent-comment and
 * section-type-id values.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * Only the nullable fields admit absent keys safely; mapper id is a String here, unlike the Long
 * ids in story responses.
 */
data class NotificationItemResponse(
    @SerializedName("title") val title                                   : String,
    @SerializedName("body") val body                                     : String,
    @SerializedName("mapper_type") val mapperType                        : String,
    @SerializedName("image") val image                                   : String?,
    @SerializedName("mapper_id") val mapperId                            : String,
    @SerializedName("section_type") val sectionType                      : String,
    @SerializedName("debate_id") val debateId                            : String?,
    @SerializedName("breaking_news_url") val breakingNewsUrl             : String?,
    @SerializedName("created_on") val createdOn                          : String,
    @SerializedName("parent_comment_id") val parentCommentId             : String?,
    @SerializedName("section_type_id") val sectionTypeId                 : String?
)
