/*
 * Feeds a RecyclerView of debates in which rows 0 and 3 are banner ads, rows 1 and 2 are large
 * header cards for the first two presenter items, and later rows use a list holder. Row count and
 * item data come from the presenter's presentationModel. Per-row ad state lives in
 * presentationModel.countsByKey, which the ad listeners write and binding reads. One
 * AdManagerAdRequest, built at construction, is reused for every ad load.
 */
package app.feed.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.AdViewHolder
import app.feed.holder.ArticleHolder
import app.feed.holder.DebateListViewHolder
import app.home.presenter.DebatePresenter
import app.res.ViewIds
import app.util.hide
import app.util.show
import app.view.BaseView
import com.jalralio.mvp.view.ad.AdHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalralio.R

class DebateFeedAdapter(val presenter: DebatePresenter, val imageProvider: BaseView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once in init and passed to every loadAd call, so its targeting reflects the
     * presenter's state at construction, not at load time.
     */
    var adRequest: AdManagerAdRequest?

    init {
        val builder = AdManagerAdRequest.Builder()
        builder.addCustomTargeting("devicetype", "Android App")
        val slug = presenter.presentationModel.slug
        builder.addCustomTargeting("category", slug)
        val mvpView = presenter.mvpView
        // With no view attached, the domain targeting value is empty rather than a language.
        val domain = if (mvpView != null) (if (mvpView.isEnglish()) "English" else "Hindi") else ""
        builder.addCustomTargeting("domain", domain)
        adRequest = builder.build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SHOW_ME -> ArticleHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_debate_header, parent, false), imageProvider)
            TYPE_BANNER -> AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_banner_ad, parent, false))
            else -> DebateListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_debate_previous_debate, parent, false), presenter, imageProvider)
        }
    }

    /**
     * The ad view, when present, is the second child of llParentAd (index 1), added in
     * onBindViewHolder. It is resumed only when it is not mid-load and the presenter reports 1 for
     * this row, the same value onAdLoaded stores.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1) {
                val adView = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                if (!adView.isLoading && presenter.getPositionValue(holder.adapterPosition) == 1) {
                    (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView).resume()
                }
            }
        }
    }

    /**
     * Pauses the same ad view under the same conditions when its row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1) {
                val adView = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                if (!adView.isLoading && presenter.getPositionValue(holder.adapterPosition) == 1) {
                    (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView).pause()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_SHOW_ME -> {
                // Header rows start at adapter position 1, so row 1 shows items[0] and row 2 shows
                // items[1].
                val pos = position - 1
                holder as ArticleHolder
                presenter.run {
                    val presentationModel = presentationModel
                    holder.loadBackground()
                    holder.setTag(presentationModel.items[pos].hashTag)
                    holder.setTitle(presentationModel.items[pos].question)
                    holder.setDate(presentationModel.items[pos].pubDatetime)
                    // The same promoLarge name is appended to both the versioned and the plain
                    // base URL from configProvider, and the colour code is passed alongside.
                    holder.bindImage(configProvider.debatesPromoLargeVersionedUrl + presentationModel.items[pos].promoLarge, configProvider.debatesPromoLargeUrl + presentationModel.items[pos].promoLarge, presentationModel.items[pos].colorCode)
                    holder.itemView.setOnClickListener { presenter.openDebate(pos) }
                }
            }
            // Matches TYPE_BANNER, so this branch binds ad rows 0 and 3.
            5 -> {
                // With ads disabled or an empty ad unit id for this row, nothing is bound and the
                // holder keeps whatever state it had.
                if (presenter.configProvider.isAdEnabled() && !TextUtils.isEmpty(presenter.getAdUnitId(position))) {
                    // A freshly inflated layout holds one child, so the ad view is created only
                    // then; a recycled holder reuses its existing ad view and its first ad unit
                    // id.
                    if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount == 1) {
                        val context = holder.itemView.context
                        val adView = AdManagerAdView(context)
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                        adView.setAdUnitId(presenter.getAdUnitId(position))
                        holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).addView(adView)
                    }
                    if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount == 2) {
                        val view = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                        // The listener is replaced on every bind, and each callback stores a state
                        // for the bound position in countsByKey: 1 loaded, 2 failed, 3 closed.
                        view.setAdListener(object : AdListener() {
                            override fun onAdClosed() {
                                holder.itemView.findViewById<CardView>(ViewIds.cvParentAd)!!.hide()
                                presenter.run {
                                    // Any exception from storing the closed state or notifying the
                                    // view is swallowed, and the card has already been hidden.
                                    try {
                                        presentationModel.countsByKey.put(position, 3)
                                        mvpView?.onAdClosed(position)
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                            override fun onAdLoaded() {
                                holder.itemView.findViewById<CardView>(ViewIds.cvParentAd)!!.show()
                                presenter.run {
                                    presentationModel.countsByKey.put(position, 1)
                                }
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                holder.itemView.findViewById<CardView>(ViewIds.cvParentAd)!!.hide()
                                presenter.run {
                                    presentationModel.countsByKey.put(position, 2)
                                }
                            }
                        })
                    }
                    val presentationModel = presenter.run { presentationModel }
                    holder as AdHolder
                    // Only a stored 1 makes the ad visible; any other value, including a missing
                    // entry, hides it.
                    presentationModel.countsByKey.get(position).let {
                        when (it) {
                            1 -> true
                            2 -> false
                            else -> false
                        }
                    }.let { holder.setAdVisible(it) }
                    val view = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                    // A load starts unless one is already in progress or the presenter reports 1
                    // for this position, the value stored on load.
                    if (!view.isLoading && presenter.getPositionValue(position) != 1) {
                        val request = adRequest
                        if (request != null) {
                            val view2 = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                            view2.loadAd(request)
                        }
                    }
                }
            }
            else -> {
                holder as DebateListViewHolder
                // List rows are bound only by resetting the holder, and no position is passed to
                // it.
                holder.resetList()
            }
        }
    }

    // Positions 0 and 3 are banner ads, 1 and 2 header rows, the rest list rows.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            1, 2, 3 -> if (position != 3) TYPE_SHOW_ME else TYPE_BANNER
            0 -> TYPE_BANNER
            else -> TYPE_LIST_ME
        }
    }

    /**
     * Adds one row for the leading banner and, once more than two items are visible, one more for
     * the banner at row 3. For example, 5 visible gives 7 rows (banners 0 and 3, headers 1 and 2,
     * list rows 4 to 6), 2 visible gives 3 rows, and 0 visible gives only the banner.
     */
    override fun getItemCount(): Int {
        return when {
            presenter.getVisibleCount() > 2 -> presenter.getVisibleCount() + 2
            presenter.getVisibleCount() >= 0 -> presenter.getVisibleCount() + 1
            else -> presenter.getVisibleCount() + 1
        }
    }

    /**
     * TYPE_BANNER must stay 5, because onBindViewHolder matches banner rows by that literal.
     */
    companion object {
        private const val TYPE_SHOW_ME = 1
        private const val TYPE_LIST_ME = 2
        private const val TYPE_BANNER  = 5
    }
}
