/*
 * Shows the detail page of a video story and acts as the AdView that VideoDetailPresenter drives,
 * filling in the title, tag, author and date, loading the story URL into a WebView, adding two ad
 * banners and hosting the recommended and related story lists as child fragments. The presenter
 * and the two providers come from injectComponent, the host callbacks are cast in onAttach, and
 * onViewCreated wires the WebView, the click handlers, the optional adaptive banner and the
 * Taboola widget. Banner pause and resume follow the fragment's own onPause and onResume.
 * onDestroyView releases the banners, the WebView and the widget before the view goes away.
 */
package app.news.ui

import app.common.AnalyticsTracker
import app.common.LocaleHelper
import app.di.AppComponent
import app.di.ApplicationComponent
import app.model.news.VideoItem
import app.presenter.story.VideoDetailPresenter
import app.support.ConfigProvider
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.util.formatDate
import app.util.hide
import app.util.isNetworkAvailable
import app.util.isDarkMode
import app.util.replaceFragment
import app.util.show
import app.util.toHtml
import app.core.presentation.view.news.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.jalralio.R
import com.jalralio.RepublicApplication
import app.view.LoungeView
import app.ui.callbacks.FilterListener
import app.ui.callbacks.VisibilityListener
import com.taboola.android.TaboolaWidget
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_video_detail_info.*

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The model is built from the fragment arguments, and everything shown on screen arrives through
 * the AdView callbacks below.
 */
