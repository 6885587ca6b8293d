@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.content.Context
import android.content.res.Configuration
import androidx.viewpager.widget.ViewPager
import app.common.PageSelectedListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** True when the system is in night mode; null without a context. */
fun isDarkMode(context: Context?): Boolean? =
    context?.let { (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }

/**
 * An API date ("yyyy-MM-dd HH:mm:ss") as the story pages show it, e.g. "05 Mar, 2021 10:30 AM", with month
 * names in [language]. A date that does not parse is returned as it is.
 */
fun formatDate(date: String, language: String): String = try {
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date)
        ?.let { SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale(language)).format(it) } ?: date
} catch (e: ParseException) {
    date
}

/** Calls [onSelected] with the position of each page selected; returns the listener it added. */
fun ViewPager.onPageSelected(onSelected: (Int) -> Unit): ViewPager.OnPageChangeListener =
    PageSelectedListener(onSelected).also { addOnPageChangeListener(it) }
