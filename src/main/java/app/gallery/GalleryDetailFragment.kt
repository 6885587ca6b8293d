package app.gallery

import app.common.AnalyticsTracker
import app.common.GlideImageLoader
import app.common.LocaleHelper
import app.common.RxBus
import app.di.AppComponent
import app.di.ApplicationComponent
import app.gallery.adapter.GalleryAdapter
import app.gallery.view.GalleryDetailView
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
import a.f.b.d.h.a.vl2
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
import com.taboola.android.TaboolaWidget
import io.reactivex.disposables.Disposable

/**
 * Screen for one gallery story. The host activity must implement LoungeView, and injectComponent
 * must run before onViewCreated so that the presenter and the lateinit providers are set.
 */
class GalleryDetailFragment : ResultFragment(), GalleryDetailView {

    private lateinit var imageProvider: BaseView
    private lateinit var configProvider: ConfigProvider
    private lateinit var appInfoProvider: SessionStore
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var callback: LoungeView? = null
    private var topAdView: a.f.b.d.a.t.b? = null
    private var secondAdView: a.f.b.d.a.t.b? = null
    private var bannerAdView: a.f.b.d.a.t.b? = null
    private lateinit var mContext: Context
    private var taboolaWidget: TaboolaWidget? = null
    private var hasLoaded = false
    private var analyticsTracker: AnalyticsTracker? = null

    /**
     * Valid only after injectComponent has set presenter to a StoryDetailPresenter. Any other
     * presenter type throws ClassCastException here.
     */
    private val galleryPresenter: StoryDetailPresenter
        get() = presenter as StoryDetailPresenter
    private var disposables: Disposable? = null

