/*
 * Titled news section holding its stories; mapper fields and url are nullable.
 */
package com.jalralio.domain.entities

data class NewsSectionItem(
        val title:String,
        val mapper_type: String?,
        val mapper_id: Long?,
        val url:String?,
        val stories: List<NewsHeroesItem>
)
