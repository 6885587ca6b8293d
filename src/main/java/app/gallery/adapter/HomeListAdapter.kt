/*
 * Feeds the home screen's RecyclerView from the presenter's HomeState model, placing a lounge
 * header at row 0, a covid widget at row 1, a banner ad at row 5, and heroes then sections in the
 * remaining rows. getItemCount, getItemViewType and onBindViewHolder share one position scheme
 * that maps rows to hero or section indices, so a change to the fixed rows must be made in all
 * three together. Binding reads the model afresh each time and attaches WidgetClickListener and
 * SectionClickListener instances that keep only a kind and an index and look the item up when
 * clicked. The ad row builds one targeting request on first use, inserts a banner view into its
 * container, and writes load outcomes back into the model's selectedOptions, while attach and
 * detach resume or pause that banner.
 */
package app.gallery.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.feed.view.CoronaWidgetBinder
import app.feed.holder.AdViewHolder
import app.feed.holder.BigCardHolder
import app.feed.holder.CoronaHolder
import app.feed.holder.LoungeHolder
import app.feed.holder.SectionHolder
import app.feed.view.FeedView
import app.feed.view.HeroItemViewHolder
import app.core.mvp.contract.feed.LoungeHeaderViewHolder
import app.core.mvp.contract.feed.SectionViewHolder
import app.home.presenter.HomeFeedPresenter
import app.model.menu.HomeState
import app.res.ViewIds
import app.ui.story.ItemViewHolder
import app.util.hide
import app.util.show
import app.view.BaseView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalralio.R
import com.jalralio.mvp.view.ad.AdHolder

/**
 * The presenter's presentation model is cast to HomeState on every count, type, bind and click, so
 * the adapter keeps no copy of the list; imageProvider is only handed on to the lounge, big card
 * and section holders.
 */
