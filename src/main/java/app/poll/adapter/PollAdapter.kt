/*
 * Turns the presenter's paged poll data into a list with banner ads at positions 0 and 3 and polls
 * at every other position. getItemViewType and getItemCount fix this layout, and
 * onCreateViewHolder inflates the matching holder. For poll rows, onBindViewHolder fills the
 * holder from PagedPollState.polls; for ad rows, it creates an AdManagerAdView when the row has
 * none and loads it. Ad outcomes are written to PagedPollState.adStates by position and read back
 * on later binds. A single targeting request, built once at construction, is reused for every
 * load.
 */
package app.poll.adapter

import app.util.hide
import app.util.show
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.AdViewHolder
import app.feedback.view.FeedbackView
import app.model.paging.PagedPollState
import app.poll.adapter.holder.AdBannerViewHolder
import app.poll.adapter.holder.PollViewHolder
import app.polls.PollsPresenter
import app.view.BaseView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalralio.R
import kotlinx.android.synthetic.main.adapter_interact_banner_ad.view.*

class PollAdapter(private val presenter: PollsPresenter, private val imageProvider: BaseView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds the most recently created ad view and is overwritten on each creation; binds reach ad
    // views through the container's second child instead.
    private lateinit var adView: AdManagerAdView
    private var adRequest: AdManagerAdRequest? = null

    // When mvpView is null, the domain value is an empty string; a non-null view that is not a
    // FeedbackView makes this cast throw.
    init {
        val adRequestBuilder = AdManagerAdRequest.Builder()
        adRequestBuilder.addCustomTargeting("devicetype", "Android App")
        adRequestBuilder.addCustomTargeting("category", "polls")
        adRequestBuilder.addCustomTargeting(
            "domain",
            (presenter.mvpView as FeedbackView?)?.let {
                if (it.isEnglish()) "English" else "Hindi"
            } ?: ""
        )
        adRequest = adRequestBuilder.build()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdBannerViewHolder) {
            // Ads are set up only when the position has a non-empty ad unit and the config enables
            // ads; otherwise the holder is left untouched.
            if (!TextUtils.isEmpty(presenter.adSlugFor(position)) && presenter.configProvider.isAdEnabled()) {
                var adCreated = false
                // A count of one means only the layout's own child is present, so the ad view
                // becomes child index 1. A recycled holder already has two children and keeps the
                // ad unit and listener from the bind that created them.
                if (holder.itemView.llParentAd.childCount == 1) {
                    adView = AdManagerAdView(holder.itemView.context)
                    adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                    adView.adUnitId = presenter.adSlugFor(position)
                    holder.itemView.llParentAd.addView(adView)
                    adCreated = true
                }
                if (holder.itemView.llParentAd.childCount == 2 && adCreated) {
                    // ad state per position: 1 shown, 2 failed to load, 3 hidden
                    (holder.itemView.llParentAd.getChildAt(1) as AdManagerAdView).adListener =
                        object : AdListener() {
                            // Every callback writes to adStates under the position captured when
                            // this listener was attached.
                            override fun onAdClosed() {
                                holder.itemView.cvParentAd.hide()
                                // Any exception from the cast, the state write or the view
                                // callback is swallowed, so the card stays hidden.
                                try {
                                    (presenter.presentationModel as PagedPollState).adStates[position] = 3
                                    (presenter.mvpView as FeedbackView?)?.onAdUnavailable(position)
                                } catch (e: Exception) {
                                }
                            }

                            override fun onAdLoaded() {
                                holder.itemView.cvParentAd.show()
                                (presenter.presentationModel as PagedPollState).adStates[position] = 1
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                holder.itemView.cvParentAd.hide()
                                (presenter.presentationModel as PagedPollState).adStates[position] = 2
                            }
                        }
                }
                // The card shows only when this position last reported a successful load.
                holder.setAdVisible((presenter.presentationModel as PagedPollState).adStates[position] == 1)
                val childAt = holder.itemView.llParentAd.getChildAt(1) as AdManagerAdView
                // A load starts only when the view is idle and pollIdAt for this position is not
                // 1. Attach and detach require the value 1 instead.
                if (!childAt.isLoading
                    && presenter.pollIdAt(position) != 1
                ) {
                    adRequest?.let {
                        (holder.itemView.llParentAd.getChildAt(1) as AdManagerAdView).loadAd(it)
                    }
                }
            }
        } else if (holder is PollViewHolder) {
            // positions 0 and 3 hold ads, so poll indices are shifted
            val index = if (position < 3) position - 1 else position - 2
            // Example: position 1 maps to poll 0 and position 4 maps to poll 2, because position 3
            // is the second ad.
            holder.loadImage()
            holder.reset()
            presenter.run {
                // A poll with any option already selected shows its results; otherwise it shows
                // its options. The question is set in both cases.
                if ((presentationModel as PagedPollState).polls[index].pollOptions.any {
                        it.selected
                    }) {
                    holder.showResult((presentationModel as PagedPollState).polls[index])
                } else {
                    holder.showOptions((presentationModel as PagedPollState).polls[index].pollOptions)
                }
                holder.showQuestion((presentationModel as PagedPollState).polls[index].pollQuestion)
            }
        }
    }

    // Resumes only an existing ad view that is not loading, at a position whose pollIdAt is 1.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? AdViewHolder)?.let { adViewHolder ->
            if (adViewHolder.itemView.llParentAd.childCount > 1) {
                val childAt = adViewHolder.itemView.llParentAd.getChildAt(1) as AdManagerAdView
                if (!childAt.isLoading
                    && presenter.pollIdAt(adViewHolder.adapterPosition) == 1
                ) {
                    (adViewHolder.itemView.llParentAd.getChildAt(1) as AdManagerAdView).resume()
                }
            }
        }
    }

    // Pauses under the same conditions that attach uses to resume.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? AdViewHolder)?.let { adViewHolder ->
            if (adViewHolder.itemView.llParentAd.childCount > 1) {
                val childAt = adViewHolder.itemView.llParentAd.getChildAt(1) as AdManagerAdView
                if (!childAt.isLoading
                    && presenter.pollIdAt(adViewHolder.adapterPosition) == 1
                ) {
                    (adViewHolder.itemView.llParentAd.getChildAt(1) as AdManagerAdView).pause()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == AD_TYPE_BANNER) {
            AdBannerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_interact_banner_ad,
                    parent,
                    false
                )
            )
        } else {
            PollViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_poll, parent, false), presenter, imageProvider
            )
        }
    }

    // One ad slot is added for fewer than three polls and two slots from three polls on. For
    // example, 2 polls give 3 items and 5 polls give 7.
    override fun getItemCount(): Int {
        return if (presenter.pollCount() < 3) presenter.pollCount() + 1 else presenter.pollCount() + 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == 3) AD_TYPE_BANNER else AD_TYPE_POLL
    }

    companion object {
        private const val AD_TYPE_BANNER = 5
        private const val AD_TYPE_POLL = 9
    }
}
