/*
 * Shows one lounge story as a full-screen page: an image with a progress bar that runs for eight
 * seconds, tap zones that report to the parent fragment's ResumeListener, a bottom sheet with the
 * story details and a web view of the story, plus banner ads and a Taboola recommendation widget.
 * The presenter fills the page through the ArticleView setters, and the image-load callback marks
 * the presentation model selected. That flag, together with userVisibleHint, decides whether the
 * progress animation may start. setUserVisibleHint, onResume and onPause pause, resume or reset
 * the animator, and onDestroyView releases the ads, the web view, the animator and the widget.
 */
package app.lounge

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.AnalyticsTracker
import app.common.GlideImageLoader
import app.common.LocaleHelper
import app.di.AppComponent
import app.di.ApplicationComponent
import app.ui.navigation.ResumeListener
import app.res.ViewIds
import app.state.lounge.LoungeStoriesState
import app.story.presenter.ArticlePresenter
import app.support.ConfigProvider
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.story.view.ArticleView
import app.util.doOnEnd
import app.util.formatDate
import app.util.hide
import app.util.isDarkMode
import app.util.isNetworkAvailable
import app.util.show
import app.util.toHtml
import app.view.ImageProvider
import app.view.LoungeView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.Lounge
import com.jalralio.ui.common.RepublicWebView
import com.taboola.android.TaboolaWidget
import org.parceler.Parcels

class LoungeFragment2 : ResultFragment<LoungeStoriesState, ArticleView, ArticlePresenter>(), ArticleView{

    /**
     * Assigned in injectComponent, so it must not be read before injection; showImage casts it to
     * GlideImageLoader.
     */
    lateinit var imageProvider: ImageProvider

    /**
     * Its isLoggedIn result backs isAppInfoAvailable, which in turn picks the "domain"
     * ad-targeting value in loadAd.
     */
    lateinit var appInfoProvider: SessionStore

    /**
     * Checked once in onViewCreated: the adaptive banner and the close-button handler are set up
     * only when ads are enabled.
     */
    lateinit var configProvider: ConfigProvider

