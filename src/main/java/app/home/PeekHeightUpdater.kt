/*
 * Runnable that reverses the offline layout that NetworkStatusCallback.onLost applies to
 * HomeActivity. It lowers the peek height back to the matching normal value and takes back the 26
 * dp added to the floating ads' bottom margin. It also hides the status banner unless the
 * transparent view is still visible. It touches views, so it has to run on the main thread.
 */
package app.home

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.dpToPx
import app.util.hide
import app.util.isVisible
import app.util.show
import com.jalralio.R
import com.jalralio.ui.home.HomeActivity

class PeekHeightUpdater(val activity: HomeActivity) : Runnable {
    override fun run() {

        // Drop the extra offline height from the peek height again.
        if (activity.findViewById<TextView>(R.id.tv_network_status) != null &&
            activity.peekHeight == activity.resources.getDimension(R.dimen.video_peek_height_without_bottom_nav)
                .toInt() +
            activity.resources.getDimension(R.dimen.video_peek_height_on_offline).toInt()
        ) {
            // Example: a peek height equal to the no-bottom-nav height plus the offline height
            // returns to the no-bottom-nav height. A value that matches neither sum is left
            // unchanged.
            activity.bottomSheetBehavior?.setPeekHeight(
                activity.resources.getDimension(R.dimen.video_peek_height_without_bottom_nav)
                    .toInt()
            )
        } else if (activity.findViewById<TextView>(R.id.tv_network_status) != null &&
            activity.peekHeight == activity.resources.getDimension(R.dimen.video_peek_height_with_bottom_nav)
                .toInt() + activity.resources.getDimension(R.dimen.video_peek_height_on_offline)
                .toInt()
        ) {
            activity.bottomSheetBehavior?.setPeekHeight(
                activity.resources.getDimension(R.dimen.video_peek_height_with_bottom_nav)
                    .toInt()
            )
        }
        // Subtracts the same 26 dp that onLost adds, and only while the banner is visible, which
        // is the condition onLost used when adding it.
        if (activity.findViewById<TextView>(R.id.tv_network_status).isVisible()) {
            val layoutParams: CoordinatorLayout.LayoutParams =
                activity.findViewById<ConstraintLayout>(R.id.clFloatingAds).layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.bottomMargin -= dpToPx(26f).toInt()
            activity.findViewById<ConstraintLayout>(R.id.clFloatingAds)
                ?.setLayoutParams(layoutParams)
        }

        // The banner stays up while the transparent view is visible. If tv_network_status is
        // absent, the ?. call skips the hide.
        if (!activity.findViewById<FrameLayout>(R.id.transparent_view).isVisible())
            activity.findViewById<TextView>(R.id.tv_network_status)
                ?.hide()

    }
}