class HomeListAdapter constructor(
    val presenter: HomeFeedPresenter,
    val imageProvider: BaseView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on the first ad bind and kept for the adapter's lifetime, so its category and domain
     * targeting reflect the model slug and view language at that moment.
     */
    private var adRequest: AdManagerAdRequest? = null
    /**
     * Holds the most recently created banner; loading, pausing and resuming read the banner back
     * from the ad container at child index 1 instead.
     */
    private lateinit var adView: AdManagerAdView

    /**
     * The count is heroes plus sections; any failure to read the model, such as the model not
     * being a HomeState, counts as zero.
     */
    override fun getItemCount(): Int {
        val count = try {
            val data = presenter.getPresentationModel() as HomeState
            data.heroes.size + data.sections.size
        } catch (e: Exception) {
            0
        }
        // With no HomeState model, the count falls back to the three fixed rows.
        // The ad row at 5 needs six rows, so a shorter loaded list has no row in its place.
        if (count in 1..2) return 2 + count
        // Worked example: 5 heroes and 2 sections give count 7 and 10 rows; 1 hero and 1 section
        // give count 2 and 4 rows, none of them the ad.
        return 3 + count
    }

    // Rows from 2 on, less the ad row at 5, hold the heroes and then the sections.
    private fun contentIndex(position: Int) = if (position > 5) position - 3 else position - 2

    /**
     * Negative while the position still falls on a hero: with 2 heroes, position 2 gives -2 and
     * position 4 gives 0, the first section.
     */
    private fun sectionIndex(position: Int) =
        contentIndex(position) - (presenter.getPresentationModel() as HomeState).heroes.size

    // View types: 4 lounge, 5 banner ad, 6 loader, 7 covid widget, 10 big card, 11 section
    override fun getItemViewType(position: Int): Int {
        // Three rows are fixed: lounge at 0, covid widget at 1 and the ad at 5. Heroes fill 2 to
        // 4, continue from 6, and sections follow the last hero. With 5 heroes and 2 sections,
        // heroes sit at 2-4 and 6-7 and sections at 8-9, for 10 rows.
        // With fewer than three heroes, the first sections follow them before the ad row; row 2
        // with neither is a blank big card.
        if (position in 2..4) return if (sectionIndex(position) in (presenter.getPresentationModel() as HomeState).sections.indices) 11 else 10
        // Past row 4 the hero count alone decides: a row before 3 + heroes.size is a hero, and a
        // failed model read counts as zero heroes, making every later row a section.
        return when (position) {
            0 -> 4
            1 -> 7
            5 -> 5
            else -> if (position < 3 + try {
                    (presenter.getPresentationModel() as HomeState).heroes.size
                } catch (e: Exception) {
                    0
                }) 10 else 11
        }
    }

    /**
     * Listeners set here carry only an action kind and an index, so a click resolves its item from
     * the model as it is at click time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoungeHolder -> {
                var title = "Lounge"
                // The header listing shows only when there are both story cards and heroes.
                val dat = (presenter.getPresentationModel() as HomeState)
                ((holder) as LoungeHeaderViewHolder).setListingVisible((dat.storyCards.isNotEmpty()) && (dat.heroes.isNotEmpty()))
                // The title becomes the first non-empty primaryTag among the story cards,
                // capitalized; with none it stays the fixed text.
                dat.storyCards.firstOrNull { it.primaryTag.isNotEmpty() }?.let {
                    title = it.primaryTag.capitalize()
                }
                ((holder) as LoungeHeaderViewHolder).setHeader(title)
                // Watch all goes through WidgetClickListener kind 0, which calls
                // presenter.showStories(0).
                holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvWatchAll)
                    .setOnClickListener(
                        WidgetClickListener(
                            0,
                            this
                        )
                    )
            }
            is BigCardHolder -> {
                // position 5 holds the banner ad, so heroes after it are shifted by one more
                val index = if (position < 3 + 2) position - 2 else position - 3
                // With no heroes this card stays blank: nothing is bound, but the listeners below
                // are still set, and SectionClickListener ignores their out-of-range index.
                val dat: HomeState = (presenter.getPresentationModel() as HomeState)
                val heroView = holder as HeroItemViewHolder
                if (dat.heroes.isNotEmpty()) {
                    val pos = index
                    val item = dat.heroes.get(pos)
                    heroView.setHeadlineColor(ContextCompat.getColor(holder.itemView.context, R.color.headline))
                    // The title wins over the headline whenever it is non-empty.
                    heroView.setHeadline(if (item.title.isNotEmpty()) (item.title) else (item.headline))
                    heroView.setPlayIconVisible(dat.heroes.get(pos).type == "V")
                    // The image and its thumbnail: the item's promo_large under the large and
                    // the small stories promo folders.
                    heroView.bindPromo(presenter.configProvider.getStoriesPromoLargeUrl() + item.promo_large, presenter.configProvider.getStoriesPromoSmallUrl() + item.promo_large)

                    if (item.pub_datetime.isNotEmpty()) {
                        heroView.setCreatedOn(item.pub_datetime)
                    }
                }
                // Share and whole-card clicks use kinds 0 and 1 with the same hero index computed
                // above.
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.ivShare)
                    .setOnClickListener(
                        SectionClickListener(
                            0,
                            index,
                            this
                        )
                    )
                holder.itemView.setOnClickListener(
                    SectionClickListener(
                        1,
                        index,
                        this
                    )
                )
            }
            is CoronaHolder -> {
                val item = (presenter.getPresentationModel() as HomeState)
                val widgetView = holder as CoronaWidgetBinder
                item.coronaWidget?.let { widgetView.bindWidget(it) }
                // The card shows only with both a widget and at least one hero; with no widget,
                // bindWidget is skipped.
                widgetView.setCardVisible(item.coronaWidget != null && item.heroes.isNotEmpty())
                // The whole-card click goes to WidgetClickListener kind 1.
                holder.itemView.setOnClickListener(
                    WidgetClickListener(
                        1,
                        this
                    )
                )
            }
            is SectionHolder -> {
                // Sections start right after the three fixed rows and all heroes, so position 3 +
                // heroes.size is section 0. With 5 heroes, position 8 is section 0 and position 9
                // is section 1.
                // With fewer than three heroes, section 0 is at 2 + heroes.size.
                val index = contentIndex(position) - (try {
                    (presenter.getPresentationModel() as HomeState).heroes.size
                } catch (e: Exception) {
                    0
                })
                val sectionView = holder as SectionViewHolder
                // getItemViewType hands this holder only rows whose index lies in 0 until
                // sections.size, so the lookup stays in range while the model is unchanged between
                // the two calls.
                val item = (presenter.getPresentationModel() as HomeState).sections[index]
                sectionView.bindSection(item.title, index)
                sectionView.setListingVisible(item.stories.isNotEmpty())
                // View more shows only when mapper_type is non-empty; its click, kind 2, also
                // needs mapper_id and url before anything opens.
                sectionView.setViewMoreVisible(item.mapper_type.isNullOrEmpty().not())
                holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvViewMore)
                    .setOnClickListener(
                        SectionClickListener(
                            2,
                            index,
                            this
                        )
                    )
            }

            is AdViewHolder -> {
                // The section title for this position doubles as the ad unit id, so an empty title
                // means no banner is created or loaded.
                if (!TextUtils.isEmpty(presenter.getSectionTitle(position))) {
                    if (presenter.getConfigProvider().isAdEnabled()) {
                        if (!((presenter.getPresentationModel() as HomeState).slug == "news" && position == 0)) {
                            var updated = false
                            // The request is shared by every ad row and never rebuilt.
                            if (adRequest == null) {
                                val builder = AdManagerAdRequest.Builder()
                                builder.addCustomTargeting(
                                    "devicetype",
                                    "Android App"
                                ) // key and value changes as needed
                                builder.addCustomTargeting(
                                    "category",
                                    (presenter.getPresentationModel() as HomeState).slug
                                ) // key and value changes as needed
                                // Domain targeting is English or Hindi from the view's language,
                                // or an empty value when the presenter has no view.
                                val domain = presenter.getMvpView()?.run {
                                    return@run if (this.isEnglish()) "English" else "Hindi"
                                } ?: ""
                                builder.addCustomTargeting(
                                    "domain",
                                    domain
                                ) // key and value changes as needed
                                adRequest = builder.build()
                            }
                            // The container holds one child until the banner is added at index 1,
                            // so this branch runs once per inflated row; rebinding a recycled row
                            // reuses its banner.
                            if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount == 1) {
                                try {
                                    adView = AdManagerAdView(holder.itemView.context)
                                    adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                                    adView.setAdUnitId(presenter.getSectionTitle(position))
                                    holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                                        .addView(adView, 1)
                                    // updated limits listener registration to the bind that
                                    // created the banner, so a rebind keeps the first listener,
                                    // which captured that bind's holder and position.
                                    updated = true
                                } catch (ex: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                            // The listener writes this position's state into selectedOptions, 1 on
                            // load, 2 on failure and 3 on close; failure and close hide the card,
                            // and a load shows it.
                            if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount == 2 && updated) {
                                (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                                    .getChildAt(1) as AdManagerAdView).setAdListener(object : AdListener() {
                                    override fun onAdFailedToLoad(p0: LoadAdError) {
                                        holder.itemView.findViewById<CardView>(ViewIds.cvParentAd).hide()
                                        (presenter.getPresentationModel() as HomeState).selectedOptions[position] = 2
                                    }

                                    override fun onAdClosed() {
                                        holder.itemView.findViewById<CardView>(ViewIds.cvParentAd).hide()
                                        // A close also notifies the feed view through onAdLoaded;
                                        // any exception from the cast or the call is swallowed.
                                        try {
                                            (presenter.getPresentationModel() as HomeState).selectedOptions[position] = 3
                                            (presenter.getMvpView() as FeedView?)?.onAdLoaded(position)
                                        } catch (e: Exception) {
                                        }
                                    }

                                    override fun onAdLoaded() {
                                        holder.itemView.findViewById<CardView>(ViewIds.cvParentAd).show()
                                        (presenter.getPresentationModel() as HomeState).selectedOptions[position] = 1
                                    }
                                })
                            }
                            (holder as AdHolder).let {
                                try {
                                    // A failure here is only printed, and the row keeps its
                                    // current visibility.
                                    it.setAdVisible((presenter.getPresentationModel() as HomeState).isItemSelected(position))
                                }catch (ex:Exception){
                                    ex.printStackTrace()
                                }

                            }
                            // A new load starts only when the banner is not already loading and
                            // the row's span is not 1, so a rebind during a load does not request
                            // again.
                            if (!(holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                                    .getChildAt(1) as AdManagerAdView).isLoading    && presenter.getSpanForPosition(
                                    position
                                ) != 1
                            ) {
                                adRequest?.let { request ->
                                    // loads the banner with the shared request
                                    (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                                        .getChildAt(1) as AdManagerAdView).loadAd(request)
                                }
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * Any view type other than 4, 5, 6, 7 and 10 inflates a section holder, which is how type 11
     * is served.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                LoungeHolder(
                    inflater.inflate(R.layout.adapter_lounge, parent, false),
                    presenter,
                    imageProvider
                )
            }
            10 -> {
                val inflater = LayoutInflater.from(parent.context)
                BigCardHolder(
                    inflater.inflate(R.layout.adapter_big_card, parent, false),
                    imageProvider
                )
            }
            5 -> {
                val inflater = LayoutInflater.from(parent.context)
                AdViewHolder(inflater.inflate(R.layout.adapter_banner_ad, parent, false))
            }
            7 -> {
                val inflater = LayoutInflater.from(parent.context)
                CoronaHolder(inflater.inflate(R.layout.layout_covid_widget, parent, false))
            }
            6 -> {
                val inflater = LayoutInflater.from(parent.context)
                ItemViewHolder(inflater.inflate(R.layout.adapter_loader, parent, false))
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                SectionHolder(
                    inflater.inflate(R.layout.adapter_section_listing, parent, false),
                    presenter,
                    imageProvider
                )
            }
        }
    }

    /**
     * Resuming needs a banner at index 1 that is not loading and a span of exactly 1 at the
     * holder's adapter position, the reverse of the span test guarding loadAd in onBindViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1 && !(holder.itemView.findViewById<LinearLayout>(
                    ViewIds.llParentAd
                )
                    .getChildAt(1) as AdManagerAdView).isLoading && presenter.getSpanForPosition(
                    holder.adapterPosition
                ) == 1
            ) {
                (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                    .getChildAt(1) as AdManagerAdView).resume()
            }
        }
    }

    /**
     * This mirrors onViewAttachedToWindow and pauses the same set of rows.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            if (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd).childCount > 1 && !(holder.itemView.findViewById<LinearLayout>(
                    ViewIds.llParentAd
                )
                    .getChildAt(1) as AdManagerAdView).isLoading && presenter.getSpanForPosition(
                    holder.adapterPosition
                ) == 1
            ) {
                (holder.itemView.findViewById<LinearLayout>(ViewIds.llParentAd)
                    .getChildAt(1) as AdManagerAdView).pause()
            }
        }
    }

    // kind 0: lounge "watch all", kind 1: covid widget
    class WidgetClickListener(private val kind: Int, private val adapter: HomeListAdapter) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> {
                    adapter.presenter.showStories(0)
                }
                1 -> {
                    val item = (adapter.presenter.getPresentationModel() as HomeState)
                    // A storyRedirect takes precedence; the live blog slug is used only when there
                    // is none, and nothing opens if the widget or its slug is null.
                    if(item.storyRedirect != null){
                        item.storyRedirect?.let {
                            (adapter.presenter.getMvpView() as FeedView?)?.openRedirect(it)
                        }
                    }else{
                        item.coronaWidget?.live_blog_complete_slug?.let {
                            (adapter.presenter.getMvpView() as FeedView?)?.openLiveBlog(it)
                        }
                    }
                }
            }
        }
    }

    // kind 0: share hero, kind 1: open hero story, kind 2: open section
    class SectionClickListener(
        private val kind: Int,
        private val position: Int,
        private val adapter: HomeListAdapter
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The blank big card has no hero to open or share.
            if (kind != 2 && position >= (adapter.presenter.getPresentationModel() as HomeState).heroes.size) return
            // Kinds 0 and 1 index heroes and kind 2 indexes sections; any other kind does nothing.
            when (kind) {
                1 -> {
                    val item =
                        (adapter.presenter.getPresentationModel() as HomeState).heroes[position]
                    ((adapter.presenter.getMvpView() as FeedView?)?.openStory(
                        item.id,
                        item.type,
                        item.headline,
                        item.url
                    ))
                }
                0 -> {
                    val item =
                        (adapter.presenter.getPresentationModel() as HomeState).heroes[position]
                    adapter.presenter.getMvpView()?.shareStory(item.headline, item.url)
                }
                2 -> {
                    val item =
                        (adapter.presenter.getPresentationModel() as HomeState).sections[position]
                    // Opening a section needs mapper_id, mapper_type and url all non-null;
                    // otherwise the click is ignored.
                    if (item.mapper_id != null && item.mapper_type != null) {
                        item.url?.let {
                            (adapter.presenter.getMvpView() as FeedView?)?.openSection(
                                item.mapper_id!!, item.mapper_type!!,
                                item.title,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

}
