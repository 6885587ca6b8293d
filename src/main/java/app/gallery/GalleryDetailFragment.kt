/*
 * Shows one gallery story as a scrolling screen: a header image and text fields, a RecyclerView of
 * gallery rows backed by GalleryAdapter, up to two Ad Manager rectangles plus an optional banner,
 * and a Taboola recommendation widget. StoryDetailPresenter drives the screen through the
 * GalleryDetailView callbacks, each of which either fills a view or asks the adapter to rebind
 * given positions. injectComponent must supply the presenter and providers before onViewCreated,
 * which wires listeners, the adapter, the banner and the widget. Views come from a per-view cache
 * that onDestroyView empties last, after tearing down ads, the widget and the RxBus subscription.
 * Navigation, sharing and login are forwarded to the hosting LoungeView.
 */
package app.gallery

import app.common.AnalyticsTracker
import app.common.GlideImageLoader
import app.common.LocaleHelper
import app.common.RxBus
import app.di.AppComponent
import app.di.ApplicationComponent
import app.gallery.adapter.GalleryAdapter
import app.view.detail.GalleryDetailView
import app.model.stories.PollState
import app.news.ui.RecommendedStoriesFragment
import app.news.ui.RelatedStoriesFragment
import app.story.detail.presenter.StoryDetailPresenter
import app.support.ConfigProvider
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.res.ViewIds
import app.util.formatDate
import app.util.hide
import app.util.isDarkMode
import app.util.replaceFragment
import app.util.show
import app.util.toHtml
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.taboola.android.TaboolaWidget
import io.reactivex.disposables.Disposable
import unnamed.AdClickListener

/**
 * Screen state is a PollState built by getModel from the story id argument, and the host activity
 * must implement LoungeView.
 */
class GalleryDetailFragment : ResultFragment<PollState, GalleryDetailView, StoryDetailPresenter>(), GalleryDetailView {

    /**
     * Set in injectComponent; showHeaderImage casts it to GlideImageLoader, so it must be that
     * type when a header image is shown.
     */
    private lateinit var imageProvider: BaseView
    lateinit var configProvider: ConfigProvider
    lateinit var appInfoProvider: SessionStore
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Host activity, set in onAttach and cleared in onDetach; every forward uses ?. and is dropped
     * silently while detached.
     */
    private var callback: LoungeView? = null
    private var topAdView: PublisherAdView? = null
    private var secondAdView: PublisherAdView? = null
    /**
     * Created in onViewCreated only when ads are enabled and destroyed in onDestroyView; stays
     * null otherwise.
     */
    @JvmField var bannerAdView: PublisherAdView? = null
    /**
     * Copied from context in onViewCreated; the ad builders read it, so showAd1 and showAd2 must
     * not run before the view exists.
     */
    private lateinit var mContext: Context
    private var taboolaWidget: TaboolaWidget? = null
    @JvmField var hasLoaded = false
    private var analyticsTracker: AnalyticsTracker? = null

    /**
     * Casts the base class presenter, so it is valid only after injectComponent has assigned one.
     */
    private val galleryPresenter: StoryDetailPresenter
        get() = presenter as StoryDetailPresenter
    /**
     * Holds the RxBus subscription made in onViewCreated; disposing it in onDestroyView stops
     * events reaching a destroyed view.
     */
    private var disposables: Disposable? = null

