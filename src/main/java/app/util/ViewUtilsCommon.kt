@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.content.Context

/**
 * The density bucket of the screen ("ldpi" ... "xxxhdpi"): the storage folder holding the image
 * size made for that density.
 */
fun densityFolder(context: Context): String {
    val dpi = context.resources.displayMetrics.densityDpi
    return when {
        dpi <= 120 -> "ldpi"
        dpi <= 160 -> "mdpi"
        dpi <= 240 -> "hdpi"
        dpi <= 320 -> "xhdpi"
        dpi <= 480 -> "xxhdpi"
        else -> "xxxhdpi"
    }
}

/**
 * The width in pixels an image is shown at on this screen, as a path segment: the full screen
 * width, or half of it for the small promo.
 */
fun sizeFolder(context: Context, small: Boolean): String {
    val width = context.resources.displayMetrics.widthPixels
    return (if (small) width / 2 else width).toString()
}
