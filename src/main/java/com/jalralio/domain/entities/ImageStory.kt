/*
 * Immutable value bundling three strings: a picture path, caption and source.
 */
package com.jalralio.domain.entities

data class ImageStory(
    val picturePath: String, val pictureCaption: String, val pictureSource: String
)
