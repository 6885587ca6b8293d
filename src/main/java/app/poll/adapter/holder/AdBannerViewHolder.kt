/*
 * Implements AdHolder for the banner row by showing or hiding the ad card and destroying the ad
 * view that PollAdapter adds as the container's second child.
 */
package app.poll.adapter.holder

import app.util.hide
import app.util.show
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalralio.mvp.view.ad.AdHolder
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.android.synthetic.main.adapter_interact_banner_ad.view.*

class AdBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AdHolder {

    override fun setAdVisible(visible: Boolean) {
        if (visible) {
            itemView.cvParentAd.show()
        } else {
            itemView.cvParentAd.hide()
        }
    }

    // Destroys only when a second child exists and is an ad view, so a holder whose ad was never
    // created is left alone.
    override fun destroy() {
        if (itemView.llParentAd.childCount > 1
            && itemView.llParentAd.getChildAt(1) is AdManagerAdView
        ) {
            (itemView.llParentAd.getChildAt(1) as AdManagerAdView).destroy()
        }
    }
}
