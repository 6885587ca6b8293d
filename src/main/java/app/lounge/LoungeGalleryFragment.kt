/*
 * Plays a lounge's image stories as a full-screen slideshow with one horizontal progress bar per
 * image, and shows a bottom banner ad and an optional top ad. A single shared progressAnimator
 * fills the current bar over 5000 ms, and the end callback attached to it calls advance, which
 * moves the pager forward. Taps on the right half of the screen also call advance, and taps on the
 * left half step back. At the last image advance resets currentPosition and calls
 * loungeListener.onResumed, while a back tap on the first image calls onPaused. Every path that
 * stops the timer cancels it and sets progressAnimator to null, because onTabReselected only
 * creates a new timer when the field is null.
 */
package app.lounge

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.base.ResultFragment
import app.common.ImagePagerAdapter
import app.support.ConfigProvider
import app.support.SessionStore
import app.di.AppComponent
import app.di.ApplicationComponent
import app.view.PlaybackView
import app.ui.navigation.ResumeListener
import app.ui.navigation.TabListener
import app.story.presenter.StoryPresenter
import app.state.lounge.LoungeState
import app.story.view.LoungeView
import app.util.doOnEnd
import app.util.hide
import app.util.onPageSelected
import app.util.show
import app.util.toHtml
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.ImageStory
import com.jalralio.domain.entities.Lounge
import com.jalralio.helpers.NonSwipeAbleViewPager
import unnamed.AnimatorClickListener
import org.parceler.Parcels

class LoungeGalleryFragment : ResultFragment<LoungeState, LoungeView, StoryPresenter>(), LoungeView, TabListener {
    /**
     * Assigned in injectComponent from the same cacheRef.get() object that is handed to the
     * presenter.
     */
    @JvmField
    var storyRepository: ConfigProvider? = null
    /**
     * Assigned in injectComponent from cacheProviderRef.get().
     */
    @JvmField
    var appPreferences: SessionStore? = null
    /**
     * Parent fragment cast in onAttach. It gets onResumed after the last image and onPaused on a
     * back tap at the first image, and it is cleared in onDetach.
     */
    var loungeListener: ResumeListener? = null
    /**
     * At most one slide timer at a time. Null means no timer exists, and onTabReselected checks
     * for null before it creates one.
     */
    @JvmField
    var progressAnimator: ObjectAnimator? = null
    /**
     * Host activity cast in onAttach and cleared in onDetach.
     */
    @JvmField
    var galleryCallback: PlaybackView? = null
    /**
     * Half the display width in pixels. For example, on a 1080 px wide screen it is 540, so taps
     * at rawX 541 and above go forward and taps at 540 and below go back.
     */
    var halfScreenWidth = 0
    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Page index written to the saved state under "position" and read back in onViewCreated before
     * showImages and createProgressBars use it.
     */
    @JvmField
    var currentPosition = 0
    /**
     * Built anew by each loadAd call, and paused, resumed and destroyed with the lifecycle.
     */
    var topAdView: PublisherAdView? = null
    @JvmField
    var bottomAdView: PublisherAdView? = null
    @JvmField
    var adShown = false
    lateinit var mContext: Context

    /**
     * Unwraps the Parceler-wrapped Lounge from the "data" argument. The `!!` throws if the
     * fragment has no arguments.
     */
    override fun getModel(): LoungeState {
            val stories = arguments!!.get("data")
            val lounge: Lounge = Parcels.unwrap(stories as Parcelable)
            return LoungeState(lounge)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement ResumeListener, otherwise this cast throws
        // ClassCastException during attach.
        loungeListener = parentFragment as ResumeListener
        // the host activity has to implement both listener interfaces
        context as app.view.LoungeView
        galleryCallback = context as PlaybackView
    }

    /**
     * Marks the page as allowed to play. onTabReselected starts a timer only for positions whose
     * flag is true, and a position outside the flags array throws.
     */
    override fun onTabSelected(position: Int) {
        val flags: BooleanArray? = (presenter as StoryPresenter).presentationModel.flags
        flags?.set(position, true)
    }

    override fun onResume() {
        super.onResume()
        // Only the page the user can see runs a timer. If there is no timer, or one exists but
        // never started, it is started through onTabReselected for the pager's current item.
        if (userVisibleHint) {
            if (progressAnimator == null || !progressAnimator!!.isStarted) {
                onTabReselected((requireView().findViewById<View>(R.id.vpImages) as NonSwipeAbleViewPager).currentItem)
            }
            if (topAdView != null) {
                topAdView!!.resume()
            }
        }
        // The bottom banner is resumed even when the page is not visible to the user.
        bottomAdView?.resume()
    }

