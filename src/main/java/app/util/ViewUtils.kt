@file:JvmName("ViewUtils")

package app.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.text.format.DateUtils
import android.util.DisplayMetrics
import app.common.AfterTextWatcher
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.common.AnimatorEndListener
import app.common.PageSelectedListener
import app.di.EmptyModule
import app.support.RxSchedulers
import com.jalralio.data.retrofit.models.MetaResponse
import com.jalralio.data.retrofit.models.RecommendedStoryResponse
import com.jalralio.domain.entities.MetaData
import com.jalralio.domain.entities.RecommendedStory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The density bucket of the screen ("ldpi" ... "xxxhdpi"): the storage folder holding the image
 * size made for that density.
 */
fun densityFolder(context: Context): String {
    val dpi = context.resources.displayMetrics.densityDpi
    return when {
        dpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
        dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
        dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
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

/** The text read as HTML (tags become styling, entities become characters). */
fun String?.toHtml(): CharSequence = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Makes the view invisible while it keeps its place in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** True when the device has a network connection that reaches the internet. */
fun isNetworkAvailable(context: Context?): Boolean {
    val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

/** Shows the message briefly at the bottom of the screen. */
fun showMessage(context: Context?, message: String?) {
    if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Hides the soft keyboard of the activity's focused view. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the soft keyboard shown for [view]'s window. */
fun hideKeyboard(context: Context?, view: View) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** A vote share as the whole percent shown on a poll bar; an undefined share (no votes) is 0. */
fun roundPercent(value: Float): Int = Math.round(value)

/** Puts [fragment] in the container [containerId], in place of what it holds. */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).commit()
}

/** True when the system is in night mode; null without a context. */
fun isDarkMode(context: Context?): Boolean? =
    context?.let { (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }

/**
 * An API date ("yyyy-MM-dd HH:mm:ss") as the story pages show it, e.g. "05 Mar, 2021 10:30 AM", with month
 * names in [language]. A date that does not parse is returned as it is.
 */
fun formatDate(date: String, language: String): String = try {
    SimpleDateFormat(API_DATE_PATTERN, Locale.ENGLISH).parse(date)
        ?.let { SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale(language)).format(it) } ?: date
} catch (e: ParseException) {
    date
}

/** Calls [onSelected] with the position of each page selected; returns the listener it added. */
fun ViewPager.onPageSelected(onSelected: (Int) -> Unit): ViewPager.OnPageChangeListener =
    PageSelectedListener(onSelected).also { addOnPageChangeListener(it) }

/** Puts [fragment] in the container [containerId] under [tag], in place of what it holds. */
fun FragmentManager.replace(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}

/** The schedulers every use case runs with: work on io, results on the main thread. */
fun provide(module: EmptyModule): RxSchedulers = RxSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Runs [onEnd] once when the animation ends. */
fun doOnEnd(animator: Animator, onEnd: () -> Unit): Animator.AnimatorListener =
    AnimatorEndListener(onEnd).also { animator.addListener(it) }

/** The interpolator every splash animator starts with; a caller may set its own after it. */
fun prepareAnimator(animator: ObjectAnimator) {
    animator.interpolator = AccelerateDecelerateInterpolator()
}

/** Scales the view from [scaleFrom] to [scaleTo] while fading from [alphaFrom] to [alphaTo]; [reverse] plays it back and forth. */
fun scaleAnimator(view: View, duration: Int, scaleFrom: Float, scaleTo: Float, alphaFrom: Float, alphaTo: Float, reverse: Boolean): ObjectAnimator =
    ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, scaleFrom, scaleTo),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleFrom, scaleTo),
        PropertyValuesHolder.ofFloat(View.ALPHA, alphaFrom, alphaTo)).apply {
        this.duration = duration.toLong()
        if (reverse) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

/** Moves the view vertically from [from] to [to] px while fading from [alphaFrom] to [alphaTo]. */
fun moveAnimator(view: View, duration: Int, from: Float, to: Float, alphaFrom: Float, alphaTo: Float): ObjectAnimator =
    ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, to),
        PropertyValuesHolder.ofFloat(View.ALPHA, alphaFrom, alphaTo)).setDuration(duration.toLong())

/** Moves the view horizontally from [from] to [to] px while fading from [alphaFrom] to [alphaTo]. */
fun translateAnimator(view: View, from: Float, to: Float, duration: Int, alphaFrom: Float, alphaTo: Float): ObjectAnimator =
    ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, from, to),
        PropertyValuesHolder.ofFloat(View.ALPHA, alphaFrom, alphaTo)).setDuration(duration.toLong())

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View?.isVisible(): Boolean = this != null && visibility == View.VISIBLE

/** Loads [url] into [imageView] through the app's image loader, [placeholder] showing until it has loaded (0: the loader's default). */
fun loadImage(imageProvider: app.view.BaseView, url: String, imageView: android.widget.ImageView, placeholder: Int) {
    (imageProvider as app.view.ImageProvider).load(url, imageView, placeholder)
}

/** Lowercase hex SHA-256 of [text] in UTF-8 (the SDK's hashed feature keys and monitor password); "" for null. */
fun sha256(text: String?): String =
    if (text == null) "" else java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }

/** Opens a bottom sheet that is not open, and collapses an open one. */
fun BottomSheetBehavior<*>.toggle() {
    state = if (state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
}

/** Calls [onChanged] with the text after each change; returns the watcher it added. */
fun EditText.onTextChanged(onChanged: (String) -> Any?): TextWatcher = AfterTextWatcher(onChanged).also { addTextChangedListener(it) }
