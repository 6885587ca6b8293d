/*
 * Feeds a RecyclerView of gallery images, with banner-ad rows and one poll row placed at fixed
 * adapter positions among them. getItemViewType picks the row kind from the position, and
 * getItemCount adds the extra rows based on the presenter's image count. onBindViewHolder maps
 * each image row back to an image index. All data comes from the presenter's presentation model
 * cast to PollState, and ad load outcomes are written into its selectedOptions, keyed by position.
 * Ad views are created lazily inside each ad row's container and are paused or resumed as rows
 * leave and enter the window.
 */
package app.gallery.adapter

import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.AdViewHolder
import app.gallery.poll.PollViewHolder
import app.gallery.poll.RelatedStoryViewHolder
import app.model.stories.PollState
import app.res.ViewIds
import app.story.detail.presenter.StoryDetailPresenter
import app.util.hide
import app.util.show
import app.view.BaseView
import app.view.detail.GalleryDetailView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalralio.R
import com.jalralio.ui.common.RepublicWebView

class GalleryAdapter(
    val presenter: StoryDetailPresenter,
    val imageProvider: BaseView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on the first ad bind and reused for every later ad row, so its category and domain
     * targeting reflect the model at that moment.
     */
    private var adRequest: AdManagerAdRequest? = null
    /**
     * Holds the most recently created ad view; each new ad row view assigns a fresh one here.
     */
    private lateinit var adView: AdManagerAdView

    /**
     * Types come from getItemViewType; any type other than 9 or 5 yields an image row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_gallery_poll, parent, false)
                PollViewHolder(view, presenter)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_banner_ad, parent, false)
                AdViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_gallery_detail_row, parent, false)
                RelatedStoryViewHolder(view, imageProvider)
            }
        }
    }

    /**
     * Resumes the inserted ad view when its row comes back on screen, but only if it is not
     * mid-load and the presenter reports 1 for this position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            val bannerAd =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
            // A count above one means onBindViewHolder has already inserted the ad view at index
            // 1.
            if(bannerAd.childCount > 1){
                val ad =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                if (!ad.isLoading &&
                    presenter.getStoredValue(holder.adapterPosition) == 1
                ) {
                    val ad =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                    ad.resume()
                }
            }

        }
    }

    /**
     * Works like onViewAttachedToWindow and checks the same conditions, but pauses the ad view
     * instead of resuming it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            val childCount =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
            if (childCount.childCount > 1){
                val ad =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                if (!ad.isLoading &&
                    presenter.getStoredValue(holder.adapterPosition) == 1
                ) {
                    val ad =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                    ad.pause()
                }
            }

        }
    }

    /**
     * position1 is a mutable copy, so image rows can turn the adapter position into an image index
     * while the ad listeners keep the original position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    var position1 = position
        when (holder) {
            is PollViewHolder -> {

                val pollModel = presenter.presentationModel as PollState
                // Nothing is shown when the story has no poll; once an option is selected, the
                // results replace the selectable options.
                if (pollModel.stories?.poll != null) {
                    if (pollModel.hasSelectedOption()) {
                        holder.showQuestion(pollModel.pollQuestion)
                        holder.showResults(pollModel.getPollOptions())
                    } else {
                        holder.showQuestion(pollModel.pollQuestion)
                        holder.showOptions(pollModel.getPollOptions())
                    }
                }
            }

            is RelatedStoryViewHolder -> {
                // Map the adapter position to the image index, skipping the ad and poll rows
                if (position1 >= 2) {
                    // For example, position 8 falls in the 7 to 10 band and becomes image 5,
                    // having skipped ad rows 2 and 7 and poll row 3; position 12 becomes image 8.
                    if (position1 < 7)
                        position1 -= 2
                    else if (position1 < 11)
                        position1 -= 3
                    else
                        position1 -= 4
                }


                // A new listener is set on every bind, replacing the one left from the row's
                // previous position.
                holder.itemView.findViewById<RepublicWebView>(ViewIds.web_view_gallery).setWebViewListener(object:RepublicWebView.WebViewListener{
                    override fun onUrlClicked(url: String) {
                        (presenter.mvpView as GalleryDetailView?)?.openLink(url)
                    }

                    override fun onUrlLoading(url: String) {
                        (presenter.mvpView as GalleryDetailView?)?.showUrl(url)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        // 'NightMode'
                        val nightModeFlags =holder.itemView.getResources().getConfiguration().uiMode and
                                Configuration.UI_MODE_NIGHT_MASK
                        // In night mode a script swaps the page body's class after load; in either
                        // mode the web view is shown only once the page has finished.
                        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                            view.loadUrl("javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')");
                        }
                        holder.itemView.findViewById<RepublicWebView>(ViewIds.web_view_gallery)?.show()
                    }

                    override fun onPageStarted(view: WebView) {

                    }
                })



                    // Each field falls back to an empty string or zero when the images list is
                    // absent; setCount shows a one-based index, so index 5 of 8 images gives 6 and
                    // 8.
                    val storyModel = (presenter.presentationModel as PollState).stories
                    if (storyModel != null) {
                        holder.loadImage(
                            storyModel.images?.get(position1)?.picturePath ?: ""
                        )
                        holder.setCount(
                            position1 + 1,
                            storyModel.images?.size ?: 0
                        )
                        holder.setSource(storyModel.images?.get(position1)?.pictureSource ?: "")
                        holder.loadContent(
                            storyModel.images?.get(position1)?.pictureCaption ?: ""
                        )
                    }
            }

            is AdViewHolder -> {
                // Ad rows stay unbound until an answer has been selected and the config enables
                // ads; the selected answer is also used as the ad unit id below.
                if (TextUtils.isEmpty((presenter.presentationModel as PollState).selectedAnswer) || !presenter.configProvider.isAdEnabled()) {
                    return
                }
                var isAdLoading = false
                if (adRequest == null) {
                    val builder = AdManagerAdRequest.Builder()
                    builder.addCustomTargeting("devicetype", "Android App")
                    builder.addCustomTargeting("category", (presenter.presentationModel as PollState).stories?.slug ?: "")
                    builder.addCustomTargeting("domain", presenter.language)
                    adRequest = builder.build()
                }
                val bannerAd =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                // The container starts with one child from the layout. The ad view is inserted at
                // index 1 only on the first bind of this row view, and isAdLoading marks that case
                // so the listener is attached once per created view.
                if(bannerAd.childCount == 1){
                    adView = AdManagerAdView(holder.itemView.context).apply {
                        setAdSizes(AdSize.MEDIUM_RECTANGLE)
                        adUnitId =
                            (presenter.presentationModel as PollState).selectedAnswer
                    }
                    bannerAd.addView(adView, 1)
                    isAdLoading = true
                }
                if(bannerAd.childCount == 2 && isAdLoading){
                    (bannerAd.getChildAt(1) as AdManagerAdView).adListener = object : AdListener() {
                        // Load outcomes are recorded per adapter position: 1 for loaded, 2 for
                        // failed to load, 3 for closed.
                        override fun onAdClosed() {
                            val adContainerView = holder.itemView.findViewById<CardView>(ViewIds.cvParentAd)
                            adContainerView.hide()
                            // After hiding the card, closing records 3 and asks the detail view to
                            // show the ad for this position; any exception raised here is ignored.
                            try {
                                (presenter.presentationModel as PollState).selectedOptions.put(position, 3)
                                (presenter.mvpView as GalleryDetailView?)?.showAd(position)
                            } catch (e: Exception) {
                            }
                        }

                        override fun onAdLoaded() {
                            val adContainerView = holder.itemView.findViewById<CardView>(ViewIds.cvParentAd)
                            adContainerView.show()
                            (presenter.presentationModel as PollState).selectedOptions.put(position, 1)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            val adContainerView = holder.itemView.findViewById<CardView>(ViewIds.cvParentAd)
                            adContainerView.hide()
                            (presenter.presentationModel as PollState).selectedOptions.put(position, 2)
                        }
                    }
                }
                // Visibility follows whether the model reports this position as selected;
                // exceptions from that lookup are only printed.
                try {
                    holder.setAdVisible(
                        (presenter.presentationModel as PollState).isOptionSelected(
                            position
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A load starts only when the view is idle and the presenter's stored value for
                // this position is not 1, so a position whose stored value is 1 never triggers
                // another load.
                if (!(bannerAd.getChildAt(1) as AdManagerAdView).isLoading &&
                    presenter.getStoredValue(position) != 1
                ) {
                    val request = adRequest
                    if (request != null) {
                       val loadAd =holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).getChildAt(1) as AdManagerAdView
                       loadAd.loadAd(request)

                    }
                }
            }
        }
    }

    // Ads at positions 2, 7 and 11 (type 5), the poll at 3 (type 9), images elsewhere (type 0)
    override fun getItemViewType(position: Int): Int {
        return if (position == 2 || position == 7 || position == 11)
            5
        else if (position == 3)
            9
        else
            0
    }

    /**
     * Extra rows are added only once enough images exist to follow each inserted row. For example,
     * 2 images give 2 rows; 5 give 7, with the ad and poll at 2 and 3; 7 give 10, adding the
     * second ad at 7; and 8 or more add 4 rows, putting the third ad at 11.
     */
    override fun getItemCount(): Int {
        return when {
            presenter.getImageCount() < 3 ->{

                presenter.getImageCount()
            }
            presenter.getImageCount() < 6->{
                presenter.getImageCount() + 2
            }
            presenter.getImageCount() < 8->{
                presenter.getImageCount() + 3
            }
            else->{
                presenter.getImageCount() + 4
            }
        }



}
}
