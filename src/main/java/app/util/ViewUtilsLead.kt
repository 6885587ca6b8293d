@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.common.AnimatorEndListener
import app.di.EmptyModule
import app.support.RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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