    // Views looked up by id, kept until the fragment's view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    override fun showLogin(type: String) {
        callback?.openType(type)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LoungeView, so a wrong host
        // fails at attach time instead of on first navigation.
        callback = context as LoungeView
    }

    override fun shareStory(title: String, shareUrl: String) {
        callback?.shareUrl(shareUrl, title)
    }

    override fun showMessage(error: String) {
        app.util.showMessage(context, error)
    }

    /**
     * Missing arguments give id 0, while arguments without "story_id" give -1; a bundle with
     * story_id 42 yields PollState(42).
     */
    override fun getModel(): PollState =
        PollState(arguments?.getLong("story_id", -1L) ?: 0L)

    /**
     * Returns the view with the given id, caching lookups per id. A miss runs findViewById on the
     * current root and stores the result; a stored null reads back as a miss, so it is looked up
     * again next time. With no root view it returns null and stores nothing. The cast is
     * unchecked, so a wrong type only fails where the caller uses the view.
     */
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById<View>(id)
            viewCache?.put(id, view)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    override fun onPresenterReady() {
        // Empties the view cache; onDestroyView calls this last, so a recreated view never gets
        // views belonging to the old one.
        viewCache?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_gallery_detail, container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            mContext = it
        }
        // After sign-in the sign-up screen posts the type it was opened for; on "Gallery" the story
        // reloads and the vote that waited for the sign-in is sent. Errors are ignored. Disposed in
        // onDestroyView.
        disposables = RxBus.eventsOfType(String::class.java)
            .subscribe(GalleryTypeConsumer<Any>(this), ErrorIgnoreConsumer.INSTANCE)


        // The analytics tracker is taken from the application object's appDependencies.
        val mainActivity = activity?.application as RepublicApplication
        analyticsTracker = mainActivity.appDependencies
        // The !! means the layout must contain both buttons; each gets its own AdClickListener,
        // told apart only by the number it was built with.
        findCachedView<AppCompatImageView>(ViewIds.ivBack)!!.setOnClickListener(backClickIistener)
        findCachedView<AppCompatImageView>(ViewIds.ivShare)!!.setOnClickListener(shareClickListener)

        val linearLayoutManager = LinearLayoutManager(context)
        // For LinearLayoutManager this count only matters when this RecyclerView is nested inside
        // another scrolling RecyclerView.
        linearLayoutManager.initialPrefetchItemCount = 6
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!.layoutManager = linearLayoutManager
        // The adapter reads its rows from the presenter and loads images through imageProvider;
        // later show calls refresh it by position.
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter = GalleryAdapter(galleryPresenter, imageProvider)
        // Making the root focusable in touch mode and focusing it lets it receive key events for
        // BackKeyListener.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()

        this.view?.setOnKeyListener(
            BackKeyListener(this@GalleryDetailFragment)
        )


        // The banner and its layout, ad and close listeners exist only while ads are
        // enabled; bannerAdView stays null otherwise.
        if(configProvider.isAdEnabled() ){
            bannerAdView = PublisherAdView(mContext)
            findCachedView<FrameLayout>(ViewIds.flAdaptiveBanner)?.addView(bannerAdView)
            findCachedView<FrameLayout>(ViewIds.flAdaptiveBanner)?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            bannerAdView?.setAdListener(adListener)
            findCachedView<ImageView>(ViewIds.ivClose)?.setOnClickListener(adClickListener)
        }

        activity?.let {
            taboolaWidget  = TaboolaWidget(it)
            taboolaWidget?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Configures the widget through chained setters before it is attached and fetched; a
            // null from any setter ends the chain.
            taboolaWidget
                ?.setPublisher("TABOOLA_PUBLISHER_ID")
                ?.setAutoResizeHeight(true)
                ?.setMode("alternating-thumbnails-a")
                ?.setPageType("article")
                ?.setPageUrl("https://news.example")
                ?.setPlacement("Below Article Thumbnails")
                ?.setTargetType("mix")
                ?.setNestedScrollingEnabled(false)

            // Extra properties sent with the widget request; darkMode is added only when
            // isDarkMode returns true, which also treats a null result as light mode.
            var extraMap = hashMapOf("useOnlineTemplate" to "true")

            val isDarkMode  = isDarkMode(context)
            if (isDarkMode == true) {
                extraMap["darkMode"] = "true"
            }
            taboolaWidget?.setExtraProperties(extraMap)

             // The widget is added to the scroll view before fetchContent, so content loads into
             // an attached view.
             val taboladivider =  findCachedView<ScrollView>(ViewIds.taboola_scrollview)!!
            taboladivider.addView(taboolaWidget)
            taboolaWidget?.fetchContent()
        }

    }

    /**
     * These listeners are built at construction, in declaration order with the other fields, so
     * they already exist when onViewCreated attaches them even though they are declared after it.
     */
    private val backClickIistener = AdClickListener(0,this)

    private val shareClickListener =  AdClickListener(1,this)

    private val adClickListener = AdClickListener(2,this)

    private val layoutListener = AdLayoutListener(this@GalleryDetailFragment)

    private val adListener = AdListener(this@GalleryDetailFragment)

    /**
     * Builds the first medium rectangle for unit ad1 and inserts it, hidden, into llParentAd. Its
     * listener shows the ad and container on load and hides the container on failure or close. The
     * request targets the story's category and subcategory from the presenter's model, either of
     * which may be null, plus the presenter's language and a device type.
     */
    override fun showAd1(ad1: String) {
        topAdView = PublisherAdView(mContext)
        topAdView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        topAdView?.setAdUnitId(ad1)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = 5
        params.bottomMargin = 15
        params.gravity = Gravity.CENTER_HORIZONTAL
        topAdView?.layoutParams = params
        topAdView?.hide()
        // Index 1 requires llParentAd to hold at least one child already; otherwise addView throws
        // IndexOutOfBoundsException.
        findCachedView<LinearLayout>(ViewIds.llParentAd)?.addView(topAdView,1)

        topAdView?.setAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdClosed() {
                topAdView?.hide()
                findCachedView<LinearLayout>(ViewIds.llParentAd)?.hide()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                findCachedView<LinearLayout>(ViewIds.llParentAd)?.hide()
            }

            override fun onAdLoaded() {
                topAdView?.show()
                findCachedView<LinearLayout>(ViewIds.llParentAd)?.show()
            }
        })

        topAdView?.let { adView ->
            val builder = PublisherAdRequest.Builder()
            builder.addCustomTargeting("devicetype", "Android App")
            builder.addCustomTargeting("category", (galleryPresenter.presentationModel as PollState).stories?.category)
            builder.addCustomTargeting("subcategory", (galleryPresenter.presentationModel as PollState).stories?.subCategorySlug)
            builder.addCustomTargeting("domain", galleryPresenter.getLanguage())
            val adRequest: PublisherAdRequest = builder.build()
            adView.loadAd(adRequest)
        }
    }

    /**
     * Same steps as showAd1 for unit ad2 into llParentAd2, except the request carries no device
     * type targeting.
     */
    override fun showAd2(ad2: String) {
        secondAdView = PublisherAdView(mContext)
        secondAdView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        secondAdView?.setAdUnitId(ad2)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = 5
        params.bottomMargin = 15
        params.gravity = Gravity.CENTER_HORIZONTAL
        secondAdView?.layoutParams = params
        secondAdView?.hide()
        findCachedView<LinearLayout>(ViewIds.llParentAd2)?.addView(secondAdView,1)
        secondAdView?.setAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdClosed() {
                secondAdView?.hide()
                findCachedView<LinearLayout>(ViewIds.llParentAd2)?.hide()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                findCachedView<LinearLayout>(ViewIds.llParentAd2)?.hide()
            }
            override fun onAdLoaded() {
                secondAdView?.show()
                findCachedView<LinearLayout>(ViewIds.llParentAd2)?.show()
            }
        })
        secondAdView?.let { adView ->
            val builder = PublisherAdRequest.Builder()
            builder.addCustomTargeting("category", (galleryPresenter.presentationModel as PollState).stories?.category)
            builder.addCustomTargeting("subcategory", (galleryPresenter.presentationModel as PollState).stories?.subCategorySlug)
            builder.addCustomTargeting("domain", galleryPresenter.getLanguage())
            val adRequest: PublisherAdRequest = builder.build()
            adView.loadAd(adRequest)
        }
    }

    override fun isEnglish(): Boolean {
        return appInfoProvider.isLoggedIn()
    }

    /**
     * Posted to the UI thread, so the presenter may call it from any thread; nothing happens once
     * the activity is gone.
     */
    override fun hideProgress() {
        activity?.runOnUiThread {
            findCachedView<LinearLayout>(ViewIds.llLoader)?.hide()
        }
    }

    override fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showRecommendedStories(relatedStoryIds: List<Long>) {
        childFragmentManager.replaceFragment(
            R.id.recommendedStoryContainer,
            RecommendedStoriesFragment.newInstance(relatedStoryIds)
        )
    }

    /**
     * Also posted to the UI thread, showing the divider line and gallery list together.
     */
    override fun showGallery() {
        activity?.runOnUiThread {
            findCachedView<View>(ViewIds.viewLine)?.show()
            findCachedView<RecyclerView>(ViewIds.rvGallery)?.show()
        }
    }

    override fun showProgress() {
        findCachedView<LinearLayout>(ViewIds.llLoader)?.show()
    }

    /**
     * Rebinds only adapter position 3, so the poll row's position is fixed at 3 here.
     */
    override fun showPoll() {
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(3)
    }

    /**
     * Rebinds in-list ad rows by image count: more than 7 images rebinds 2, 7 and 11; 5 to 7
     * rebinds 2 and 7; 4 or fewer rebinds 2 only. For example, 6 images rebinds positions 2 and 7.
     */
    override fun showAd3() {
        if(galleryPresenter.getImageCount()>7){
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(2)
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(7)
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(11)
        } else if(galleryPresenter.getImageCount()>4){
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(2)
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(7)
        } else {
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.notifyItemChanged(2)
        }
    }

    override fun showTitle(title: String) {
        // The title is rendered through toHtml, and the parent layout becomes visible only once a
        // title is set.
        findCachedView<TextView>(ViewIds.tvTitle)?.text = title.toHtml()
        findCachedView<RelativeLayout>(ViewIds.rlParent)?.show()
    }

    override fun showAuthor(authorName: String) {
        // An empty name leaves llPostedBy at its current visibility.
        if(authorName.isNotEmpty() == true) {
            findCachedView<LinearLayout>(ViewIds.llPostedBy)?.show()
            findCachedView<TextView>(ViewIds.tvAuthor)?.text = authorName
        }
    }

    override fun showPublishDate(createdOn: String) {
        val context = this.context
        // Needs an attached context for the saved language; the date is formatted for that
        // language and inserted into the last_updated string.
        if(context!=null && createdOn.isNotEmpty() == true) {
            val timestamp = formatDate(createdOn, LocaleHelper.getSavedLanguage(context))
            findCachedView<TextView>(ViewIds.tvDate)?.text = String.format(
                getString(R.string.last_updated), timestamp)
            findCachedView<TextView>(ViewIds.tvDate)?.show()
        }
    }

    /**
     * Rebinds the single row at position; showAd below does the same for ad rows.
     */
    override fun showPollResult(position: Int) {
        findCachedView<RecyclerView>(ViewIds.rvGallery)
            ?.adapter?.notifyItemRangeChanged(position, 1)
    }

    override fun showAd(position: Int) {
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!
            .adapter?.notifyItemRangeChanged(position, 1)
    }

    /**
     * Rebinds every row, for changes the presenter cannot pin to positions.
     */
    override fun refreshView() {
        val rvGallery = findCachedView<RecyclerView>(ViewIds.rvGallery)!!
        rvGallery.adapter?.notifyDataSetChanged()
    }

    /**
     * Passes the image, its thumbnail, the header view and 0 to the loader; colorCode is not used.
     */
    override fun showHeaderImage(imageName: String, thumb: String, colorCode: String) {
        (imageProvider as GlideImageLoader).loadWithThumbnail(imageName, thumb, findCachedView<ImageView>(ViewIds.ivHeader)!!, 0)
    }

    /**
     * Forwards the URL as both arguments of the host's openUrl.
     */
    override fun showUrl(url: String) {
        callback?.openUrl(url, url)
    }

    /**
     * Forwards to the host's shareUrl with the URL as both arguments.
     */
    override fun openLink(url: String) {
        callback?.shareUrl(url, url)
    }

    override fun showPrimaryTag(tagText: String) {
        if(tagText.isNotEmpty() ){
            findCachedView<TextView>(ViewIds.tvTag)?.text = tagText.toHtml()
            findCachedView<TextView>(ViewIds.tvTag)?.show()
        }
    }

    /**
     * Replacing the container's fragment keeps a single related-stories fragment across repeated
     * calls.
     */
    override fun showCategory(categorySlug: String, SubcategorySlug: String) {
        childFragmentManager.replaceFragment(
            R.id.relatedStoryContainer,
            RelatedStoriesFragment.newInstance(categorySlug, SubcategorySlug)
        )
    }
    /**
     * Hides the header and loader and shows the error layout; hideError restores the header but
     * leaves the loader hidden.
     */
    override fun showError() {
        findCachedView<LinearLayout>(ViewIds.llHeaderItems)?.hide()
        findCachedView<FrameLayout>(ViewIds.loader)?.hide()
        findCachedView<LinearLayout>(ViewIds.errorLayout)?.show()
    }

    override fun hideError() {
        findCachedView<LinearLayout>(ViewIds.errorLayout)?.hide()
        findCachedView<LinearLayout>(ViewIds.llHeaderItems)?.show()
    }

    /**
     * Ends loading by hiding the loader and showing the header items.
     */
    override fun onContentShown() {
        findCachedView<FrameLayout>(ViewIds.loader)?.hide()
        findCachedView<LinearLayout>(ViewIds.llHeaderItems)?.show()
    }

    override fun showShortDescription(description : String){
        findCachedView<TextView>(ViewIds.tvDescription)?.text = description
    }



    /** Nothing to keep: the share button reads the story's URL from the presenter's model. */
    override fun setShareUrl(url: String) {
    }

    /**
     * The screen name set here is cleared in onDestroyView.
     */
    override fun trackScreen(screenName: String) {
        analyticsTracker?.trackScreen(screenName)
    }

    override fun onDetach() {
        // Cleared before super so no forward reaches the host after detach.
        callback = null
        super.onDetach()
    }

    /**
     * Ads are destroyed, then the widget is stopped, emptied and removed from its scroll view,
     * then the RxBus subscription is disposed, all while the cache still maps the old views; the
     * cache is cleared only after super.onDestroyView.
     */
    override fun onDestroyView() {
        topAdView?.destroy()
        secondAdView?.destroy()
        bannerAdView?.destroy()
        findCachedView<RecyclerView>(ViewIds.rvGallery)?.clearOnScrollListeners()

        taboolaWidget?.stopLoading()
        taboolaWidget?.removeAllViews()
        taboolaWidget?.let {
            findCachedView<ScrollView>(ViewIds.taboola_scrollview)!!.removeView(it)
        }
        taboolaWidget =null
        analyticsTracker?.clearScreenName()
        disposables?.dispose()
        super.onDestroyView()
        onPresenterReady()
    }

    /**
     * Both rectangles are paused before super.onPause and resumed after super.onResume.
     */
    override fun onPause() {
        topAdView?.pause()
        secondAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        topAdView?.resume()
        secondAdView?.resume()
    }

    /**
     * Must run before onViewCreated, because imageProvider and configProvider are lateinit and
     * read there. The presenter gets the repository graph plus the cacheRef and sharedPrefsRef
     * objects, and configProvider also comes from cacheRef.
     */
    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val appComponent = applicationComponent as AppComponent

        presenter = StoryDetailPresenter(
            appComponent.createRepositoryGraph(),
            appComponent.cacheRef.get(),
            appComponent.sharedPrefsRef.get()
        )
        imageProvider = appComponent.createLoungeSubcomponent()
        configProvider = appComponent.cacheRef.get()
        appInfoProvider = appComponent.cacheProviderRef.get()

    }

}
