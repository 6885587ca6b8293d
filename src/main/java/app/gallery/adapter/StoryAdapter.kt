/*
 * Lays out a story feed in a RecyclerView with banner ad rows at positions 0 and 5 among the story
 * cards, and a loader that may take the row at storyCount + 1. getItemCount, getItemViewType and
 * onBindViewHolder must agree on that layout: each story row reads items at its position minus the
 * banners above it. Story rows get StoryActionListener handlers that reach the presenter back
 * through this adapter. Ad rows share one lazily built AdManagerAdRequest, put an AdManagerAdView
 * at index 1 of llParentAd, and record load outcomes in presentationModel.selections. They are
 * paused and resumed as they leave and enter the window.
 */
package app.gallery.adapter

import app.feed.holder.AdViewHolder
import app.feed.holder.BigCardHolder
import app.res.ViewIds
import app.shows.presenter.StoryPresenter
import app.ui.story.ItemViewHolder
import app.view.BaseView
import app.feed.view.HeroItemViewHolder
import app.main.ui.view.shows.StoryView
import app.util.hide
import app.util.show
import com.jalralio.mvp.view.ad.AdHolder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalralio.R

/**
 * presenter supplies the items, counts, ad unit ids and config for every row; imageProvider is
 * handed to each BigCardHolder.
 */