    /**
     * Renders the same HTML title into the top and bottom text views and reveals the read-story
     * row. Each step is skipped when the view is gone.
     */
    override fun setTitle(title: String) {
        val tvTitle = view?.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle?.text = title.toHtml()
        val tvTitleBottom = view?.findViewById<AppCompatTextView>(R.id.tvTitleBottom)
        tvTitleBottom?.text = title.toHtml()
        val llReadStory = view?.findViewById<LinearLayout>(R.id.llReadStory)
        if (llReadStory != null) {
            llReadStory.show()
        }
    }

    /**
     * Bar i stands for pager page i, an index that advance, onSingleTapUp and onTabReselected rely
     * on. With weightSum equal to count and weight 1 per bar, each bar gets an equal share of the
     * width. For example, with count 4 each bar gets a quarter.
     */
    override fun createProgressBars(count: Int) {
        val pbContainer: LinearLayout = requireView().findViewById(R.id.pbContainer)
        pbContainer.weightSum = count * 1.0f
        for (i in 0 until count) {
            val pb = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.weight = 1.0f
            // The 5 px gap is left off the last bar, so it sits flush with the container edge.
            if (i != count - 1) params.rightMargin = 5
            pb.layoutParams = params
            pb.max = 100
            // Pages already passed start full. For example, with currentPosition 2 and count 4,
            // bars 0 and 1 start at 100 and bars 2 and 3 start at 0.
            pb.progress =
                if (currentPosition != 0 && i < currentPosition) 100 else 0
            pb.progressDrawable.setColorFilter(
                ContextCompat.getColor(
                    context!!,
                    R.color.loungeProgress
                ),
                PorterDuff.Mode.SRC_ATOP
            )
            requireView().findViewById<LinearLayout>(R.id.pbContainer).addView(pb)
        }
    }

    /**
     * The adapter is set before the current item so that a restored currentPosition has pages to
     * land on.
     */
    override fun showImages(images: List<ImageStory>) {
        val pager = requireView().findViewById<NonSwipeAbleViewPager>(R.id.vpImages)
        pager.adapter =
            ImagePagerAdapter(images, childFragmentManager)
        (requireView().findViewById<View>(R.id.vpImages) as NonSwipeAbleViewPager).currentItem =
            currentPosition
    }

    /**
     * Only continues a timer that was started and then paused. It never creates one.
     */
    fun resumeAnimator() {
        if (progressAnimator != null && progressAnimator!!.isStarted) {
            if (progressAnimator!!.isPaused) progressAnimator!!.resume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("position", currentPosition)
    }

    /**
     * Ads are destroyed first. The animator's listeners are removed before cancel, because cancel
     * delivers end events to listeners, and the end callback would otherwise run advance on a view
     * being torn down.
     */
    override fun onDestroyView() {
        if (topAdView != null) topAdView!!.destroy()
        if (bottomAdView != null) {
            bottomAdView!!.destroy()
            bottomAdView = null
        }
        if (progressAnimator != null) {
            progressAnimator!!.removeAllListeners()
            progressAnimator!!.cancel()
            progressAnimator = null
        }
        // pageChangeListener is stored in onViewCreated so that it can be detached here.
        if (pageChangeListener != null) {
            val pager =
                requireView().findViewById<View>(R.id.vpImages) as NonSwipeAbleViewPager
            pager.removeOnPageChangeListener(pageChangeListener!!)
        }
        val pager = view?.findViewById<NonSwipeAbleViewPager>(R.id.vpImages)
        // Clearing the adapter before super lets the pager drop its child fragments with this
        // view.
        pager?.adapter = null
        super.onDestroyView()
    }

    /**
     * Drops both host references taken in onAttach.
     */
    override fun onDetach() {
        loungeListener = null
        galleryCallback = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gallery_lounge, container, false)
    }

