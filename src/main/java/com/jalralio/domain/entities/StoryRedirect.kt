/*
 * Immutable value pairing a story id with two string type tags.
 */
package com.jalralio.domain.entities

data class StoryRedirect(val storyId: Long, val type: String, val mapperType: String)