class VideoDetailInfoFragment : ResultFragment<VideoItem, AdView, VideoDetailPresenter>(), AdView {
    private var listener: FilterListener?=null
    @JvmField var storyListener: VisibilityListener?=null
    @JvmField var shareListener: LoungeView?=null
    private var adBanner: PublisherAdView?=null
    private var adBanner2 : PublisherAdView?=null
    @JvmField var  adaptiveBanner :PublisherAdView?=null
    /**
     * Set only in onViewCreated, so loadTopAd and loadBottomAd must not run before the view
     * exists, or this lateinit read throws.
     */
    private lateinit var mContext:Context
    @JvmField var subscription: Disposable? = null
    private var taboolaWidget: TaboolaWidget? = null
    /**
     * Both lateinit providers are assigned in injectComponent, which must run before onViewCreated
     * reads configProvider.
     */
    lateinit var appInfoProvider: SessionStore
    lateinit var configProvider: ConfigProvider
    private var analyticsTracker: AnalyticsTracker? = null
    /**
     * Public flag that the other members of this class never read or write.
     */
    @JvmField var isAdLoaded=false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment must implement FilterListener, and the host context must implement
        // both LoungeView and VisibilityListener; otherwise these casts throw ClassCastException
        // during attach.
        listener = parentFragment as FilterListener
        shareListener = context as LoungeView
        storyListener = context as VisibilityListener

    }

    /**
     * Only the two host callbacks are cleared here; listener keeps its reference to the parent.
     */
    override fun onDetach() {
        storyListener = null
        shareListener =null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_detail_info, container, false)
    }

    /**
     * Does a fresh lookup in the current root view on every call, and returns null before
     * onCreateView or after the view is destroyed.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun onPresenterReady() {
    }

    /**
     * With no arguments bundle the id falls back to 0, but with a bundle that lacks "id" it is -1;
     * a missing "type" becomes an empty string.
     */
    override fun getModel(): VideoItem {
        val storyId = arguments?.getLong("id", -1)?:0
        val storyType = arguments?.getString("type")?:""
        return VideoItem(storyId, storyType)
    }

    /**
     * The message is ignored: tapping the error view calls presenter.onRetryClicked().
     */
    override fun showError(message: String?) {
        tvError.show()
        loader.hide()
    }

    override fun onPause() {
        if (adBanner != null) {
            adBanner?.pause()
        }
        if (adBanner2 != null) {
            adBanner2?.pause()
        }
        super.onPause()

    }

    /**
     * Retrying is delegated to the parent fragment through FilterListener.onLoaded.
     */
    override fun onRetry() {
        listener?.onLoaded()
    }

    override fun setShareVisible(visible: Boolean) {
        if (visible) {
            ivShare.show()
        } else {
            ivShare.hide()
        }
    }

    /**
     * The context is captured once here because the ad views built later are created from
     * mContext.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            mContext=it
        }


        contentContainer.setOnTouchListener(
            TouchListener(this)
        )
        // JavaScript and DOM storage are on and file access is off. Content is served from the
        // cache when a cached copy exists, even a stale one, and from the network otherwise.
        webViewStory.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        webViewStory.setWebViewListener(StoryWebListener(this))
        tvError.setOnClickListener {
            presenter.onRetryClicked()
        }
        ivShare.setOnClickListener {
            presenter.onShareClicked()
        }
        // Requires the application to be RepublicApplication; its appDependencies serves as the
        // analytics tracker.
        analyticsTracker = (activity?.application as RepublicApplication).appDependencies
        // The adaptive banner is only created when ads are enabled. Its later sizing is left to
        // BannerLayoutListener, which fires on each global layout of the container.
        if (configProvider.isAdEnabled()) {
            adaptiveBanner = PublisherAdView(mContext)
            flAdaptiveBanner?.addView(adaptiveBanner)
            flAdaptiveBanner
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener(BannerLayoutListener(this))
            adaptiveBanner?.adListener = BannerAdListener(this)

            // Tapping clear detaches the banner from its container, but the view stays in
            // adaptiveBanner and is destroyed in onDestroyView.
            ivClear?.setOnClickListener {
                flAdaptiveBanner.removeAllViews()
            }

        }


        // Skipped when the fragment has no activity, in which case taboolaWidget stays null and
        // the teardown calls do nothing.
        activity?.let {
            taboolaWidget = TaboolaWidget(it)
            taboolaWidget?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            taboola_scrollview.addView(taboolaWidget)
            taboolaWidget
                ?.setPublisher("YOUR_TABOOLA_PUBLISHER_ID")
                ?.setMode("alternating-thumbnails-a")
                ?.setPageType("article")
                ?.setPageUrl("https://news.example")
                ?.setAutoResizeHeight(true)
                ?.setScrollEnabled(true)
                ?.setPlacement("Below Article Thumbnails")
                ?.setTargetType("mix")
            val extra = hashMapOf("useOnlineTemplate" to "true")
            // isDarkMode can yield null, so comparing with true treats an unknown mode as light.
            if (isDarkMode(context) == true) {
                extra["darkMode"] = "true"
            }
            taboolaWidget?.setExtraProperties(extra)
            taboolaWidget?.fetchContent()
        }

    }

    override fun showFilterContent(data: Map<String, String>) {
        listener?.onFiltersApplied(data)
    }

    /**
     * When offline the call does nothing, and no error or loader state is changed.
     */
    override fun loadStoryUrl(storyText: String) {
        if (isNetworkAvailable(context)) {
            webViewStory.loadUrl(storyText)
        }
    }

    /**
     * The banner starts hidden and is inserted at index 1 of llParentAd, so that container must
     * already have at least one child. The container is shown only once an ad loads and hidden if
     * loading fails or the ad is closed.
     */
    override fun loadTopAd(ad1: String) {
        adBanner = PublisherAdView(mContext)
        adBanner?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        adBanner?.adUnitId = ad1
        val layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin=3
        layoutParams.bottomMargin=15
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL
        adBanner?.layoutParams = layoutParams
        adBanner?.hide()
        llParentAd?.addView(adBanner, 1)
        adBanner?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adBanner?.show()
                llParentAd?.show()
            }

            override fun onAdClosed() {
                adBanner?.hide()
                llParentAd?.hide()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                llParentAd?.hide()
            }
        }
        // The targeting values come from the presenter's current category, subcategory and
        // language, so these must be set before the presenter asks for the top ad.
        adBanner?.loadAd(
            PublisherAdRequest.Builder()
                .addCustomTargeting("devicetype", "Android App")
                .addCustomTargeting("category", presenter.currentCategory)
                .addCustomTargeting("subcategory", presenter.currentSubCategory)
                .addCustomTargeting("domain", presenter.currentLanguage)
                .build()
        )

    }

    /**
     * Each call replaces whatever fragment the container held, so repeated calls do not stack
     * lists.
     */
    override fun showRecommendedStories(relatedStoryIds: List<Long>) {
        childFragmentManager.replaceFragment(
                R.id.recommendedStoryContainer,
                RecommendedStoriesFragment.newInstance(relatedStoryIds)
        )
    }

    override fun showRelatedStories(categorySlug: String, slug: String) {
        childFragmentManager.replaceFragment(
                R.id.relatedStoryContainer,
                RelatedStoriesFragment.newInstance(categorySlug, slug)
        )
    }

    /**
     * Built the same way as the top banner, but in llParentAd2, and its request carries no
     * devicetype key.
     */
    override fun loadBottomAd(ad2: String) {
        adBanner2 = PublisherAdView(mContext)
        adBanner2?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        adBanner2?.adUnitId = ad2
        val layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin=3
        layoutParams.bottomMargin=15
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL
        adBanner2?.layoutParams = layoutParams
        adBanner2?.hide()
        llParentAd2?.addView(adBanner2, 1)
        adBanner2?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adBanner2?.show()
                llParentAd2?.show()
            }

            override fun onAdClosed() {
                adBanner2?.hide()
                llParentAd2?.hide()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                llParentAd2?.hide()
            }
        }

        adBanner2?.loadAd(
            PublisherAdRequest.Builder()
                .addCustomTargeting("category", presenter.currentCategory)
                .addCustomTargeting("subcategory", presenter.currentSubCategory)
                .addCustomTargeting("domain", presenter.currentLanguage)
                .build()
        )

    }

    override fun showTitle(titleText: String) {
        tvTitle.text = titleText.toHtml()
    }

    /**
     * An empty tag leaves tvTag with whatever text and visibility it already had.
     */
    override fun showTag(tagText: String) {

            if (!tagText.isNullOrEmpty()) {
                tvTag.text = tagText.toHtml()
                tvTag.show()
            }

    }

    /**
     * The name is trimmed before display, and the whole posted-by row is revealed only for a
     * non-empty name.
     */
    override fun showAuthor(authorName: String) {
            if (!authorName.isNullOrEmpty()) {
                tvAuthor.text = authorName.trim()
                llPostedBy.show()
            }

    }

    /**
     * The updated string resource acts as a format pattern, and the formatted date, localised by
     * the saved language, fills its placeholder.
     */
    override fun showDate(createdOn: String) {
        context?.let {
            if (!createdOn.isNullOrEmpty()) {
                val storyFormattedDate =
                    formatDate(createdOn, LocaleHelper.getSavedLanguage(it))
                tvDate.text =getString(R.string.updated).format(storyFormattedDate)
                tvDate.show()
            }
        }

    }

    override fun trackScreen(screenName: String) {
        analyticsTracker?.trackScreen(screenName)
    }

    /**
     * Reports whether the session store has a logged-in user.
     */
    override fun hasAppInfo():Boolean {
        return appInfoProvider.isLoggedIn()
    }

    /**
     * The presenter and configProvider both receive the same cacheRef.get() result.
     */
    override fun injectComponent(applicationComponent: ApplicationComponent) {
        (applicationComponent as AppComponent).apply {
            presenter = VideoDetailPresenter(createRepositoryGraph(), cacheRef.get())
            createLoungeSubcomponent()
            appInfoProvider = cacheProviderRef.get()
            configProvider = cacheRef.get()

        }
    }

    /**
     * The loader and the error view are kept mutually exclusive: showing one hides the other.
     */
    override fun showLoader() {
        loader.show()
        tvError.hide()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun share(title: String, shareUrl: String) {
        shareListener?.shareUrl(shareUrl, title)
    }

    /**
     * The calls are null-safe, so a banner that was never requested is skipped.
     */
    override fun onResume() {
        super.onResume()
        adBanner?.resume()
        adBanner2?.resume()

    }

    /**
     * The WebView listener is detached and loading stopped before the view is removed from
     * llParent and destroyed, so no callback reaches a torn-down fragment. The widget is nulled so
     * a later view can build a fresh one.
     */
    override fun onDestroyView() {
        subscription?.dispose()
        adBanner?.destroy()
        adBanner2?.destroy()
        adaptiveBanner?.destroy()
        webViewStory.setWebViewListener(null)
        webViewStory.stopLoading()
        webViewStory.removeAllViews()
        llParentAd?.removeAllViews()
        llParentAd2?.removeAllViews()
        llParent.removeView(webViewStory)
        webViewStory.destroy()
        taboolaWidget?.stopLoading()
        taboolaWidget?.removeAllViews()
        taboolaWidget?.let {
            taboola_scrollview.removeView(it)
        }
        taboolaWidget=null
        analyticsTracker?.clearScreenName()
        super.onDestroyView()
    }

}
