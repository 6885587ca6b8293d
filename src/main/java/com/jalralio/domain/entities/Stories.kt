/*
 * Holds one story's identity, author details, text links, promo images, tags, media, poll and
 * related stories. Every property is read-only except poll.
 */
package com.jalralio.domain.entities

 /**
  * images and title may be null, while hacks and recommendedStories may not.
  */
 data class Stories(
 	 val storyId: Long,
	 val type: String,
	 val author: String,
	 val authorName: String,
	 val authorDescription: String,
	 val authorPicture: String,
	 val title: String?,
	 val headline: String,
	 val shortDescription: String,
	 val storyTextUrl: String,
	 val promoLarge: String,
	 val promoTall: String,
	 val pubDatetime: String,
	 val personality: String,
	 val personalityPicture: String,
	 val primaryTag: String,
	 val slug: String,
	 val images: List<ImageStory>?,
	 var poll: Poll?,
	 val hacks: List<String>,
	 val url: String,
	 val recommendedStories: List<RecommendedStory>,
	 val subCategorySlug: String,
	 val category: String,
	 val thumb: String,
	 val colorCode: String
 )
