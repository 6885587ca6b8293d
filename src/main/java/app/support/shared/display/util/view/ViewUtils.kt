/*
 * Gives the poll card an object with app.util's view helpers. Each member forwards to the
 * top-level function of the same job.
 */
package app.support.shared.display.util.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.hide as hideView
import app.util.show as showView
import app.view.BaseView

/** The view helpers of app.util (ViewUtils.kt) under the name the poll card calls them by. */
object ViewUtils {
    fun isNetworkAvailable(context: Context?): Boolean = app.util.isNetworkAvailable(context)

    fun showToast(context: Context?, message: String?) = app.util.showMessage(context, message)

    /**
     * The textSize setter reads the value in scaled pixels (sp), so 16 gives 16sp.
     */
    fun setTextSize(textView: TextView, size: Int) {
        textView.textSize = size.toFloat()
    }

    /**
     * The view becomes GONE and gives up its space. show makes it VISIBLE.
     */
    fun hide(view: View) = view.hideView()

    fun show(view: View) = view.showView()

    /**
     * An errorRes of 0 is passed on as an unset placeholder.
     */
    fun loadImage(imageProvider: BaseView, url: String, imageView: ImageView, errorRes: Int = 0) =
        app.util.loadImage(imageProvider, url, imageView, errorRes)

    /**
     * Math.round on the float, so 33.5f gives 34 and 33.4f gives 33.
     */
    fun roundPercent(value: Float): Int = app.util.roundPercent(value)
}
