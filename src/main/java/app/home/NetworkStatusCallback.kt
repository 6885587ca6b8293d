/*
 * Reacts to connectivity changes for HomeActivity. When a network becomes available it calls
 * showOnlineStatus. When the network is lost it shows an offline banner, lifts the floating ads
 * above it, locks the bottom sheet and enlarges the peek height. ConnectivityManager may call
 * these methods off the main thread, so each body is posted with runOnUiThread. PeekHeightUpdater
 * reverses the margin and peek-height changes made in onLost.
 */
package app.home

import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.util.dpToPx
import app.util.hide
import app.util.isVisible
import app.util.show
import com.jalralio.R
import com.jalralio.base.LockableBottomSheetBehavior
import com.jalralio.ui.home.HomeActivity

class NetworkStatusCallback(val activity: HomeActivity) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        activity.runOnUiThread {
            activity.showOnlineStatus()
        }
    }

    override fun onLost(network: Network) {

        activity.runOnUiThread {
            // Drops every pending runnable and message on the activity's handler, so nothing
            // already queued there runs after the offline state is applied.
            activity.handler?.removeCallbacksAndMessages(null)
            activity.findViewById<TextView>(R.id.tv_network_status)?.text =
                activity.getString(R.string.you_are_currently_offline)
            activity.findViewById<TextView>(R.id.tv_network_status)?.setBackgroundColor(
                ContextCompat.getColor(activity, R.color.grey)
            )
            activity.findViewById<TextView>(R.id.tv_network_status)?.show()
            activity.findViewById<FrameLayout>(R.id.transparent_view)?.show()
            // Right after show() this is true whenever the banner exists. Each call adds 26 dp
            // here, and PeekHeightUpdater subtracts the same amount.
            if (activity.findViewById<TextView>(R.id.tv_network_status).isVisible()) {
                // Lift the floating ads above the offline banner.
                val layoutParams: CoordinatorLayout.LayoutParams =
                    activity.findViewById<ConstraintLayout>(R.id.clFloatingAds)
                        .layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.bottomMargin += dpToPx(26f).toInt()
                activity.findViewById<ConstraintLayout>(R.id.clFloatingAds)
                    ?.setLayoutParams(layoutParams)
            }

            (activity.bottomSheetBehavior as LockableBottomSheetBehavior<View>).locked = true
            // The peek height grows only when it exactly equals one of the two normal heights.
            // Example: with the bottom-nav height, it becomes that height plus the offline height.
            // A value already raised matches neither case, so repeated losses do not add the
            // offline height twice.
            if (activity.findViewById<TextView>(R.id.tv_network_status) != null &&
                activity.peekHeight == activity.resources.getDimension(R.dimen.video_peek_height_without_bottom_nav)
                    .toInt()
            ) {
                activity.bottomSheetBehavior?.setPeekHeight(
                    activity.resources.getDimension(R.dimen.video_peek_height_without_bottom_nav)
                        .toInt() +
                            activity.resources.getDimension(R.dimen.video_peek_height_on_offline)
                                .toInt()
                )
            } else if (activity.findViewById<TextView>(R.id.tv_network_status) != null &&
                activity.peekHeight == activity.resources.getDimension(R.dimen.video_peek_height_with_bottom_nav)
                    .toInt()
            ) {
                activity.bottomSheetBehavior?.setPeekHeight(
                    activity.resources.getDimension(R.dimen.video_peek_height_with_bottom_nav)
                        .toInt() +
                            activity.resources.getDimension(R.dimen.video_peek_height_on_offline)
                                .toInt()
                )
            }
        }
    }
}