    /**
     * The application component must be an AppComponent. cacheRef.get() is passed to the presenter
     * and also kept as storyRepository.
     */
    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val appComponent = applicationComponent as AppComponent
        presenter = StoryPresenter(
            appComponent.createRepositoryGraph(), appComponent.cacheRef.get()
        )
        storyRepository = appComponent.cacheRef.get()
        appPreferences = appComponent.cacheProviderRef.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The saved position is restored first, so that later showImages and createProgressBars
        // calls start from it.
        if (savedInstanceState != null && savedInstanceState.containsKey("position")) {
            currentPosition = savedInstanceState.getInt("position")
        }
        context?.let { mContext = it }
        val application =
            activity?.application as RepublicApplication

        // Stays null when the layout has no vpImages view, and in that case onDestroyView has
        // nothing to remove.
        pageChangeListener =
            if (view.findViewById<View?>(R.id.vpImages) != null) (
            requireView().findViewById<View>(R.id.vpImages) as NonSwipeAbleViewPager).onPageSelected(
            PageSelectedHandler(this)
        ) else null
        // Tap direction is decided against this midpoint in TapGestureListener.onSingleTapUp.
        halfScreenWidth = resources.displayMetrics.widthPixels/2
        // Touches on flParent go through a GestureDetector backed by TapGestureListener.
        val gestureListener = TapGestureListener()
        val gestureDetector = GestureDetector(context, gestureListener)
        requireView().findViewById<FrameLayout>(R.id.flParent).setOnTouchListener(
            ResumeOnTouchListener(this, gestureDetector)
        );
        requireView().findViewById<AppCompatImageView>(R.id.ivArrow).setOnClickListener(AnimatorClickListener(0, this))
        requireView().findViewById<TextView>(R.id.tvReadStory).setOnClickListener(AnimatorClickListener(1, this))


