/*
 * Builds the rows of a list that mixes banner ads, an optional hero shows row and large promo
 * items for channels, all drawn from the presenter's presentation model. getItemViewType picks a
 * layout from the position, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * either fills a promo item from the model's channel list or creates and loads an ad view. Ad
 * listener callbacks write each ad's state into the model's indexMap, and every later bind reads
 * it back to decide visibility. One ad request is built on first use and shared by all ad rows,
 * while the attach and detach hooks resume or pause existing ad views.
 */
package app.shows.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalralio.mvp.view.ad.AdHolder
import app.feed.holder.AdViewHolder
import app.shows.presenter.HeroShowsPresenter
import app.ui.episodes.HeroShowsHolder
import app.mvp.view.shows.HeroView
import app.ui.episodes.PromoItemHolder
import app.view.BaseView
import app.util.hide
import app.util.show
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalralio.R

/**
 * The presenter supplies the model, ad ids, span sizes, config and the view used for navigation;
 * imageProvider is handed to the hero and promo holders.
 */
class HeroShowsAdapter(
    val presenterListing: HeroShowsPresenter,
    val imageProvider: BaseView,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on the first ad bind that creates an ad view and then reused for every later load; it
     * stays null until an ad row with a nonempty ad id is bound while ads are enabled.
     */
    var adRequest: AdManagerAdRequest? = null

    // View types: 3 = hero shows row, 5 = banner ad, 0 = promo item
    override fun onCreateViewHolder(parent: ViewGroup, typeView: Int): RecyclerView.ViewHolder =
        when (typeView) {
            3 -> HeroShowsHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_hero_shows, parent, false),
                presenterListing,
                imageProvider
            )
            5 -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_banner_ad, parent, false)
            )
            // Type 0 and any unknown type both get the large promo layout.
            0 -> PromoItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_promo_large, parent, false), imageProvider
            )
            else -> PromoItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_promo_large, parent, false), imageProvider
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // Maps the adapter position to a model index by skipping the ad rows above it:
                // position 2 gives 1, since only the ad at 0 is above, and position 4 gives 2,
                // since the ads at 0 and 3 are above.
                val positionIndex = when {
                    position < 3 -> position - 1
                    else -> position - 2
                }
                presenterListing.run {
                    (holder as PromoItemHolder).apply {
                        setHeadline(presentationModel.getChannelName(positionIndex))
                        setPlayIconVisible(false)
                        // The channel list is indexed by positionIndex minus the model's offset,
                        // so with offset 1, position 2 reads channel 0; a missing wrapper or promo
                        // path leaves only the base URL.
                        loadImage(
                            configProvider.channelsPromoLargeUrl + (presentationModel.channelWrapper?.channels?.get(
                                positionIndex - presentationModel.offset
                            )?.promoLarge ?: "")
                        )
                    }
                }
                (holder).itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        presenterListing.run {
                            // The index is recomputed from the current model at click time, and
                            // the wrapper is asserted non-null, so a click needs the channel list
                            // to be loaded.
                            val channelId =
                                presentationModel.channelWrapper!!.channels[
                                    positionIndex - presentationModel.offset
                                ].channelId
                            (mvpView as HeroView?)?.openChannelShow(
                                channelId,
                                "Show-" + presentationModel.getChannelName(positionIndex),
                                presentationModel.channelWrapper!!.channels[
                                    positionIndex - presentationModel.offset
                                ].url
                            )
                        }
                    }
                })
            }
            5 -> {
                // Ad rows do nothing unless the presenter has an ad id for this position and the
                // config enables ads.
                if (!TextUtils.isEmpty(presenterListing.getAdId(position)) && presenterListing.configProvider.isAdEnabled()) {
                    var isAdShouldBeLoaded = false
                    // The ad container holds one child until an ad view is added, so a count of
                    // one marks a holder without an ad view yet; the new view becomes the second
                    // child, which later code reads with getChildAt(1).
                    if ((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).childCount == 1) {
                        val parentLayout =
                            holder.itemView.findViewById(R.id.llParentAd) as LinearLayout
                        val adView = AdManagerAdView(holder.itemView.context)
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                        adView.setAdUnitId(presenterListing.getAdId(position))
                        parentLayout.addView(adView)
                        // The targeting uses the model's slug and a domain value chosen from the
                        // view's login state; with no view, the domain is empty.
                        if (adRequest == null) {
                            val builder = AdManagerAdRequest.Builder()
                            builder.addCustomTargeting("devicetype", "Android App")
                            builder.addCustomTargeting("category", presenterListing.presentationModel.slug)
                            builder.addCustomTargeting(
                                "domain",
                                (presenterListing.mvpView as HeroView?)?.let {
                                    if (it.isLoggedIn()) "English" else "Hindi"
                                } ?: ""
                            )
                            adRequest = builder.build()
                        }
                        // Only a freshly created ad view gets a listener, so a rebound holder
                        // keeps the listener from its first bind.
                        isAdShouldBeLoaded = true
                    }
                    if ((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).childCount == 2 && isAdShouldBeLoaded) {
                        val adView = (holder.itemView.findViewById(R.id.llParentAd) as LinearLayout)
                            .getChildAt(1) as AdManagerAdView
                        adView.setAdListener(object : AdListener() {
                            // Records state 1 under this position so that later binds show the ad,
                            // and reveals the card.
                            override fun onAdLoaded() {
                                (holder.itemView.findViewById(R.id.cvParentAd) as CardView).show()
                                presenterListing.run {
                                    presentationModel.indexMap.put(
                                        position,
                                        1
                                    )
                                }
                            }

                            // State 2 marks a failed load; the card is hidden, and later binds
                            // keep the ad hidden.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                (holder.itemView.findViewById(R.id.cvParentAd) as CardView).hide()
                                presenterListing.run {
                                    presentationModel.indexMap.put(
                                        position,
                                        2
                                    )
                                }
                            }

                            // State 3 marks a closed ad; after hiding the card, the hero view is
                            // asked to refresh this row.
                            override fun onAdClosed() {
                                (holder.itemView.findViewById(R.id.cvParentAd) as CardView).hide()
                                presenterListing.run {
                                    try {
                                        presentationModel.indexMap.put(
                                            position,
                                            3
                                        )
                                        (mvpView as HeroView?)?.refreshItem(position)
                                    } catch (e: Exception) {
                                        // a failed reload of the cached item is ignored
                                    }
                                }
                            }
                        })
                    }
                    // only a loaded ad (state 1) is shown
                    (holder as AdHolder).setAdVisible(
                        presenterListing.presentationModel.indexMap[position] == 1
                    )
                    // A new load starts only when the view is idle and the span size is not 1; for
                    // span size 1, the attach and detach hooks resume or pause the view.
                    if (!((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).getChildAt(1) as AdManagerAdView).isLoading && presenterListing.getSpanSize(
                            position
                        ) != 1
                    ) {
                        val request = adRequest
                        // Without a cached request, no load is made.
                        if (null != request) {
                            val adView = (holder.itemView.findViewById(R.id.llParentAd) as LinearLayout)
                                .getChildAt(1) as AdManagerAdView
                            adView.loadAd(request)
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions 0 and 3 are always ads; position 1 is the hero row only when the model's offset is
     * 1, and otherwise it is a promo item like every remaining position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            1 -> {
                return if (presenterListing.presentationModel.offset == 1) 3 else 0
            }
            0, 3 -> {
                5
            }
            else -> 0
        }
    }

    /**
     * Resumes an existing, idle ad view when its row comes back into view, only for span size 1;
     * holders whose container still has one child are skipped.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if ((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).childCount > 1) {
                if (!((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).getChildAt(1) as AdManagerAdView).isLoading && presenterListing.getSpanSize(
                        holder.adapterPosition
                    ) == 1
                ) {
                    ((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).getChildAt(1) as AdManagerAdView).resume()
                }
            }
        }
    }

    /**
     * Mirrors the attach hook: it pauses the same kind of ad view when its row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if ((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).childCount > 1) {
                if (!((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).getChildAt(1) as AdManagerAdView).isLoading && presenterListing.getSpanSize(
                        holder.adapterPosition
                    ) == 1
                ) {
                    ((holder.itemView.findViewById(R.id.llParentAd) as LinearLayout).getChildAt(1) as AdManagerAdView).pause()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds both ad rows once the presenter has more than two items, and otherwise only the
        // first ad: 3 items give 5 rows, 2 give 3, and 0 gives 1, which is just the ad at position
        // 0.
        return if (presenterListing.itemCount > 2) presenterListing.itemCount + 2 else if (presenterListing.itemCount >= 0) presenterListing.itemCount + 1 else presenterListing.itemCount + 1
    }
}