    var loungeListener: ResumeListener? = null
    /**
     * Rebuilt by each startProgressAnimation call. It is set to null when the page becomes hidden
     * or the view is destroyed, so onResume then starts a fresh run instead of resuming.
     */
    @JvmField var progressAnimator : ObjectAnimator? = null
    /**
     * The end listener returned by doOnEnd for the current animator; onDestroyView removes it
     * before cancelling.
     */
    var listener : Animator.AnimatorListener? = null
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    @JvmField var hostListener: LoungeView? = null
    /**
     * Set in onViewCreated to half the display width. For a 1080 px screen it is 540, so a tap at
     * rawX 600 counts as the right half.
     */
    var halfScreenWidth: Int = 0
    var adView  : PublisherAdView ?= null
    var taboolaWidget : TaboolaWidget ?= null
    /**
     * When true at the end of onViewCreated, the widget's fetchContent runs there, this flag is
     * cleared and contentFetched becomes true.
     */
    var contentFetchPending : Boolean  = false
    var contentFetched : Boolean  = false
    var tracker: AnalyticsTracker? = null
    @JvmField var adaptiveAdView : PublisherAdView  ?= null
    @JvmField var adRequested : Boolean = false
    /**
     * Set in onViewCreated; loadAd reads it, so loadAd before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw unless the parent fragment implements ResumeListener and the host
        // context implements LoungeView.
        loungeListener = parentFragment as ResumeListener
        hostListener = context as LoungeView
    }

    /**
     * Passed to the image loader by showImage. A true result marks the model selected and starts
     * the progress bar; a false result leaves the bar idle.
     */
    inner class ImageLoadCallback : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            if (p1) {
                ((presenter as ArticlePresenter).getPresentationModel() as LoungeStoriesState).selected = true
                startProgressAnimation()
            }
        }
    }

    /**
     * Reads the "data" argument as a Parceler-wrapped Lounge; the non-null assertion throws when
     * the fragment has no arguments.
     */
    override fun getModel(): LoungeStoriesState = Parcels.unwrap<Lounge>(arguments!!["data"] as Parcelable).run {
        LoungeStoriesState(this)
    }

    /**
     * Builds the presenter from the repository graph and cacheRef. configProvider is taken from
     * the same cacheRef, and imageProvider and appInfoProvider come from their own component
     * methods.
     */
    override fun injectComponent(applicationComponent: ApplicationComponent) {
        (applicationComponent as AppComponent).apply {
            val articleModel = createRepositoryGraph()
            presenter = ArticlePresenter(
                articleModel,
                cacheRef.get()
            )
            imageProvider = createLoungeSubcomponent()
            appInfoProvider = cacheProviderRef.get()
            configProvider = cacheRef.get()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.fragment_picture_lounge,
        container,
        false
    )

    /**
     * Wires the whole page in order: web view settings and listener, bottom sheet, tap handling,
     * detail toggles, optional adaptive ad, then the recommendation widget.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            mContext = it
        }
        tracker = (activity?.application as RepublicApplication).appDependencies
        with(requireView().findViewById<RepublicWebView>(ViewIds.webViewStory)) {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
            }
        }
        requireView().findViewById<RepublicWebView>(ViewIds.webViewStory).setWebViewListener(StoryWebViewCallback(this))
        // The detail sheet's state also gates onResume, which resumes the animator only while the
        // sheet is collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(ViewIds.llParentStoryDetails))
        bottomSheetBehavior?.setBottomSheetCallback(StoryBottomSheetCallback(this))
        halfScreenWidth = resources.displayMetrics.widthPixels / 2
        val gestureDetector = GestureDetector(context, StoryGestureListener())
        // Every touch on the parent frame goes through the gesture detector, which is handled by
        // StoryGestureListener.
        requireView().findViewById<FrameLayout>(ViewIds.flParent).setOnTouchListener(StoryTouchListener(this, gestureDetector))
        requireView().findViewById<ImageView>(ViewIds.ivArrow).setOnClickListener{
            showStoryDetails()
        }
        requireView().findViewById<TextView>(ViewIds.tvReadStory).setOnClickListener{
            showStoryDetails()
        }
        // The adaptive banner is created and added only here; its layout and ad listeners receive
        // this fragment to reach the views.
        if (configProvider.isAdEnabled()) {
            adaptiveAdView = PublisherAdView(mContext)
            requireView().findViewById<FrameLayout>(ViewIds.flAdaptiveAdBanner)?.addView(adaptiveAdView)
            requireView().findViewById<FrameLayout>(ViewIds.flAdaptiveAdBanner)?.viewTreeObserver?.addOnGlobalLayoutListener(StoryLayoutListener(this))
            adaptiveAdView?.adListener = StoryAdListener(this)
            val ivHeadlineCloseButton : ImageView? = requireView().findViewById(ViewIds.ivClose)
            ivHeadlineCloseButton?.setOnClickListener{
                showStoryDetails()
            }
        }
        // The widget is created only while an activity is attached; otherwise taboolaWidget stays
        // null and the teardown steps for it are skipped.
        activity?.let {
            taboolaWidget = TaboolaWidget(it)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            taboolaWidget?.layoutParams = layoutParams

            requireView().findViewById<ScrollView>(ViewIds.taboola_scrollview).addView(taboolaWidget)
             taboolaWidget?.setPublisher("TABOOLA_PUBLISHER_ID")?.setAutoResizeHeight(true)
                 ?.setMode("alternating-thumbnails-a")
                 ?.setPageType("article")?.setPageUrl("https://news.example")
                 ?.setPlacement("Below Article Thumbnails")?.setTargetType("mix")
            // "useOnlineTemplate" is always sent. "darkMode" is added only when isDarkMode returns
            // exactly true, so a false or null result leaves it out.
            val property = hashMapOf("useOnlineTemplate" to "true")
             if (isDarkMode(context) == true){
                 property["darkMode"] = "true"
             }

            taboolaWidget?.setExtraProperties(property)
            if (contentFetchPending==true){
                contentFetchPending=false
                taboolaWidget?.fetchContent()
                contentFetched=true
            }
        }
    }

    /**
     * Also queried through the presenter's mvpView in loadAd to choose the ad language targeting.
     */
    override fun isAppInfoAvailable(): Boolean {
        return appInfoProvider.isLoggedIn()
    }
    inner class StoryGestureListener : GestureDetector.OnGestureListener {

        override fun onShowPress(p0: MotionEvent?) {}
        /**
         * Returning true keeps the detector receiving the gesture so onSingleTapUp can fire.
         * Pressing down pauses the progress bar, and nothing here resumes it.
         */
        override fun onDown(event: MotionEvent?): Boolean {
            progressAnimator?.pause()
            return true
        }
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // A tap right of the midpoint calls onResumed; a tap exactly on the midpoint or left
            // of it calls onPaused.
            if (event.rawX > halfScreenWidth)
                loungeListener?.onResumed()
            else
                loungeListener?.onPaused()
            return true
        }
        /**
         * Flings and scrolls are not consumed, so they produce no story action.
         */
        override fun onFling(p0: MotionEvent?, p1: MotionEvent?, p2: Float, p3: Float): Boolean = false
        override fun onLongPress(p0: MotionEvent?) {}
        override fun onScroll(p0: MotionEvent?, p1: MotionEvent?, p2: Float, p3: Float): Boolean = false
    }

    /**
     * Attached through doOnEnd, so the parent's onResumed runs when the progress bar reaches 100.
     */
    inner class ProgressCompleteCallback : Function0<Unit> {
        override fun invoke() {
            loungeListener?.onResumed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs only for the visible page. A started animator resumes only while the sheet is
        // collapsed, so an expanded sheet keeps it paused; otherwise a new run starts, still
        // subject to the selected flag.
        if (userVisibleHint) {
            if (progressAnimator?.isStarted == true) {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    progressAnimator?.resume()
                }
            } else {
                startProgressAnimation()
            }
            adView?.resume()
        }
    }

    /**
     * Clears both host references so callbacks that arrive after detach find null listeners.
     */
    override fun onDetach() {
        loungeListener = null
        hostListener=null
        super.onDetach()
    }

    override fun setTag(tag: String){
        // An empty tag leaves tvTag as the layout defines it; a non-empty tag is rendered as HTML
        // and shown.
        if (tag.isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(ViewIds.tvTag).text = tag.toHtml()
            requireView().findViewById<AppCompatTextView>(ViewIds.tvTag).show()
        }
    }

    override fun setHeadline(headline: String) {
        // Showing llHeaderItems here makes the header row visible once a headline arrives.
        requireView().findViewById<AppCompatTextView>(ViewIds.tvHeadline).text =  headline.toHtml()
        requireView().findViewById<LinearLayout>(ViewIds.llHeaderItems).show()
    }

    override fun setTitle(title: String) {
        // The same title appears in both the top and the bottom text view.
        requireView().findViewById<AppCompatTextView>(ViewIds.tvTitle).text =  title.toHtml()
        requireView().findViewById<AppCompatTextView>(ViewIds.tvTitleBottom).text =  title.toHtml()
    }

    override fun showImage(image: String) {
        (imageProvider as GlideImageLoader).loadWithCallback(image, requireView().findViewById<AppCompatImageView>(ViewIds.ivLounge), R.drawable.placeholder_img_big_card, ImageLoadCallback())
    }

    /**
     * An empty author name leaves the "posted by" row as the layout defines it.
     */
    override fun setAuthorName(authorName: String) {
        if(authorName.isNotEmpty()){
            requireView().findViewById<LinearLayout>(ViewIds.llPostedBy).show()
            requireView().findViewById<AppCompatTextView>(ViewIds.tvAuthor).text = authorName
        }
    }

    /**
     * Each call builds a new medium-rectangle ad and inserts it at index 1 of llParentAd. The ad
     * stays hidden until onAdLoaded shows both the ad and its container.
     */
    override fun loadAd(ad1: String) {
        adView = PublisherAdView(mContext)
        adView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        adView?.adUnitId=ad1
        val layoutParams = LinearLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw pixels, not dp.
        layoutParams.topMargin=3
        layoutParams.bottomMargin=15
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL
        adView?.layoutParams = layoutParams
        adView?.hide()
        view?.findViewById<LinearLayout>(ViewIds.llParentAd)?.addView(adView, 1)
        adView?.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                adView?.hide()
                view?.findViewById<LinearLayout>(ViewIds.llParentAd)?.hide()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                view?.findViewById<LinearLayout>(ViewIds.llParentAd)?.hide()
            }

            override fun onAdLoaded() {
                adView?.show()
                view?.findViewById<LinearLayout>(ViewIds.llParentAd)?.show()
            }
        })

        adView?.let {
            // Custom targeting values for the ad request
            val builder = PublisherAdRequest.Builder()
            builder.addCustomTargeting("devicetype", "Android App")
            // The category and subcategory come from the presentation model's stories and may be
            // null.
            builder.addCustomTargeting("category", ((presenter as ArticlePresenter).getPresentationModel() as LoungeStoriesState).stories?.category)
            builder.addCustomTargeting("subcategory", ((presenter as ArticlePresenter).getPresentationModel() as LoungeStoriesState).stories?.subCategorySlug)
            // "English" is sent when the user is logged in and "Hindi" otherwise; an empty string
            // is sent when the presenter's mvpView is null.
            builder.addCustomTargeting(
                "domain",
                ((presenter as ArticlePresenter).mvpView as ArticleView?)?.let { baseView -> if (baseView.isAppInfoAvailable()) "English" else "Hindi" } ?: ""
            )
            val adRequest = builder.build()
            it.loadAd(adRequest)
        }
    }

    /**
     * Toggles the sheet: an expanded sheet collapses, and any other state (collapsed, dragging,
     * settling, hidden) expands.
     */
    private fun showStoryDetails() {
        bottomSheetBehavior?.state = (if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_COLLAPSED
        else
            BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun hideStoryDetails() {
        requireView().findViewById<LinearLayout>(ViewIds.llParentStoryDetails).hide()
    }

   override fun setCreatedOn(createdOn: String) {
        // Without a context nothing is set. A non-empty date is formatted in the saved language
        // into the R.string.updated pattern and then shown.
        context?.let{
            if (createdOn.isNotEmpty()) {
                requireView().findViewById<AppCompatTextView>(ViewIds.tvDate).text =
                    String.format(
                        getString(R.string.updated),
                        formatDate(
                            createdOn, LocaleHelper.getSavedLanguage(it)
                        )
                    )
                requireView().findViewById<AppCompatTextView>(ViewIds.tvDate).show()
            }
        }
    }

    override fun loadStoryUrl(storyUrl: String) {
        // When there is no network the URL is not loaded, and nothing here retries later.
        if(isNetworkAvailable(context))
           requireView().findViewById<RepublicWebView>(ViewIds.webViewStory).loadUrl(storyUrl)
    }

    fun startProgressAnimation() {
        // Needs both the selected flag from the image callback and visibility. The bar goes from 0
        // to 100 linearly over 8000 ms, which is one step every 80 ms; when it ends,
        // ProgressCompleteCallback runs.
        if (((presenter as ArticlePresenter).getPresentationModel() as LoungeStoriesState).selected && userVisibleHint) {
            progressAnimator = ObjectAnimator.ofInt(view?.findViewById<ProgressBar>(ViewIds.pbLounge), "progress", 0, 100).apply {
                interpolator = LinearInterpolator()
                duration = 8000L
                listener = doOnEnd(this, ProgressCompleteCallback())
                start()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Becoming visible while resumed reuses onResume. Any other case, including becoming
        // visible before resume, collapses the sheet, pauses and drops the animator, and resets
        // the bar to 0. A paused animator does not end, so the parent is not notified.
        if (isResumed && isVisibleToUser) {
            onResume()
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            progressAnimator?.pause()
            progressAnimator = null
            view?.findViewById<ProgressBar>(ViewIds.pbLounge)?.progress = 0
        }
    }

    override fun onPause() {
        // Pausing keeps the animator's position so onResume can continue it while the sheet is
        // collapsed.
        progressAnimator?.pause()
        adView?.pause()
        super.onPause()
    }

    /**
     * The view still exists here because super runs last. The web view's listener is cleared and
     * loading stopped before it is removed from llHeaderItems and destroyed.
     */
    override fun onDestroyView() {
        adView?.destroy()
        adaptiveAdView?.destroy()
        adaptiveAdView = null
        bottomSheetBehavior?.setBottomSheetCallback(null)
        requireView().findViewById<RepublicWebView>(ViewIds.webViewStory).setWebViewListener(null)
        requireView().findViewById<RepublicWebView>(ViewIds.webViewStory).stopLoading()
        val webViewStory = requireView().findViewById<RepublicWebView>(ViewIds.webViewStory)
        requireView().findViewById<LinearLayout>(ViewIds.llHeaderItems).removeView(webViewStory)
        webViewStory.destroy()
        // All listeners are removed before cancel, because cancel triggers end callbacks that
        // would otherwise call the parent's onResumed.
        progressAnimator?.takeIf { listener != null }?.removeListener(listener)
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        listener = null
        // The widget is stopped and emptied before it is removed from its scroll view, and the
        // reference is then cleared.
        taboolaWidget?.stopLoading()
        taboolaWidget?.removeAllViews()
        if(taboolaWidget!=null)
           requireView().findViewById<ScrollView>(ViewIds.taboola_scrollview).removeView(taboolaWidget)
        taboolaWidget = null
        super.onDestroyView()
    }

    /** The listeners' view lookup (StoryAdListener, StoryLayoutListener, the sheet and web view callbacks). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // No view cache to clear: findCachedView looks each view up.
    override fun onPresenterReady() {}
}