    // Views looked up by id, kept until the fragment's view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    override fun openType(type: String) {
        callback?.openType(type)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LoungeView. The reference is
        // cleared in onDetach, so callback?. calls after detach do nothing.
        callback = context as LoungeView
    }

    override fun shareStory(title: String, shareUrl: String) {
        callback?.shareStory(title, shareUrl)
    }

    override fun showError(error: String) {
        vl2.a(context, error)
    }

    /**
     * Story id from the "story_id" argument. It is -1 when the key is absent and 0 when there is
     * no arguments bundle at all.
     */
    override val model: Any
        get() = PollState(arguments?.getLong("story_id", -1L) ?: 0L)

    /**
     * Lookups are cached per id. With no view (before onCreateView or after teardown) this returns
     * null without caching. A missing id is stored as null and looked up again on the next call.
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
        // The cast is unchecked, so a wrong T fails where the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    override fun clearFindViewByIdCache() {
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
        // The story reloads only on this exact string, and only after a successful load. Errors
        // are ignored. Disposed in onDestroyView.
        disposables = RxBus.listen(String::class.java)
            .subscribe({ extraType ->
                if(extraType == "Ok, Let's vote" &&
                    (galleryPresenter.model as PollState).getIsLoadedSuccessfully())
                    galleryPresenter.loadStory()
            }, { })


        // Throws if the fragment has no activity or the application is not a RepublicApplication.
        val mainActivity = activity?.application as RepublicApplication
        analyticsTracker = mainActivity.appDependencies
        // The !! lookups require these ids in fragment_gallery_detail; a missing view crashes
        // here.
        findCachedView<AppCompatImageView>(ViewIds.ivBack)!!.setOnClickListener(backClickIistener)
        findCachedView<AppCompatImageView>(ViewIds.ivShare)!!.setOnClickListener(shareClickListener)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.F = 6
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!.layoutManager = linearLayoutManager
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter = GalleryAdapter(galleryPresenter, imageProvider)
        // The root view has to hold focus or BackKeyListener never receives key events.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()

        this.view?.setOnKeyListener(
            BackKeyListener(this@GalleryDetailFragment)
        )


        // The banner and its layout, ad and close listeners exist only while adaptive banners are
        // enabled; bannerAdView stays null otherwise.
        if(configProvider.isAdaptiveBannerEnabled() ){
            bannerAdView = a.f.b.d.a.t.b(mContext)
            findCachedView<FrameLayout>(ViewIds.flAdaptiveBanner)?.addView(bannerAdView)
            findCachedView<FrameLayout>(ViewIds.flAdaptiveBanner)?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            bannerAdView?.setAdListener(adListener)
            findCachedView<ImageView>(ViewIds.ivClose)?.setOnClickListener(adClickListener)
        }

        // Skipped when there is no activity. Any widget created here is stopped and removed in
        // onDestroyView.
        activity?.let {
            taboolaWidget  = TaboolaWidget(it)
            taboolaWidget?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            taboolaWidget
                ?.setPublisher("TABOOLA_PUBLISHER_ID")
                ?.setAutoResizeHeight(true)
                ?.setMode("alternating-thumbnails-a")
                ?.setPageType("article")
                ?.setPageUrl("https://news.example")
                ?.setPlacement("Below Article Thumbnails")
                ?.setTargetType("mix")
                ?.setNestedScrollingEnabled(false)

            var extraMap = hashMapOf("useOnlineTemplate" to "true")

            val isDarkMode  = vl2.c(context)
            // Only an exact true adds darkMode; false or null leaves it out.
            if (isDarkMode == true) {
                extraMap["darkMode"] = "true"
            }
            taboolaWidget?.setExtraProperties(extraMap)

             val taboladivider =  findCachedView<ScrollView>(ViewIds.taboola_scrollview)!!
            taboladivider.addView(taboolaWidget)
            taboolaWidget?.fetchContent()
        }

    }

    /**
     * These properties are declared below onViewCreated but are initialized when the fragment is
     * constructed, so they are set before onViewCreated runs. 0, 1 and 2 select back, share and ad
     * close.
     */
    private val backClickIistener = AdClickListener(0,this)

    private val shareClickListener =  AdClickListener(1,this)

    private val adClickListener = AdClickListener(2,this)

    private val layoutListener = AdLayoutListener(this@GalleryDetailFragment)

    private val adListener = BannerAdListener(this@GalleryDetailFragment)

    override fun showTopAd(ad1: String) {
        topAdView = a.f.b.d.a.t.b(mContext)
        topAdView?.setAdSizes(a.f.b.d.a.g.m)
        topAdView?.setAdUnitId(ad1)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are in pixels, not dp.
        params.topMargin = 5
        params.bottomMargin = 15
        params.gravity = Gravity.CENTER_HORIZONTAL
        topAdView?.layoutParams = params
        topAdView?.let { vl2.b(it) }
        // Index 1 puts the ad after the first child. addView throws IndexOutOfBoundsException if
        // llParentAd has no children.
        findCachedView<LinearLayout>(ViewIds.llParentAd)?.addView(topAdView,1)

        topAdView?.setAdListener(object : a.f.b.d.a.c() {
            override fun a() {
                topAdView?.let { vl2.b(it) }
                findCachedView<LinearLayout>(ViewIds.llParentAd)?.let { vl2.b(it) }
            }

            override fun a(error: a.f.b.d.a.m) {
                findCachedView<LinearLayout>(ViewIds.llParentAd)?.let { vl2.b(it) }
            }

            override fun c() {
                topAdView?.let { vl2.d(it) }
                findCachedView<LinearLayout>(ViewIds.llParentAd)?.let { vl2.d(it) }
            }
        })

        // Targeting keys go into the request. category and subcategory are null when the model has
        // no stories.
        topAdView?.let { adView ->
            val builder = a.f.b.d.a.t.a_2.a_3()
            builder.a.e.putString("devicetype", "Android App")
            builder.a.e.putString("category", (galleryPresenter.model as PollState).stories?.category)
            builder.a.e.putString("subcategory", (galleryPresenter.model as PollState).stories?.subCategorySlug)
            builder.a.e.putString("domain", galleryPresenter.getDomain())
            val adRequest: a.f.b.d.a.f = a.f.b.d.a.t.a_2(builder)
            adView.a_6.a(adRequest.a)
        }
    }

    /**
     * Same layout and listener as showTopAd, but the request has no devicetype key.
     */
    override fun showSecondAd(ad2: String) {
        secondAdView = a.f.b.d.a.t.b(mContext)
        secondAdView?.setAdSizes(a.f.b.d.a.g.m)
        secondAdView?.setAdUnitId(ad2)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = 5
        params.bottomMargin = 15
        params.gravity = Gravity.CENTER_HORIZONTAL
        secondAdView?.layoutParams = params
        secondAdView?.let { vl2.b(it) }
        // Same index rule: llParentAd2 must already hold at least one child.
        findCachedView<LinearLayout>(ViewIds.llParentAd2)?.addView(secondAdView,1)
        secondAdView?.setAdListener(object : a.f.b.d.a.c() {
            override fun a() {
                secondAdView?.let { vl2.b(it) }
                findCachedView<LinearLayout>(ViewIds.llParentAd2)?.let { vl2.b(it) }
            }

            override fun a(error: a.f.b.d.a.m) {
                findCachedView<LinearLayout>(ViewIds.llParentAd2)?.let { vl2.b(it) }
            }
            override fun c() {
                secondAdView?.let { vl2.d(it) }
                findCachedView<LinearLayout>(ViewIds.llParentAd2)?.let { vl2.d(it) }
            }
        })
        secondAdView?.let { adView ->
            val builder = a.f.b.d.a.t.a_2.a_3()
            builder.a.e.putString("category", (galleryPresenter.model as PollState).stories?.category)
            builder.a.e.putString("subcategory", (galleryPresenter.model as PollState).stories?.subCategorySlug)
            builder.a.e.putString("domain", galleryPresenter.getDomain())
            val adRequest: a.f.b.d.a.f = a.f.b.d.a.t.a_2(builder)
            adView.a_6.a(adRequest.a)
        }
    }

    override fun isConnected(): Boolean {
        return appInfoProvider.isConnected()
    }

    override fun hideLoader() {
        // May be called off the main thread, so the change is posted to the UI thread. Nothing
        // happens when there is no activity.
        activity?.runOnUiThread {
            findCachedView<LinearLayout>(ViewIds.llLoader)?.let { vl2.b(it) }
        }
    }

    override fun popBackStack() {
        activity?.supportFragmentManager?.e()
    }

    override fun showRelatedStories(relatedStoryIds: List<Long>) {
        vl2.a(
            childFragmentManager,
            R.id.recommendedStoryContainer,
            RecommendedStoriesFragment.newInstance(relatedStoryIds)
        )
    }

    override fun showGallery() {
        activity?.runOnUiThread {
            findCachedView<View>(ViewIds.viewLine)?.let { vl2.d(it) }
            findCachedView<RecyclerView>(ViewIds.rvGallery)?.let { vl2.d(it) }
        }
    }

    override fun showLoader() {
        // Unlike hideLoader, this touches the view on the calling thread.
        findCachedView<LinearLayout>(ViewIds.llLoader)?.let { vl2.d(it) }
    }

    override fun refreshGalleryItem() {
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(3)
    }

    /**
     * The adapter calls depend on image count. 8 or more images call b(2), b(7) and b(11); 5 to 7
     * call b(2) and b(7); 4 or fewer call only b(2).
     */
    override fun updateGridSpan() {
        if(galleryPresenter.getImageCount()>7){
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(2)
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(7)
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(11)
        } else if(galleryPresenter.getImageCount()>4){
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(2)
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(7)
        } else {
            findCachedView<RecyclerView>(ViewIds.rvGallery)!!.adapter?.b(2)
        }
    }

    override fun setTitle(title: String) {
        findCachedView<TextView>(ViewIds.tvTitle)?.text = vl2.l(title)
        findCachedView<RelativeLayout>(ViewIds.rlParent)?.let { vl2.d(it) }
    }

    override fun showAuthor(authorName: String) {
        // An empty name leaves the posted-by row untouched.
        if(authorName.isNotEmpty() == true) {
            findCachedView<LinearLayout>(ViewIds.llPostedBy)?.let { vl2.d(it) }
            findCachedView<TextView>(ViewIds.tvAuthor)?.text = authorName
        }
    }

    override fun showCreatedOn(createdOn: String) {
        val context = this.context
        // Skipped when there is no context or createdOn is empty. The timestamp is formatted for
        // the locale from LocaleHelper.
        if(context!=null && createdOn.isNotEmpty() == true) {
            val timestamp = vl2.c(createdOn, context.let { LocaleHelper.getLocale(it) })
            findCachedView<TextView>(ViewIds.tvDate)?.text = String.format(
                getString(R.string.last_updated), timestamp)
            findCachedView<TextView>(ViewIds.tvDate)?.let { vl2.d(it) }
        }
    }

    override fun notifyItemUpdated(position: Int) {
        // The same single-position call is used for updates and inserts.
        findCachedView<RecyclerView>(ViewIds.rvGallery)
            ?.adapter?.a_6?.a(position, 1)
    }

    override fun notifyItemInserted(position: Int) {
        findCachedView<RecyclerView>(ViewIds.rvGallery)!!
            .adapter?.a_6?.a(position, 1)
    }

    override fun notifyGalleryChanged() {
        val rvGallery = findCachedView<RecyclerView>(ViewIds.rvGallery)!!
        rvGallery.adapter?.a_6?.a()
    }

    override fun loadHeaderImage(imageName: String, thumb: String, colorCode: String) {
        (imageProvider as GlideImageLoader).loadImage(imageName, thumb, findCachedView<ImageView>(ViewIds.ivHeader)!!, 0)
    }

    override fun openUrl(url: String) {
        callback?.let { vl2.a(it, url) }
    }

    override fun openLink(url: String) {
        callback?.shareUrl(url, url)
    }

    override fun showTag(tagText: String) {
        if(tagText.isNotEmpty() ){
            findCachedView<TextView>(ViewIds.tvTag)?.text = vl2.l(tagText)
            findCachedView<TextView>(ViewIds.tvTag)?.let { vl2.d(it) }
        }
    }

    override fun openStory(categorySlug: String, SubcategorySlug: String) {
        vl2.a(
            childFragmentManager,
            R.id.relatedStoryContainer,
            RelatedStoriesFragment.newInstance(categorySlug, SubcategorySlug)
        )
    }
    override fun showErrorState() {
        findCachedView<LinearLayout>(ViewIds.llHeaderItems)?.let { vl2.b(it) }
        findCachedView<FrameLayout>(ViewIds.loader)?.let { vl2.b(it) }
        findCachedView<LinearLayout>(ViewIds.errorLayout)?.let { vl2.d(it) }
    }

    override fun hideError() {
        findCachedView<LinearLayout>(ViewIds.errorLayout)?.let { vl2.b(it) }
        findCachedView<LinearLayout>(ViewIds.llHeaderItems)?.let { vl2.d(it) }
    }

    override fun hideFrameLoader() {
        findCachedView<FrameLayout>(ViewIds.loader)?.let { vl2.b(it) }
        findCachedView<LinearLayout>(ViewIds.llHeaderItems)?.let { vl2.d(it) }
    }

    override fun setDescription(description : String){
        findCachedView<TextView>(ViewIds.tvDescription)?.text = description
    }



    override fun trackScreen(screenName: String) {
        analyticsTracker?.trackScreen(screenName)
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /**
     * All teardown that looks up views runs before super, while the old view can still be reached.
     * The cache is cleared last so a recreated view never gets views from the destroyed one.
     */
    override fun onDestroyView() {
        topAdView?.a()
        secondAdView?.a()
        bannerAdView?.a()
        findCachedView<RecyclerView>(ViewIds.rvGallery)?.c()

        taboolaWidget?.stopLoading()
        taboolaWidget?.removeAllViews()
        taboolaWidget?.let {
            // The scroll view must still resolve here, or the !! throws during teardown.
            findCachedView<ScrollView>(ViewIds.taboola_scrollview)!!.removeView(it)
        }
        taboolaWidget =null
        analyticsTracker?.release()
        disposables?.dispose()
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    /**
     * Only the top and second ads are paused and resumed; bannerAdView is not.
     */
    override fun onPause() {
        topAdView?.c()
        secondAdView?.c()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        topAdView?.d()
        secondAdView?.d()
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val appComponent = applicationComponent as AppComponent

        // This sets presenter, which galleryPresenter casts back, and the lateinit fields read in
        // onViewCreated.
        presenter = StoryDetailPresenter(
            appComponent.storyRepository(),
            appComponent.configProviderProvider.get(),
            appComponent.schedulerProviderProvider.get()
        )
        imageProvider = appComponent.imageProvider()
        configProvider = appComponent.configProviderProvider.get()
        appInfoProvider = appComponent.appInfoProviderProvider.get()

    }

}
