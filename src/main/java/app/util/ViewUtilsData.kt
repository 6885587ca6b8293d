@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.text.format.DateUtils
import com.jalralio.data.retrofit.models.MetaResponse
import com.jalralio.data.retrofit.models.RecommendedStoryResponse
import com.jalralio.domain.entities.MetaData
import com.jalralio.domain.entities.RecommendedStory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Date format of the API's pub_datetime fields. */
private const val API_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * Turns an API publish date into the elapsed-time text the cards show ("5 hours ago"). A date
 * that is null or does not match [inputPattern] gives "", which the cards treat as "no date".
 * A pattern ending in a literal 'Z' is read as UTC, any other in the device's zone.
 */
@JvmOverloads
fun timeElapsed(date: String?, inputPattern: String = API_DATE_PATTERN): String {
    if (date.isNullOrEmpty()) return ""
    val format = SimpleDateFormat(inputPattern, Locale.ENGLISH)
    if (inputPattern.endsWith("'Z'")) format.timeZone = TimeZone.getTimeZone("UTC")
    val time = try {
        format.parse(date)?.time
    } catch (e: ParseException) {
        null
    } ?: return ""
    return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}

/** The video to play: the portrait one when the story has it, else the landscape one. */
fun pickVideoPath(portrait: String?, landscape: String?): String =
    if (!portrait.isNullOrEmpty()) portrait else landscape ?: ""

fun MetaResponse.toMetaData(): MetaData = MetaData(isLastPage)

fun RecommendedStoryResponse.toRecommendedStory(): RecommendedStory = RecommendedStory(storyId, type, headline)
