/*
 * Ad row of a RecyclerView list that, through the AdHolder calls, shows or hides the ad card and
 * releases an AdManagerAdView placed in the row's inner layout.
 */
package app.feed.holder

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.res.ViewIds
import app.util.hide
import app.util.show
import com.jalralio.mvp.view.ad.AdHolder

class AdViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), AdHolder {

    override fun setAdVisible(isVisible: Boolean) {
        if (isVisible) itemView.findViewById<CardView>(ViewIds.cvParentAd).show()
        else itemView.findViewById<CardView>(ViewIds.cvParentAd).hide()
    }

    override fun destroy() {
        // The ad view is looked for only at index 1 of the inner layout, so a layout with one
        // child or none holds no ad and nothing is released.
        if (itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1) {
            if (itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) is AdManagerAdView) {
                (itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView).destroy()
                (itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView).setAdListener(
                    null
                )
            }
        }
    }
}
