/*
 * The lounge picture and headline are set when the view is built, and VideoDetailPresenter, made
 * in injectComponent from the app graph's repository graph and cache, fills in the text fields,
 * ad, page URL and video through the VideoView calls. Whether the page is shown comes from the
 * pager through setUserVisibleHint and from the lifecycle through isResumed; playback and the 8 s
 * bar both need the two together. The bar's end and the taps report to the parent fragment as a
 * ResumeListener, which moves the lounge. The player, the bar and the widget are dropped in
 * onDestroyView.
 */
package app.lounge

import android.animation.ObjectAnimator
import android.net.Uri
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.di.AppComponent
import app.di.ApplicationComponent
import app.news.ui.view.video.VideoView
import app.state.lounge.LoungeVideoState
import app.story.presenter.VideoDetailPresenter
import app.ui.base.ResultFragment
import app.res.ViewIds
import app.ui.navigation.ResumeListener
import app.common.LocaleHelper
import app.util.doOnEnd
import app.util.formatDate
import app.util.isDarkMode
import app.util.hide
import app.util.show
import app.util.toHtml
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.Lounge
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.taboola.android.TaboolaWidget
import org.parceler.Parcels

/**
 * A video lounge page: the lounge's picture and headline with the Taboola widget below. Like the
 * other pages, its bar runs 8 s while the page is shown and then moves the lounge on; a tap on the
 * right half moves on, on the left half back. VideoDetailPresenter loads the story's details and its
 * JW media file, which then plays (while the page is shown) over the picture.
 */
class VideoLoungeFragment : ResultFragment<LoungeVideoState, VideoView, VideoDetailPresenter>(), VideoView {

    var taboolaWidget: TaboolaWidget? = null
    /**
     * Set only once the pending fetch ran; setContentWebUrl then fetches again for the story's own
     * page.
     */
    var contentFetched = false
    /**
     * When true as the view is built, onViewCreated fetches and clears it.
     */
    var fetchPending = false
    /**
     * Null means no bar is running: onResume starts a new run only when it is null, so a pause
     * followed by a resume continues the same run instead of restarting it.
     */
    private var progressAnimator: ObjectAnimator? = null
    /**
     * At most one player at a time: setVideoSource releases the previous one before building the
     * next.
     */
    var player: SimpleExoPlayer? = null
    /**
     * If the story's URL arrives before the view, the widget is built with it; otherwise
     * setContentWebUrl sets it later.
     */
    var webUrl: String? = null