class StoryAdapter(
    val presenter: StoryPresenter,
    val imageProvider: BaseView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the ad view most recently inserted by onBindViewHolder; being lateinit, it throws if
     * read before the first ad view is created.
     */
    lateinit var adView: AdManagerAdView
    /**
     * Built on the first ad bind and reused for every later ad row, so slug or language changes
     * after that are not sent unless this is set back to null.
     */
    var adRequest: AdManagerAdRequest? = null

    /**
     * The stories plus the banner rows among them: none without stories, the one at position 0
     * for up to 4 stories, and also the one at position 5 from 5 stories on.
     */
    override fun getItemCount(): Int {
        // For example, 3 stories give 4 rows (banner, stories 0 to 2), and 10 stories give 12
        // rows: banner, stories 0 to 3, banner at 5, stories 4 to 9.
        val listSize = presenter.storyCount + 2
        return when {
            listSize <= 2 -> {
                presenter.storyCount
            }
            listSize - 2 > 4 -> {
                listSize
            }
            else -> listSize - 1
        }
    }

    // View types: 6 = loader, 5 = banner ad, 0 = big card
    override fun getItemViewType(position: Int): Int {
        // storyCount + 1 is the last row only when there are more than 4 stories; with 10 stories,
        // row 11 becomes the loader in place of story 9 whenever hasError is false.
        if (position == (presenter.storyCount + 1)) {
            var hasError = true
            // If reading hasError throws, it stays true and the row falls through to the banner or
            // card check.
            try {
                hasError = presenter.presentationModel.hasError
            } catch (e: Exception) {
            }
            if (!hasError) {
                return 6
            }
        }
        return if (position == 0 || position == 5) {
            5
        } else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BigCardHolder) {
            // Removes the banner rows above this position: one for positions 1 to 4 and two after
            // position 5, so position 3 reads item 2 and position 7 reads item 5.
            var newpos: Int
            newpos = if (position > 4) {
                position - 2
            } else {
                position - 1
            }

            (holder as HeroItemViewHolder).run {
                presenter.presentationModel.run {
                    if (items.isNotEmpty()) {
                        items[newpos].let { storyItem ->

                            // Updating component information
                            setColor(storyItem.colorCode)
                            setHeadlineColor(ContextCompat.getColor(holder.itemView.context, R.color.headline))

                            // Updating headline value
                            if (storyItem.title.isNullOrEmpty()) {
                                val headline = storyItem.headline
                                setHeadline(headline)
                            } else {
                                storyItem.title?.let {
                                    setHeadline(it)
                                }
                            }

                            // Only type "V" passes true; any other type passes false.
                            setPlayIconVisible(items[newpos].type == "V")

                            // The image and its thumbnail: promoLarge under the large and the small
                            // stories promo folders.
                            bindPromo(presenter.configProvider.storiesPromoLargeUrl + storyItem.promoLarge, presenter.configProvider.storiesPromoSmallUrl + storyItem.promoLarge)
                            // With an empty date setPublishDate is not called, so a recycled
                            // holder keeps whatever date it showed before.
                            if (storyItem.pubDatetime.isNotEmpty()) {
                                setPublishDate(storyItem.pubDatetime)
                            }
                        }
                    }
                }
            }
            // Both listeners carry newpos, the items index rather than the adapter position, and
            // cast this adapter back to reach the presenter.
            holder.itemView.setOnClickListener(StoryActionListener(0, newpos, this))
            val shareImage: AppCompatImageView = holder.itemView.findViewById(ViewIds.ivShare)
            shareImage.setOnClickListener(StoryActionListener(1, newpos, this))
        } else if (holder is AdViewHolder && !TextUtils.isEmpty(presenter.getAdUnitId(position)) && presenter.configProvider.isAdEnabled()) {
            // Ad rows are bound only with a non-empty unit id for the position and ads enabled.
            // isAdViewAdded marks that the ad view was made during this bind, so the listener
            // below is attached once per holder.
            var isAdViewAdded = false
            if (adRequest == null) {
                val publisherAdRequest = AdManagerAdRequest.Builder()
                publisherAdRequest.addCustomTargeting(
                    "devicetype", "Android App"
                )
                publisherAdRequest.addCustomTargeting(
                    "category", presenter.presentationModel.slug
                )
                // domain is sent as an empty string when no view is attached, otherwise as English
                // or Hindi from isEnglish.
                var locationStr = ""
                if (presenter.mvpView != null) {
                    locationStr = if ((presenter.mvpView as StoryView).isEnglish()) {
                        "English"
                    } else {
                        "Hindi"
                    }
                }
                publisherAdRequest.addCustomTargeting(
                    "domain", locationStr
                )
                adRequest = publisherAdRequest.build()
            }
            // A layout holding only its first child gets a new MEDIUM_RECTANGLE ad view at index 1
            // with this position's unit id. A recycled holder already has two children and keeps
            // the view, unit id and listener from its first bind.
            if ((holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount == 1) {
                adView = AdManagerAdView((holder as AdViewHolder).itemView.context)
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                adView.setAdUnitId(presenter.getAdUnitId(position))
                (holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).addView(adView, 1)
                isAdViewAdded = true
            }
            // The listener captures this bind's position, so its selections updates go to that
            // position even after the holder is reused. Codes written: 1 on load, 2 on failure, 3
            // on close; load shows cvParentAd, the other two hide it.
            if ((holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount == 2 && isAdViewAdded) {
                (holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1)
                    .let { adView1 ->
                        (adView1 as AdManagerAdView).setAdListener(object : AdListener() {
                            override fun onAdClosed() {
                                (holder as AdViewHolder).itemView.findViewById<CardView>(ViewIds.cvParentAd).hide()
                                // Exceptions from the selection update or the view callback are
                                // dropped; the card is already hidden either way.
                                try {
                                    presenter.presentationModel.selections.put(position, 3)
                                    (presenter.mvpView as StoryView?)?.onAdClosed(position)
                                } catch (e: Exception) {
                                }
                            }

                            override fun onAdLoaded() {
                                (holder as AdViewHolder).itemView.findViewById<CardView>(ViewIds.cvParentAd).show()
                                presenter.presentationModel.selections.put(position, 1)
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                (holder as AdViewHolder).itemView.findViewById<CardView>(ViewIds.cvParentAd).hide()
                                presenter.presentationModel.selections.put(position, 2)
                            }
                        })
                    }
            }
            (holder as AdHolder).run {
                try {
                    // Visibility follows isItemSelected for this position; if that throws, the
                    // trace is printed and visibility is left unchanged.
                    setAdVisible(presenter.presentationModel.isItemSelected(position))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val adView1 = (holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1)
            // isLoading is true while a request is in flight. loadAd runs only when none is and
            // getCachedValue for this position is not 1, using the shared adRequest.
            val isAdLoaded = (adView1 as AdManagerAdView).isLoading
            if (!isAdLoaded) {
                if (presenter.getCachedValue(position) == 1) {// ad loaded from cache
                } else {
                    adRequest?.let { request ->
                        val adView2 = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                        adView2.loadAd(request)
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            // Two or more children means onBindViewHolder has already inserted the ad view at
            // index 1.
            if ((holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1) {
                val isAdLoaded =
                    ((holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView).isLoading
                if (isAdLoaded) {
                    // ad loaded
                } else {
                    // Only views with cached value 1 whose b() is false are resumed here; detach
                    // pauses them under the same test.
                    if (presenter.getCachedValue(holder.getAdapterPosition()) == 1) {
                        val adView1 = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                        adView1.resume()
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if ((holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1) {
                val isAdLoaded =
                    ((holder as AdViewHolder).itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView).isLoading
                if (isAdLoaded) {
                    // ad loaded
                } else {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the item is
                    // gone, and the lookup then runs with -1.
                    if (presenter.getCachedValue(holder.getAdapterPosition()) == 1) {
                        val adView1 = holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                        adView1.pause()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // create a new view
        return when (viewType) {
            // Type ids come from getItemViewType; any other value also gets a big card.
            5 -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_banner_ad, parent, false
                )
            )
            0 -> BigCardHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_big_card, parent, false
                ), imageProvider
            )
            6 -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_loader, parent, false
                )
            )
            else -> BigCardHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_big_card, parent, false
                ), imageProvider
            )
        }

    }
}