        // The bottom banner is built with the context captured just above, added into
        // flAdaptiveBanner, and given its layout and ad listeners.
        bottomAdView = PublisherAdView(mContext)
        requireView().findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.addView(bottomAdView)
        requireView().findViewById<FrameLayout>(R.id.flAdaptiveBanner)?.viewTreeObserver?.addOnGlobalLayoutListener(
            AdLoadLayoutListener(this)
        )
        bottomAdView?.setAdListener(AdBannerListener(this))

    }

    /**
     * On the last page (for example item 2 of 3) it resets currentPosition to 0, stops the timer
     * and calls onResumed. Otherwise (for example item 1 of 3) it stops the timer, fills bar 1 to
     * 100 and moves to page 2. It starts no new timer itself.
     */
    private fun advance() {
        try {
            val pager = requireView().findViewById<View>(R.id.vpImages) as NonSwipeAbleViewPager
            val pbAnimator_ = progressAnimator
            val item = pager.currentItem
            val adapter = pager.adapter
            if (adapter != null && item == adapter.count - 1) {
                currentPosition = 0
                // Listeners are removed before cancel so that the end callback cannot run advance
                // again while advance is running.
                if (pbAnimator_ != null) {
                    pbAnimator_.removeAllListeners()
                    pbAnimator_.pause()
                    pbAnimator_.cancel()
                    progressAnimator = null
                }
                loungeListener?.onResumed()
            } else {
                if (pbAnimator_ != null) {
                    pbAnimator_.removeAllListeners()
                    pbAnimator_.pause()
                    pbAnimator_.cancel()
                    progressAnimator = null
                }
                val container = requireView().findViewById<LinearLayout>(R.id.pbContainer)
                val progressBar = container.getChildAt(pager.currentItem) as ProgressBar
                progressBar.progress = 100
                pager.currentItem = pager.currentItem + 1
            }
        } catch (e1: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e1)
        }
    }

    /**
     * Becoming visible while the view is shown runs onResume, which can start a timer. Otherwise
     * the timer is paused and dropped, so a fresh one starts on return because progressAnimator is
     * null.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisible && isVisibleToUser) {
            onResume()
        } else {
            if (progressAnimator != null) {
                progressAnimator!!.pause()
                progressAnimator = null
            }
        }
    }

    /**
     * The timer is paused but kept. resumeAnimator can continue it, and onResume sees it as
     * started and does not build a second one.
     */
    override fun onPause() {
        super.onPause()
        if (progressAnimator != null) progressAnimator!!.pause()
        if (topAdView != null) {
            topAdView!!.pause()
        }
        bottomAdView?.pause()

    }

    /**
     * onDown pauses the timer on every touch and returns true, because a GestureDetector only
     * reports the later tap events when onDown returns true.
     */
    inner class TapGestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent?): Boolean {
            if (progressAnimator != null) progressAnimator!!.pause()
            return true
        }

        override fun onShowPress(e: MotionEvent?) {}
        /**
         * A back tap on page 0 stops the timer and calls onPaused. On a later page, for example
         * page 2, it stops the timer, empties bar 2 and shows page 1. Returning true consumes the
         * tap either way.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (e.rawX > halfScreenWidth) advance() else try {
                val pager =
                    requireView().findViewById<View>(R.id.vpImages) as NonSwipeAbleViewPager
                if (pager.currentItem == 0) {
                    val pbAnimator = progressAnimator
                    if (pbAnimator != null) {
                        pbAnimator.removeAllListeners()
                        pbAnimator.pause()
                        pbAnimator.cancel()
                        progressAnimator = null
                    }
                    loungeListener?.onPaused()
                } else {
                    val pbAnimator = progressAnimator
                    if (pbAnimator != null) {
                        pbAnimator.removeAllListeners()
                        pbAnimator.pause()
                        pbAnimator.cancel()
                        progressAnimator = null
                    }

                    val container = requireView().findViewById<LinearLayout>(R.id.pbContainer)
                    val progressBar = container.getChildAt(pager.currentItem) as ProgressBar
                    progressBar.progress = 0
                    pager.currentItem = pager.currentItem - 1
                }
            } catch (e1: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e1)
            }
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent?) {}
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

    }

    /**
     * A timer starts only when the page is visible, position equals the pager's current item, that
     * position's flag is set and no timer exists. Bars before position are forced to 100, then bar
     * position is animated linearly from 0 to 100 over 5000 ms, with advance attached through
     * doOnEnd.
     */
    override fun onTabReselected(position: Int) {
        if (!userVisibleHint) return
        val pager: NonSwipeAbleViewPager? = view?.findViewById(R.id.vpImages)
        if (pager != null && position == pager.currentItem) {
            val flags: BooleanArray? =
                (presenter as StoryPresenter).presentationModel.flags
            val visible: Boolean = flags?.get(position) ?: false

            if (visible && progressAnimator == null) {
                for (x in 0 until position) {
                    (requireView().findViewById<LinearLayout>(R.id.pbContainer).getChildAt(x) as ProgressBar).progress =
                        100
                }
                progressAnimator = ObjectAnimator.ofInt(
                    requireView().findViewById<LinearLayout>(R.id.pbContainer).getChildAt(position) as ProgressBar,
                    "progress", 0, 100
                )
                progressAnimator!!.interpolator = LinearInterpolator()
                progressAnimator!!.duration = 5000
                doOnEnd(progressAnimator!!) { advance() }

                progressAnimator!!.start()
            }
        }
    }

    /**
     * Each call builds a new medium-rectangle ad view, hidden until it loads, and inserts it as
     * the first child of llParentAd. The request is targeted by device type and by the story's
     * category and subcategory, with an empty string used when either is null.
     */
    override fun loadAd(ad: String) {
        // Create a new ad view.
        topAdView = PublisherAdView(mContext)
        topAdView!!.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        topAdView!!.setAdUnitId(ad)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = 3
        layoutParams.bottomMargin = 15
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL

        topAdView!!.layoutParams = layoutParams
        topAdView!!.hide()
        view?.findViewById<LinearLayout>(R.id.llParentAd)?.addView(topAdView, 0)

        // The ad is shown only once it has loaded, and it is hidden again when it is closed or
        // fails to load.
        topAdView!!.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                if (topAdView != null) topAdView!!.hide()
            }

            override fun onAdLoaded() {
                if (topAdView != null) topAdView!!.show()

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (topAdView != null) topAdView!!.hide()

            }
        })

        val builder = PublisherAdRequest.Builder()

        builder.addCustomTargeting("devicetype", "Android App")

        val category = (presenter as StoryPresenter).presentationModel.stories?.category ?: ""

        builder.addCustomTargeting("category", category)
        val subcategory =
            (presenter as StoryPresenter).presentationModel.stories?.subCategorySlug ?: ""

        builder.addCustomTargeting(
            "subcategory", subcategory
        )

        val adRequest: PublisherAdRequest = builder.build()
        topAdView!!.loadAd(adRequest)
    }

    /** The ad listeners' view lookup (AdBannerListener, AdLoadLayoutListener). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // No view cache to clear: findCachedView looks each view up.
    override fun onPresenterReady() {}
}