    /**
     * The cast throws if the graph is another ApplicationComponent implementation.
     */
    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val graph = applicationComponent as AppComponent
        presenter = VideoDetailPresenter(graph.createRepositoryGraph(), graph.cacheRef.get())
    }

    override fun getModel(): LoungeVideoState = LoungeVideoState(lounge)

    override fun onPresenterReady() {}

    /**
     * Unwrapped afresh on each read from the "data" argument StoryPagerAdapter sets;
     * requireArguments throws if no arguments were given.
     */
    private val lounge: Lounge
        get() = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("data"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_lounge, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appComponent = RepublicApplication.from(requireContext()).appComponent
        appComponent.createLoungeSubcomponent().load(
            appComponent.cacheRef.get().getStoriesPromoLargeUrl() + lounge.image,
            view.findViewById<ImageView>(ViewIds.ivLounge), R.drawable.placeholder_img_big_card
        )
        view.findViewById<TextView>(ViewIds.tvTitle).text = lounge.headline.toHtml()
        // Returning true consumes every touch on flParent; only the lift acts. On a 1080 px wide
        // screen, a lift at x 700 calls onResumed, one at exactly 540 calls onPaused, since the
        // test is strictly greater.
        view.findViewById<View>(ViewIds.flParent).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // An unchecked cast: the parent must implement ResumeListener.
                val pager = parentFragment as ResumeListener
                if (event.rawX > resources.displayMetrics.widthPixels / 2) pager.onResumed() else pager.onPaused()
            }
            true
        }
        taboolaWidget = TaboolaWidget(requireActivity()).also {
            view.findViewById<ScrollView>(ViewIds.taboola_scrollview).addView(it)
            // Set up as the other lounge pages set theirs; the story's own web page replaces the page URL.
            it.setPublisher("TABOOLA_PUBLISHER_ID").setAutoResizeHeight(true).setMode("alternating-thumbnails-a")
                .setPageType("article").setPageUrl(webUrl ?: "https://news.example").setPlacement("Below Article Thumbnails").setTargetType("mix")
            // Dark mode is added only when isDarkMode returns exactly true; false or null leaves
            // it out.
            it.setExtraProperties(hashMapOf("useOnlineTemplate" to "true").apply { if (isDarkMode(context) == true) put("darkMode", "true") })
        }
        // A fetch asked for before the widget existed is served now.
        if (fetchPending) {
            // The fetch is marked done so that a later page URL triggers a refetch.
            fetchPending = false
            taboolaWidget?.fetchContent()
            contentFetched = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Plays only while the pager shows this page.
        player?.playWhenReady = userVisibleHint
        if (userVisibleHint && progressAnimator == null) {
            // Linear 0 to 100 over 8000 ms, so the bar reads 50 after 4 s; at the end the parent
            // moves the lounge on.
            progressAnimator = ObjectAnimator.ofInt(view?.findViewById<ProgressBar>(ViewIds.pbLounge), "progress", 0, 100).apply {
                interpolator = LinearInterpolator()
                duration = 8000L
                doOnEnd(this) { (parentFragment as? ResumeListener)?.onResumed() }
                start()
            }
        } else {
            // A bar paused by onPause continues from where it stopped.
            resumeFragment()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both lifecycle and pager must agree; before the fragment is resumed this stops playback.
        player?.playWhenReady = isResumed && isVisibleToUser
        if (isResumed && isVisibleToUser) {
            // Calls onResume directly so a page shown while already resumed starts its bar.
            onResume()
        } else {
            // Leaving the page drops the bar, so it runs from 0 when the page is shown again.
            progressAnimator?.removeAllListeners()
            progressAnimator?.cancel()
            progressAnimator = null
            view?.findViewById<ProgressBar>(ViewIds.pbLounge)?.progress = 0
        }
    }

    /** Lets a paused bar run on. */
    fun resumeFragment() {
        // Only a paused animator resumes; a running or null one is left alone.
        progressAnimator?.takeIf { it.isPaused }?.resume()
    }

    override fun setContentWebUrl(contentWebUrl: String?) {
        webUrl = contentWebUrl
        // The recommendations are for the story's own page: a widget that fetched before it was known fetches again.
        contentWebUrl?.let { taboolaWidget?.setPageUrl(it); if (contentFetched) taboolaWidget?.fetchContent() }
    }

    override fun setTitle(title: String?) {
        // A null title clears the text.
        view?.findViewById<TextView>(ViewIds.tvTitle)?.text = title?.toHtml()
    }

    override fun setHeadline(headline: String?) {
        view?.findViewById<TextView>(ViewIds.tvHeadline)?.text = headline?.toHtml()
    }

    override fun setTag(tag: String?) {
        view?.findViewById<TextView>(ViewIds.tvTag)?.text = tag
    }

    override fun setAuthor(author: String) {
        view?.findViewById<TextView>(ViewIds.tvAuthor)?.text = author
    }

    override fun setPublishDate(publishDate: String?) {
        // A null or empty date leaves the previous text in place.
        if (publishDate.isNullOrEmpty()) return
        // The date is formatted for the saved language and put into the "updated" string.
        view?.findViewById<TextView>(ViewIds.tvDate)?.text =
            String.format(getString(R.string.updated), formatDate(publishDate, LocaleHelper.getSavedLanguage(requireContext())))
    }

    /** Plays the media file over the picture; it runs only while the page is shown. */
    override fun setVideoSource(url: String) {
        // Without a view no player is made.
        val playerView = view?.findViewById<PlayerView>(ViewIds.player_view) ?: return
        player?.release()
        // One meter feeds both the adaptive track selection and the data source, so selection uses
        // the bandwidth measured on this stream.
        val bandwidthMeter = DefaultBandwidthMeter()
        player = ExoPlayerFactory.newSimpleInstance(requireContext(),
            DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter)), DefaultLoadControl()).also {
            playerView.setPlayer(it)
            playerView.show()
            it.prepare(HlsMediaSource.Factory(DefaultDataSourceFactory(requireContext(),
                Util.getUserAgent(requireContext(), getString(R.string.app_name)), bandwidthMeter)).createMediaSource(Uri.parse(url)))
            // Starts at once only if the page is resumed and shown; otherwise a later onResume or
            // setUserVisibleHint starts it.
            it.playWhenReady = isResumed && userVisibleHint
        }
    }

    /** The ad unit for the story's slug, below the story's details. */
    override fun showAd(ad: String) {
        // Each call adds a further medium-rectangle ad to llParentAd.
        val adView = PublisherAdView(requireContext())
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        adView.adUnitId = ad
        view?.findViewById<LinearLayout>(ViewIds.llParentAd)?.addView(adView)
        adView.loadAd(PublisherAdRequest.Builder().build())
    }

    override fun showError() {
        view?.findViewById<View>(ViewIds.tvError)?.show()
    }

    override fun onPause() {
        player?.playWhenReady = false
        // Pausing, not cancelling, keeps the bar's progress for resumeFragment.
        progressAnimator?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Listeners go first so the cancel does not move the lounge; everything is nulled so a
        // rebuilt view starts a fresh bar and player.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        taboolaWidget?.stopLoading()
        taboolaWidget = null
        player?.release()
        player = null
        super.onDestroyView()
    }
}
