/*
 * Renders one story screen: header image, title, tag, author, date, a web view for the body,
 * related and recommended story lists, a Taboola widget and up to three publisher ad views. The
 * presenter drives it through the StoryView callbacks, and each callback looks its views up by id
 * and updates them. The web view's page callbacks decide when the body, related content and
 * Taboola are revealed. Rx timers, the bus subscription and the ad views live in fields and are
 * released in onDestroyView and onDetach. injectComponent must fill the lateinit providers before
 * onViewCreated reads configProvider, and the host activity must implement both LoungeView and
 * SettingsView.
 */
package app.gallery

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.common.AnalyticsTracker
import app.common.GlideImageLoader
import app.common.LocaleHelper
import app.common.RxBus2
import app.di.AppComponent
import app.di.ApplicationComponent
import app.model.stories.StoryHolder
import app.news.ui.RecommendedStoriesFragment
import app.news.ui.RelatedStoriesFragment
import app.story.detail.presenter.StoryPresenter
import app.core.ui.view.detail.StoryView
import app.support.ConfigProvider
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.util.dpToPx
import app.util.formatDate
import app.util.hide
import app.util.invisible
import app.util.isDarkMode
import app.util.isNetworkAvailable
import app.util.replaceFragment
import app.util.show
import app.util.toHtml
import app.view.BaseView
import app.view.ImageProvider
import app.view.LoungeView
import app.view.SettingsView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.ui.common.RepublicWebView
import com.taboola.android.TaboolaWidget
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PictureDetailFragment : ResultFragment<StoryHolder, StoryView, StoryPresenter>(), StoryView {
    /**
     * The id comes from the "story_id" argument. It is -1 when that key is missing and 0 when the
     * fragment has no arguments at all.
     */
    override fun getModel(): StoryHolder =
        StoryHolder(arguments?.getLong("story_id", -1L) ?: 0L)

    /**
     * The host activity, cast in onAttach. It receives share requests and URL opens, and is
     * cleared in onDetach.
     */
    private var navigationListener: LoungeView? = null

    /**
     * Also the host activity. Its isEnabled() decides whether the scroll view gets bottom padding.
     */
    private var hostListener: SettingsView? = null
    /**
     * Subscription to String events on RxBus2. It is disposed before resubscribing in
     * onViewCreated and again in onDetach.
     */
    private var configSubscription: Disposable? = null
    /**
     * One-shot 600 ms timer started in configureWebView that applies the scroll padding.
     */
    private var timerSubscription: Disposable? = null
    private var topAdView: PublisherAdView? = null
    private var secondAdView: PublisherAdView? = null
    private var adaptiveBannerView: PublisherAdView? = null
    /**
     * Set in onViewCreated only when a context exists. showFirstAd and showAd2 read it, so they
     * depend on that having happened.
     */
    private lateinit var mContext: Context
    private var analyticsTracker: AnalyticsTracker? = null
    private var taboolaWidget: TaboolaWidget? = null
    /**
     * Pending 1 s reveal after a dark-mode "P" page finishes. Replacing it disposes the previous
     * one first.
     */
    private var scrollDelayDisposable: Disposable? = null
    /**
     * Pending 2 s dark-mode script for "LB" stories, disposed in onDestroyView.
     */
    private var webViewDelayDisposable: Disposable? = null
    /**
     * The global-layout listener is never removed and fires on every layout pass, so this flag
     * limits sizing and the ad request to the first pass.
     */
    private var adaptiveBannerSized = false

    private lateinit var imageProvider: BaseView
    private lateinit var appInfoProvider: SessionStore
    private lateinit var configProvider: ConfigProvider

    /**
     * Derived from the session store's isLoggedIn flag, so injectComponent must have run first.
     */
    override fun isEnglish(): Boolean {
        return appInfoProvider.isLoggedIn
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity lacks either interface.
        navigationListener = context as LoungeView
        hostListener = context as SettingsView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_picture_detail, container, false)
    }

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (null != context) {
            // If there is no context, mContext stays uninitialized.
            mContext = context!!
        }
        // Must come after the view exists, because configureWebView calls requireView().
        configureWebView()
        if (activity != null) {
            // The Taboola widget is built only while attached to an activity. It goes into
            // taboola_scrollview, which onPageFinished shows.
            taboolaWidget = TaboolaWidget(activity)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            taboolaWidget?.layoutParams = layoutParams
            requireView().findViewById<ScrollView>(R.id.taboola_scrollview).addView(taboolaWidget)
            taboolaWidget
                    ?.setPublisher("your-publisher-id")
                    ?.setAutoResizeHeight(true)
                    ?.setMode("alternating-thumbnails-a")
                    ?.setPageType("article")
                    ?.setPageUrl("https://news.example")
                    ?.setPlacement("Below Article Thumbnails")
                    ?.setTargetType("mix")
            val extraProperties: MutableMap<String, String> = HashMap()
            extraProperties["useOnlineTemplate"] = "true"
            // darkMode is added only for a true result; null or false leaves the key out.
            if (isDarkMode(context) == true) {
                extraProperties["darkMode"] = "true"
            }
            taboolaWidget?.setExtraProperties(extraProperties)
            //fetch content from the network
            taboolaWidget?.fetchContent()
        }
        // Disposing first keeps a recreated view from stacking a second bus subscription.
        configSubscription?.dispose()
        configSubscription = RxBus2.eventsOf(String::class.java)
                .subscribe(BooleanConsumer<Any>(this), ErrorLogConsumer.INSTANCE)
        //Analytics
        analyticsTracker = (activity?.application as RepublicApplication).appDependencies

        // The adaptive banner is created only when the config enables ads.
        if (configProvider.isAdEnabled()) {
            adaptiveBannerView = PublisherAdView(requireContext())
            requireView().findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.addView(adaptiveBannerView)
            // Sizing waits for a layout pass because the container's width is 0 until it has been
            // measured.
            requireView().findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.viewTreeObserver?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (!adaptiveBannerSized) {
                                adaptiveBannerSized = true
                                val display =
                                        if (activity != null && activity?.windowManager != null) activity?.windowManager?.defaultDisplay else null
                                val outMetrics = DisplayMetrics()
                                if (display != null) {
                                    display.getMetrics(outMetrics)
                                }
                                val widthPixels = outMetrics.widthPixels.toFloat()
                                val density: Float = outMetrics.density
                                // Container width minus 100 px. For a 1080 px container at density
                                // 2.75 this gives 980 px, which is at least 640, so the ad width
                                // is 980/2.75 = 356 dp.
                                var adWidthPixels = this@PictureDetailFragment.view?.findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.width?.minus(100)?.toFloat()
                                // A zero or negative result, such as a container 100 px wide or
                                // less, falls back to screen width minus 100.
                                if (adWidthPixels != null && (adWidthPixels == 0f || adWidthPixels < 0)) {
                                    adWidthPixels = widthPixels - 100
                                }
                                // A positive width under 640 px is raised to 640 px. For example,
                                // 600 px at density 2 gives 640/2 = 320 dp.
                                val adWidth: Int? = if (adWidthPixels != null && adWidthPixels > 0 && adWidthPixels < 640f) {
                                    (640 / density).toInt()
                                } else if (adWidthPixels == null) {
                                    null
                                } else {
                                    (adWidthPixels / density).toInt()
                                }

                                val adSize: AdSize =
                                        if (adWidth != null) {
                                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                                        } else {
                                            // A missing view or container leaves the width null
                                            // and ends in this exception inside the layout
                                            // callback.
                                            throw NullPointerException()
                                        }
                                adaptiveBannerView?.adUnitId = configProvider.getNewsFlowBannerAd()
                                adaptiveBannerView?.setAdSizes(adSize)
                                // The domain target is "Hindi" when the session store reports
                                // isReady, otherwise "English".
                                val domain = if (appInfoProvider.isReady) "Hindi" else "English"
                                val request = PublisherAdRequest.Builder()
                                request.addCustomTargeting("devicetype", "Android App")
                                request.addCustomTargeting("category", "Picture Story Detail Page")
                                request.addCustomTargeting("domain", domain)
                                adaptiveBannerView?.loadAd(request.build())
                            }
                        }
                    })
            // The banner and its clear button appear only after a successful load and are both
            // hidden on failure.
            adaptiveBannerView?.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    this@PictureDetailFragment.view?.findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.hide()
                    this@PictureDetailFragment.view?.findViewById<ImageView>(R.id.ivClear)?.hide()
                }

                override fun onAdLoaded() {
                    this@PictureDetailFragment.view?.findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.show()
                    this@PictureDetailFragment.view?.findViewById<ImageView>(R.id.ivClear)?.show()
                }
            }
            // The clear button hides the whole floating-ad container, not only the banner.
            requireView().findViewById<ImageView>(R.id.ivClear)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    this@PictureDetailFragment.view?.findViewById<ConstraintLayout>(R.id.clFloatingAd)?.hide()
                }
            })
        }
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val component = applicationComponent as AppComponent
        // cacheRef.get() supplies both the presenter's second argument and configProvider below.
        presenter = StoryPresenter(component.createRepositoryGraph(), component.cacheRef.get())
        // Later cast to GlideImageLoader in showPromo and to ImageProvider in showPersonality, so
        // the subcomponent must be both.
        imageProvider = component.createLoungeSubcomponent()
        appInfoProvider = component.cacheProviderRef.get()
        configProvider = component.cacheRef.get()
    }

    override fun shareStory(title: String, shareUrl: String) {
        // The listener takes the URL first and the title second, the reverse of this method's
        // parameters.
        navigationListener?.shareUrl(shareUrl, title)
    }

    override fun showPromo(imageName: String, thumb: String, colorCode: String) {
        // Color.parseColor throws IllegalArgumentException for an unparsable code. The color is
        // set as the header's background, then the image and thumbnail load into the same view.
        requireView().findViewById<AppCompatImageView>(R.id.ivHeader).setBackgroundColor(Color.parseColor(colorCode))
        (imageProvider as GlideImageLoader).loadWithThumbnail(imageName, thumb, requireView().findViewById<AppCompatImageView>(R.id.ivHeader), 0
        )
    }

    override fun showRecommendations(relatedStoryIds: List<Long>) {
        // Swaps whatever sits in the container inside the child fragment manager, so repeated
        // calls replace rather than stack.
        childFragmentManager.replaceFragment(
                R.id.recommendedStoryContainer, RecommendedStoriesFragment.newInstance(relatedStoryIds)
        )
    }

    /**
     * Shows the error layout, makes the header items invisible (they keep their space) and hides
     * the floating ad.
     */
    override fun showError() = requireView().findViewById<LinearLayout>(R.id.errorLayout).show().also {
        requireView().findViewById<LinearLayout>(R.id.llHeaderItems).invisible()
        requireView().findViewById<ConstraintLayout>(R.id.clFloatingAd)?.hide()
    }

    override fun showCategory(categorySlug: String, subcategorySlug: String) {
        childFragmentManager.replaceFragment(
                R.id.relatedStoryContainer, RelatedStoriesFragment.newInstance(categorySlug, subcategorySlug)
        )
    }

    override fun showContent() = requireView().findViewById<LinearLayout>(R.id.errorLayout).hide()

    override fun hideLoading() = requireView().findViewById<FrameLayout>(R.id.loader).hide()

    /**
     * Reveals the personality block; the image falls back to ic_profile.
     */
    override fun showPersonality(personalityName: String, personalityImage: String, title: String) {
        requireView().findViewById<LinearLayout>(R.id.llPersonalityParent).show()
        requireView().findViewById<TextView>(R.id.tvPersonalityName).apply { text = personalityName.toHtml() }
        requireView().findViewById<TextView>(R.id.tvTitle2).apply { text = title.toHtml() }
        (imageProvider as ImageProvider).load(
                personalityImage, requireView().findViewById<AppCompatImageView>(R.id.ivPersonalityPicture), R.drawable.ic_profile
        )
    }

    /** Nothing to show before the view exists: the loader is part of the layout and shows until hideLoading. */
    override fun showLoading() {
    }

    private fun configureWebView() {
        requireView().findViewById<RepublicWebView>(R.id.webViewStory).settings.apply {
            // JavaScript is needed for the javascript: URLs that switch the page to the night
            // style.
            javaScriptEnabled = true
            allowFileAccess = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Cached copies are used whenever present, even stale ones, before going to the
            // network.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivBack)?.setOnClickListener {
            // Back pops the activity's back stack rather than finishing the activity.
            activity?.supportFragmentManager?.popBackStack()
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivShare)?.setOnClickListener {
            (presenter as StoryPresenter).presentationModel.stories.apply {
                val url: String? = this?.url
                val title: String = this?.title ?: ""
                if (url != null) {
                    (presenter as StoryPresenter).mvpView?.shareStory(
                            title, url
                    )
                }
            }
        }
        requireView().findViewById<RepublicWebView>(R.id.webViewStory)?.setWebViewListener(
                object : RepublicWebView.WebViewListener {
                    // Both link taps and in-page navigations go to the host, with the URL passed
                    // as both arguments.
                    override fun onUrlClicked(url: String) {
                        navigationListener?.openUrl(url, url)
                    }
                    override fun onUrlLoading(url: String) {
                        navigationListener?.openUrl(url, url)
                    }

                    override fun onPageStarted(webView: WebView) {
                        // Only dark-mode "LB" stories do this: 2 s after the page starts, the body
                        // class changes from daymedium to nightmedium and the web view is shown. A
                        // repeated page start cancels the earlier pending timer.
                        if (isDarkMode(context) == true && (presenter as StoryPresenter).presentationModel.stories?.type == "LB") {
                            webViewDelayDisposable?.dispose()
                            webViewDelayDisposable = Completable.timer(
                                2000, TimeUnit.MILLISECONDS
                            ).observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe {
                                val jsCode =
                                    "javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')"
                                webView.loadUrl(jsCode)
                                view?.findViewById<RepublicWebView>(R.id.webViewStory)?.show()
                            }
                        }
                    }

                    override fun onPageFinished(webView: WebView, url: String?) {
                        when {
                            // Dark-mode "P" stories get the class swap at once but stay invisible
                            // for 1 s; the web view, related content and Taboola are then revealed
                            // together. Timer errors go to ThrowableIgnorer.
                            isDarkMode(context) == true && ((presenter as StoryPresenter).presentationModel.stories?.type == "P") -> {
                                webView.loadUrl("javascript:document.body.classList.remove('daymedium');document.body.classList.add('nightmedium')")
                                requireView().findViewById<RepublicWebView>(R.id.webViewStory).invisible()
                                scrollDelayDisposable?.dispose()
                                scrollDelayDisposable = Completable.timer(
                                    1000, TimeUnit.MILLISECONDS
                                ).observeOn(
                                    AndroidSchedulers.mainThread()
                                ).subscribe({
                                    view?.findViewById<RepublicWebView>(R.id.webViewStory)?.show()
                                    (presenter as StoryPresenter).showRelatedContent()
                                    view?.findViewById<ScrollView>(R.id.taboola_scrollview)
                                        ?.show()
                                }, ThrowableIgnorer)
                            }
                            else -> {
                                // Every other case reveals the body, asks the presenter for
                                // related content and shows Taboola immediately.
                                view?.findViewById<RepublicWebView>(R.id.webViewStory)?.show()
                                (presenter as StoryPresenter).showRelatedContent()
                                view?.findViewById<ScrollView>(R.id.taboola_scrollview)?.show()
                            }
                        }
                    }
                }
            )
        //Scroll handler
        timerSubscription = Completable.timer(
            600, TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setScrollPadding((hostListener?.isEnabled() == true))
            }, DelayedThrowableIgnorer)
    }

    override fun showTag(tagText: String) {
        // An empty tag leaves the tag view in whatever state the layout gives it.
        if (tagText.isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvTag).text =
                    tagText.toHtml()
            requireView().findViewById<AppCompatTextView>(R.id.tvTag).show()
        }
    }

    override fun showAuthor(authorName: String) {
        if (authorName.isNotEmpty()) requireView().findViewById<LinearLayout>(R.id.llPostedBy).apply {
            show()
            requireView().findViewById<AppCompatTextView>(R.id.tvAuthor).text = authorName
        }
    }

    override fun showDate(createdOn: String) {
        // Needs a context for the saved language. The formatted date is inserted into the
        // R.string.updated pattern.
        context?.let { context ->
            if (createdOn.isNotEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.tvDate).text = String.format(
                        getString(R.string.updated), formatDate(createdOn, LocaleHelper.getSavedLanguage(context)))
                requireView().findViewById<AppCompatTextView>(R.id.tvDate).show()
            }
        }
    }

    override fun showStoryText(storyText: String, storyType: String) {
        // The story text is loaded as a URL. Offline nothing loads, so onPageFinished never runs,
        // and the related content and Taboola this fragment reveals there stay hidden.
        if (isNetworkAvailable(context)) {
            requireView().findViewById<RepublicWebView>(R.id.webViewStory)
                    .loadUrl(storyText)
        }
    }

    override fun showTitle(titleText: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = titleText.toHtml()
        // The header items appear only once a title arrives.
        requireView().findViewById<LinearLayout>(R.id.llHeaderItems).show()
    }

    /** Nothing to keep: the share button reads the story's URL from the presenter's model. */
    override fun showUrl(url: String) {
    }

    /** The views are looked up each time, so there is no view cache to clear. */
    override fun onPresenterReady() {
    }

    override fun trackScreen(screenName: String) {
        analyticsTracker?.trackScreen(screenName)
    }

    /**
     * Only the two medium-rectangle ads are resumed and paused here.
     */
    override fun onResume() {
        super.onResume()
        topAdView?.resume()
        secondAdView?.resume()
    }

    override fun onPause() {
        topAdView?.pause()
        secondAdView?.pause()
        super.onPause()
    }

    /**
     * Runs before super.onDestroyView while the view still exists, so requireView() works
     * throughout.
     */
    override fun onDestroyView() {
        timerSubscription?.dispose()
        topAdView?.destroy()
        secondAdView?.destroy()
        adaptiveBannerView?.destroy()
        val webViewStory = requireView().findViewById<RepublicWebView>(R.id.webViewStory)
        webViewStory.apply {
            // Dropping the listener keeps late page callbacks from reaching this fragment once it
            // is torn down.
            setWebViewListener(null)
            stopLoading()
            removeAllViews()
        }
        requireView().findViewById<LinearLayout>(R.id.llParentAd).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.llParentAd2).removeAllViews()
        // The web view is removed from llHeaderItems before destroy().
        requireView().findViewById<LinearLayout>(R.id.llHeaderItems)
                .removeView(webViewStory)
        webViewStory.destroy()
        taboolaWidget?.stopLoading()
        taboolaWidget?.removeAllViews()
        taboolaWidget?.let {
            requireView().findViewById<ScrollView>(R.id.taboola_scrollview).removeView(it)
        }
        // Nulled so a recreated view builds a fresh widget.
        taboolaWidget = null
        analyticsTracker?.clearScreenName()
        webViewDelayDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the host references and stops the RxBus2 subscription opened in onViewCreated.
        navigationListener = null
        hostListener = null
        configSubscription?.dispose()
        super.onDetach()
    }

    fun setScrollPadding(add: Boolean) {
        if (add) {
            // Bottom padding is 80 dp, converted to pixels by dpToPx, when add is true; otherwise
            // it is zero.
            requireView().findViewById<NestedScrollView>(R.id.scrollView).setPadding(
                0, 0, 0, dpToPx(80f).toInt()
            )
        } else {
            requireView().findViewById<NestedScrollView>(R.id.scrollView).setPadding(0, 0, 0, 0)
        }
    }

    override fun showFirstAd(ad1: String) {
        // Uses mContext, so this must not run before onViewCreated has set it.
        topAdView = PublisherAdView(mContext)
        topAdView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        topAdView?.adUnitId = ad1
        // Set some spacing between the top and bottom ad view.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw pixels, because LinearLayout.LayoutParams does not convert dp.
        layoutParams.topMargin = 3
        layoutParams.bottomMargin = 15
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        topAdView?.layoutParams = layoutParams
        // The ad stays hidden until onAdLoaded shows it and its container.
        if (topAdView != null) topAdView?.hide()
        // Index 1 needs llParentAd to already hold a child; addView throws
        // IndexOutOfBoundsException for an index beyond the child count.
        requireView().findViewById<LinearLayout>(R.id.llParentAd)
            .addView(topAdView, 1) // add in second position
        // Closing hides the ad and its container; a failed load hides only the container.
        topAdView?.adListener = object : AdListener() {
            override fun onAdClosed() {
                topAdView?.hide()
                view?.findViewById<LinearLayout>(R.id.llParentAd)?.hide()
            }

            override fun onAdLoaded() {
                topAdView?.show()
                view?.findViewById<LinearLayout>(R.id.llParentAd)?.show()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                view?.findViewById<LinearLayout>(R.id.llParentAd)?.hide()
            }
        }
        val request = PublisherAdRequest.Builder()
        request.addCustomTargeting("devicetype", "Android App")
        // Category and subcategory come from the presenter, so its model should already hold the
        // story when the ad is requested.
        request.addCustomTargeting("category", (presenter as StoryPresenter).presentationModel.stories?.category)
        request.addCustomTargeting("subcategory", (presenter as StoryPresenter).subCategorySlug)
        request.addCustomTargeting("subcategory", (presenter as StoryPresenter).subCategorySlug)
        request.addCustomTargeting("domain", (presenter as StoryPresenter).language)
        val adRequest = request.build()
        topAdView?.loadAd(adRequest)
    }

    override fun showAd2(ad2: String) {
        secondAdView = PublisherAdView(mContext)
        secondAdView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        secondAdView?.adUnitId = ad2
        // Set some spacing between the top and bottom ad view.
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = 3
        layoutParams.bottomMargin = 15
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        secondAdView?.layoutParams = layoutParams
        if (secondAdView != null) secondAdView?.hide()
        // Unlike showFirstAd, this uses view? and is skipped silently when the view is gone,
        // though the ad view is still created.
        view?.findViewById<LinearLayout>(R.id.llParentAd2)
                ?.addView(secondAdView, 1) // add in second position
        secondAdView?.adListener = object : AdListener() {
            override fun onAdClosed() {
                secondAdView?.hide()
                view?.findViewById<LinearLayout>(R.id.llParentAd2)?.hide()
            }

            override fun onAdLoaded() {
                secondAdView?.show()
                view?.findViewById<LinearLayout>(R.id.llParentAd2)?.show()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                view?.findViewById<LinearLayout>(R.id.llParentAd2)?.hide()
            }
        }
        // No devicetype key is sent here, unlike the first ad.
        val request = PublisherAdRequest.Builder()
        request.addCustomTargeting("category", (presenter as StoryPresenter).presentationModel.stories?.category)
        request.addCustomTargeting("subcategory", (presenter as StoryPresenter).subCategorySlug)
        request.addCustomTargeting("domain", (presenter as StoryPresenter).language)
        val adRequest = request.build()
        secondAdView?.loadAd(adRequest)
    }
}
