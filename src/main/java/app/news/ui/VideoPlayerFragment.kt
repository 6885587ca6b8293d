/*
 * Hosts a news video player built on ExoPlayer with IMA ads, plus the fragment callbacks and
 * play/pause buttons around it. Lifecycle methods drive one cycle: initializePlayer builds a fresh
 * player, preparePlayback attaches ads, picks the media source and starts playback once audio
 * focus is granted, and pausePlayback saves the position and releases everything.
 * playerEventListener and controlDispatcher turn player and controller events into UI changes,
 * presenter events and host notifications. Vertical and regular videos differ in ads, seeking and
 * mid-roll checks. For regular videos, checkMidRollAd polls every 800 ms and interrupts content
 * for an ad.
 */
package app.news.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.common.AnalyticsTracker
import app.common.PrefsConfigProvider
import app.common.PlayerState
import app.data.prefs.PrefsProvider
import app.di.AppComponent
import app.di.ApplicationComponent
import app.model.news.VideoPlayerModel
import app.player.quality.TrackPopup
import app.presenter.story.VideoPlayerPresenter
import app.data.network.DeviceInfoRepository
import app.usecases.SendVideoEventFactory
import app.util.provide
import app.ui.Callbacks
import app.ui.base.ResultFragment
import app.ui.callbacks.ContentActions
import app.ui.callbacks.SelectionListener
import app.util.dpToPx
import app.util.hide
import app.util.isNetworkAvailable
import app.util.moveAnimator
import app.util.show
import app.util.toHtml
import app.view.story.VideoPlayerView
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalralio.R
import com.jalralio.RepublicApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_common_video_player.*
import unnamed.PlayerClickListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Besides its view role, the fragment listens for the quality popup closing, runs as a Runnable
 * that re-hides system UI, and registers itself as the IMA ad player callback in startAdPlayback.
 */
class VideoPlayerFragment : ResultFragment<VideoPlayerModel, VideoPlayerView, VideoPlayerPresenter>(),
    VideoPlayerView, TrackPopup.DismissListener, Runnable, VideoAdPlayer.VideoAdPlayerCallback {
    /**
     * Builds the presenter and both preference providers by hand from the component's refs, so
     * they are set before any player method reads them.
     */
    override fun injectComponent(component: ApplicationComponent) {
        (component as AppComponent).apply {
            presenter = VideoPlayerPresenter(cacheRef.get(), cacheProviderRef.get(), SendVideoEventFactory(provide(appModule),
                DeviceInfoRepository(configRef.get(), httpProviderRef.get(), gsonRef.get())))
            appInfoProvider = PrefsProvider(context)
            appConfigProvider = cacheRef.get()
        }
    }

    override fun getModel(): VideoPlayerModel = VideoPlayerModel()

    override fun onPresenterReady() {
    }

    /**
     * Looks the id up in the current root view on each call, so it returns null before
     * onCreateView or after the view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** Nothing to restore when the quality popup closes. */
    override fun onPopupDismissed() = Unit

    /**
     * Casts the context to both host interfaces, so attaching to an activity that lacks either one
     * throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as Callbacks
        hostListener = context as ContentActions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_common_video_player, container, false)

    /**
     * Marks the player open in the shared PlayerState; onDetach clears the mark.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PlayerState.playerOpen.set("true")
        tvError?.setOnClickListener(ClickHandler(0, this))

        llContents?.setOnClickListener(ClickHandler(1, this))
        viewClickToExpand.setOnClickListener(ClickHandler(2, this))

        analytics = (activity?.application as RepublicApplication).appDependencies

        // Setting a listener again replaces the previous one, so these PlayerClickListener
        // instances are the ones the views end up with.
        llContents?.setOnClickListener(PlayerClickListener(0, this))
        viewClickToExpand?.setOnClickListener(PlayerClickListener(1, this))
        ivClose?.setOnClickListener(PlayerClickListener(2, this))
        ivPlayPause?.setOnClickListener(PlayerClickListener(3, this))
        exo_fullscreen_button
            ?.setOnClickListener(FullscreenClickListener(this))
        ivReplay?.setOnClickListener(PlayerClickListener(4, this))
        exo_replay?.setOnClickListener(PlayerClickListener(5, this))
        tvError?.setOnClickListener(PlayerClickListener(6, this))

        exo_player_gear_button
            .setOnClickListener(PlayerClickListener(7, this))
    }

    /** The presenter is attached once started, so the player's load is reported from here. */
    override fun onStart() {
        super.onStart()
        presenter.sendVideoErrorEvent("player_load")
    }

    /**
     * pausePlayback releases the player but keeps the reference, so a non-null player here means a
     * released instance, and a new one is built and prepared.
     */
    override fun onResume() {
        super.onResume()

        if (player != null) {
            initializePlayer()
            preparePlayback()
            if (presenter.hasVerticalVideos()) verticalVideoListener.setPlaying(false)
            ivPlayPause?.show()
            ivPlayPause?.isSelected = false
        }
    }

    /**
     * Drops the host references so callbacks after detach reach nothing.
     */
    override fun onDetach() {
        PlayerState.playerOpen.set("false")
        host = null
        hostListener = null
        super.onDetach()
    }

    /**
     * Mirrors onDestroyView and also clears the analytics screen name and releases the ads loader.
     */
    override fun onDestroy() {
        pausePlayback()

        cancelSlideAnimation()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playbackDisposable?.dispose()
        player?.removeListener(playerEventListener)

        analytics?.clearScreenName()
        imaAdsLoader?.release()
        // The host is told the player closed only when fullscreen is not locked and the mini
        // player is enabled in preferences.
        if (!isFullscreenLocked && appInfoProvider.isMiniPlayerEnabled()) hostListener?.onPlayerClosed()

        super.onDestroy()
    }

    override fun onDestroyView() {
        pausePlayback()

        cancelSlideAnimation()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playbackDisposable?.dispose()
        player?.removeListener(playerEventListener)

        if (!isFullscreenLocked && appInfoProvider.isMiniPlayerEnabled()) hostListener?.onPlayerClosed()

        super.onDestroyView()
    }

    /**
     * Releasing on pause stores resumePosition, which the next preparePlayback or initializePlayer
     * seeks back to.
     */
    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    override fun onPreparing() {
        player_view?.hideController()
    }

    override fun onBuffering() {
        player_view?.hideController()
    }

    /**
     * Vertical videos count their plays, and preparePlayback loads ads only while that count is
     * below 1. Regular videos add to midRollAdCount, the same count that caps mid-roll ads at two.
     */
    override fun onPlay() {
        if (presenter.hasVerticalVideos()) {
            ivPlayPause?.hide()
            isVerticalPlaybackStarted = true
            verticalVideoListener.setPlaying(true)
            this.verticalPlayCount++
        } else {
            this.midRollAdCount++
            ivPlayPause?.hide()
        }
    }

    override fun onVolumeChanged(volume: Int) {
    }

    override fun onLoaded() {
        player_view?.hideController()
    }

    /**
     * The play button comes back after ending or error, and the vertical listener learns playback
     * stopped.
     */
    override fun onEnded() {
        ivPlayPause?.show()
        if (presenter.hasVerticalVideos()) verticalVideoListener.setPlaying(false)
    }

    override fun onError() {
        ivPlayPause?.show()
        if (presenter.hasVerticalVideos()) verticalVideoListener.setPlaying(false)
    }

    /**
     * Maps a kind code to an action: 0 rebuilds the live player, 1 and 2 ask the host to skip, and
     * any other code throws.
     */
    class ClickHandler(
        private val kind: Int,
        private val target: VideoPlayerFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> target.setupLiveControls()
                1, 2 -> target.hostListener?.onSkip()
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Shared by every instance; it must be assigned before vertical callbacks or a player error
     * reach it, or Kotlin throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var verticalVideoListener: SelectionListener
    }

    var isVerticalPlaybackStarted = false
    var unusedCounterA = 0
    var unusedCounterB = 0
    /**
     * When true, it blocks the orientation unlock, enabling the controller, the swipe hint and the
     * mini-player close notice.
     */
    @JvmField var isFullscreenLocked: Boolean = false
    var slideAnimator: ObjectAnimator? = null
    @Inject
    lateinit var appInfoProvider: PrefsProvider
    @Inject
    lateinit var appConfigProvider: PrefsConfigProvider

    var imaAdsLoader: ImaAdsLoader? = null

    val bandwidthMeter by lazy {
        DefaultBandwidthMeter()
    }
    /**
     * Chain of lazies: the bandwidth meter feeds the adaptive selection factory, which feeds the
     * DefaultTrackSelector that the player and quality popup share.
     */
    private val bandwidthMeterFactory by lazy { AdaptiveTrackSelection.Factory(bandwidthMeter) }
    private val dataSourceFactoryProvider by lazy { DefaultTrackSelector(bandwidthMeterFactory) }
    var dataSourceFactory: DefaultDataSourceFactory? = null

    var errorCount: Int = 0
    @JvmField var analytics: AnalyticsTracker? = null
    var host: Callbacks? = null
    @JvmField var hostListener: ContentActions? = null

    @JvmField var controlsLocked: Boolean = false
    var player: SimpleExoPlayer? = null
    /**
     * Playback position in milliseconds, saved by pausePlayback or before a mid-roll ad, and 0
     * when no player exists.
     */
    var resumePosition: Long = 0
    var midRollAdCount = 0
    var verticalPlayCount = 0
    var playbackDisposable: Disposable? = null
    @JvmField var adDisposable: Disposable? = null

    var controlsPopup: TrackPopup? = null
    var mediaExtension: String = ""

    /**
     * Attached once per player instance; before a player is released it is removed, so a rebuilt
     * player does not report twice.
     */
    val playerEventListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // A missing config, a parse failure or any value other than "true" in any case gives
            // false.
            val isMidRollAdEnabled = appConfigProvider.loadConfig()?.let {
                try {
                    java.lang.Boolean.parseBoolean(it.getAndroid().getAds().get_is_mid_roll_ad_enabled())
                } catch (exp: Exception) {
                    false
                }
            } ?: false
            if (isMidRollAdEnabled && !presenter.hasVerticalVideos()) {
                checkMidRollAd()
            }
            when (playbackState) {
                // ExoPlayer state 2 (buffering): hides the controller and error text and tells the
                // host playback started.
                2 -> {
                    player_view?.setUseController(false)
                    tvError?.hide()
                    hostListener?.onPlaybackStarted()
                }
                // State 3 (ready) acts only when playWhenReady is true. It sends the impression
                // events, resets the error count and may show the controller and hint.
                3 -> {
                    if (playWhenReady) {
                        presenter.sendVideoErrorEvent("catalog_response")
                        presenter.sendVideoErrorEvent("video_impression")
                        presenter.onPlay()
                        errorCount = 0
                        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // In portrait the sensor orientation is unlocked only after 2 seconds
                            // and only if fullscreen is still unlocked then. The disposable is
                            // disposed on teardown.
                            playbackDisposable = Observable.timer(2L, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer<Long> {
                                    if (!isFullscreenLocked) activity?.requestedOrientation =
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                                })
                        }
                        if (!isFullscreenLocked) player_view
                            ?.setUseController(true)
                        if (player_view != null && !controlsLocked && !isFullscreenLocked) {
                            val impressions = presenter.appInfoProvider.getCount()
                            // The impression count is persisted, so the bouncing hint shows at
                            // most twice across sessions (counts 0 and 1), and never while
                            // fullscreen is selected.
                            if (impressions < 2 && !exo_fullscreen_button.isSelected) {
                                presenter.appInfoProvider.setCount(impressions + 1)
                                slideView.show()
                                slideAnimator = moveAnimator(slideView, 1000, 1f, dpToPx(50f), 1f, 1f)
                                slideAnimator?.duration = 1500
                                // Reverse mode with infinite repeats bounces the hint back and
                                // forth until cancelSlideAnimation stops it.
                                slideAnimator?.repeatMode = ValueAnimator.REVERSE
                                slideAnimator?.repeatCount = ValueAnimator.INFINITE
                                slideAnimator?.interpolator = LinearInterpolator()

                                slideAnimator?.start()
                            }
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                        tvError?.hide()
                        player_view?.showController()
                    }
                }
                // State 4 (ended) swaps the play/pause controls for the replay buttons.
                4 -> {
                    exo_replay?.show()
                    rl_play_pause?.hide()
                    ivReplay?.show()
                    ivPlayPause?.hide()
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Compares before incrementing: errors one to three see 0, 1 and 2, and the fourth in
            // a row sees 3 and gives up. Reaching the ready state resets the count.
            if (errorCount++ == 3) {
                pausePlayback()
                errorCount = 0
                verticalVideoListener.setPlaying(false)
                ivPlayPause?.show()
                this@VideoPlayerFragment.hostListener?.onPlaybackPaused()
                presenter.sendVideoErrorEvent("error")
            } else if (isNetworkAvailable(context)) {
                player?.removeListener(this)
                player?.release()
                initializePlayer()
                preparePlayback()
            } else {
                // Without a network, playback stops, the paused UI shows and the controller stays
                // visible so the user can retry.
                player?.setPlayWhenReady(false)
                pausePlayback()
                this@VideoPlayerFragment.hostListener?.onPlaybackPaused()
                slideView?.hide()
                ivPlayPause?.isSelected = true
                player_view?.showController()
            }
        }

        // Until the first vertical play starts, any loading reports the vertical feed as not
        // playing.
        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading && !isVerticalPlaybackStarted) {
                verticalVideoListener.setPlaying(false)
            }
        }

        override fun onShuffleModeEnabledChanged(enabled: Boolean) = Unit
    }

    /**
     * Intercepts play/pause from the controller so the button state, host and presenter stay in
     * step. A selected button means paused.
     */
    val controlDispatcher = object : DefaultControlDispatcher() {
        override fun dispatchSetPlayWhenReady(
            player: Player,
            playWhenReady: Boolean
        ): Boolean {
            if (playWhenReady) {
                ivPlayPause?.isSelected = false
                hostListener?.onPlaybackStarted()
                presenter.onPlay()
                presenter.sendVideoErrorEvent("play_request")
            } else {
                ivPlayPause?.isSelected = true
                hostListener?.onPlaybackPaused()
            }
            // Applies the request itself after the side effects; returning true reports it as
            // handled.
            player.setPlayWhenReady(playWhenReady)
            return true
        }
    }

    /**
     * Gap between 128 dp and 50 dp in pixels, computed once at construction.
     */
    val slideDistance = dpToPx(128f) - dpToPx(50f)

    val midRollCheckRunnable: Runnable = Runnable { checkMidRollAd() }

    /**
     * The no-arg Handler binds to the looper of the thread that builds the fragment, so the
     * periodic mid-roll checks run there.
     */
    private val midRollHandler = Handler()

    /**
     * A single shared instance, so the same listener passed to requestAudioFocus is the one
     * abandonAudioFocus removes.
     */
    val audioFocusListener: AudioManager.OnAudioFocusChangeListener = AudioFocusListener

    /**
     * Posting the fragment as a Runnable re-hides the system UI if it is still attached.
     */
    override fun run() {
        activity?.let { hideSystemUi(it) }
    }

    fun hideSystemUi(activity: Activity) {
        // Immersive sticky full screen with hidden navigation
        activity.window.decorView.systemUiVisibility = 5894
    }

    /**
     * Uses context!!, so it must run while attached. It draws a 12×12 red dot before the live
     * label.
     */
    override fun showLiveBadge() {
        val baseDotDrawable = ContextCompat.getDrawable(context!!, R.drawable.shape_circle) as GradientDrawable
        baseDotDrawable.setSize(12, 12)
        baseDotDrawable.setTint(ContextCompat.getColor(context!!, R.color.red))
        tvTitle.text = getString(R.string.live)
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(baseDotDrawable, null, null, null)
        tvTitle.compoundDrawablePadding = 10
    }

    override fun setTitle(title: String) {
        tvTitle.text = title.toHtml()
    }

    /**
     * Rebuilds and prepares the player. For vertical videos with a URL it also tracks the screen
     * and swaps the seek bar and time labels for the live control.
     */
    override fun setupLiveControls() {
        initializePlayer()
        preparePlayback()
        if (presenter.hasVerticalVideos() && presenter.getPresentationModel().url.isNotEmpty()) {
            analytics?.trackScreen(presenter.getVideoUrl())
            live_control.show()
            exo_position.hide()
            exo_progress.hide()
            exo_duration.hide()
        }
    }

    /**
     * Creates a new player each call, or null without a context. Callers must release any previous
     * one first.
     */
    fun initializePlayer() {
        player = context?.run {
            ExoPlayerFactory.newSimpleInstance(this, dataSourceFactoryProvider, DefaultLoadControl())
        }
        player_view?.setControlDispatcher(controlDispatcher)
        player_view?.setControllerVisibilityListener(
            object : PlayerControlView.VisibilityListener {
                override fun onVisibilityChange(visibility: Int) {
                    if (visibility != View.VISIBLE) {
                        // When the controller hides, an open quality popup closes with it and
                        // fullscreen hides the system bars again.
                        controlsPopup?.takeIf { it.popupWindow?.isShowing == true }?.popupWindow?.dismiss()
                        if (exo_fullscreen_button.isSelected) activity?.let { hideSystemUi(it) }
                    }
                }
            })
        // The popup holds this player, so it is rebuilt alongside each new player.
        controlsPopup = TrackPopup(player, dataSourceFactoryProvider, this)
        // Vertical videos seek here, before prepare; regular videos seek in preparePlayback after
        // prepare.
        if (presenter.hasVerticalVideos()) player?.seekTo(resumePosition)
        player?.addListener(playerEventListener)
    }

    /**
     * Sets a full-width 202 dp frame aligned to the end edge and clears the fullscreen button
     * state.
     */
    fun applyCompactLayout() {
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(202f).toInt())
        (params as FrameLayout.LayoutParams).gravity = Gravity.END
        flPlayerParent.layoutParams = params
        if (exo_fullscreen_button.isSelected) exo_fullscreen_button.isSelected = false
    }

    fun cancelSlideAnimation() {
        slideAnimator?.removeAllListeners()
        slideAnimator?.cancel()
        slideAnimator = null
    }

    /**
     * Saves the position before releasing, so the value comes from the live player. It then
     * releases the ads loader and the player and gives up audio focus.
     */
    fun pausePlayback() {
        resumePosition = player?.currentPosition ?: 0
        imaAdsLoader?.release()
        player?.release()
        (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocus(audioFocusListener)
    }

    /**
     * Order matters: build the ads loader, register callbacks, wrap the content source in
     * AdsMediaSource, attach the player, prepare, then play only after gaining audio focus. Any
     * exception is recorded to Crashlytics and swallowed, and onPlayerReady is then skipped.
     */
    fun preparePlayback() {
        try {
            // Vertical videos get an ads loader only before their first play (count below 1).
            // Regular videos get one on every prepare.
            if (!presenter.hasVerticalVideos() || presenter.hasVerticalVideos() && verticalPlayCount < 1) {
                val adsLoaderFactory = ImaSdkFactory.getInstance().createImaSdkSettings()
                imaAdsLoader?.release()
                imaAdsLoader = context?.run {
                    // Vertical and regular videos use separate ad tags, each switched on in the config
                    val adTag = if (presenter.hasVerticalVideos()) {
                        if (presenter.configProvider.isLiveAdsEnabled()) presenter.configProvider.getLiveVideoAdTag() else ""
                    } else if (presenter.configProvider.isAdEnabled()) {
                        presenter.configProvider.getVideoPreRollAds()
                    } else {
                        ""
                    }

                    ImaAdsLoader.Builder(this)
                        .setImaSdkSettings(adsLoaderFactory)
                        .buildForAdTag(Uri.parse(adTag))
                }
                startAdPlayback()
            }
            context?.let {
                val baseUri = Uri.parse(presenter.getVideoUrl())
                dataSourceFactory = DefaultDataSourceFactory(it,
                    Util.getUserAgent(it, getString(
                        R.string.app_name)), bandwidthMeter)

                // Takes the text from the first "." to the first "?". For example, "v.mp4?x=1"
                // gives indexes 1 and 5, so ".mp4". Without a "?", indexOf returns -1, substring
                // throws, and "m3u8" is used. An empty URL keeps the previous value.
                if (presenter.getVideoUrl().isNotEmpty()) {
                    mediaExtension = try {
                        presenter.getVideoUrl().substring(presenter.getVideoUrl()
                            .indexOf("."), presenter.getVideoUrl().indexOf("?"))
                    } catch (error: Exception){
                        "m3u8"
                    }
                }
                val baseVideoSource = createMediaSource(baseUri)
                // The content source is wrapped so the ads loader can insert ads, with player_view
                // as their overlay.
                val audioSource: MediaSource = AdsMediaSource(baseVideoSource,
                    dataSourceFactory, imaAdsLoader, player_view)
                // Hands the player to the ads loader; both must live on the main thread
                imaAdsLoader?.setPlayer(player)
                player_view?.setPlayer(player)
                player?.prepare(audioSource)
                // Playback starts only if focus is granted outright; otherwise the player stays
                // prepared but paused.
                val mgr: AudioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val result = mgr.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                val focusGain = (result == AudioManager.AUDIOFOCUS_GAIN)
                if (!presenter.hasVerticalVideos()) player?.seekTo(resumePosition)
                if (focusGain) player?.setPlayWhenReady(true)
            }
            hostListener?.onPlayerReady()
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    /**
     * Uses the mediaExtension override with the URI to pick DASH (0), SmoothStreaming (1), HLS (2)
     * or progressive (3). Any other type throws, and preparePlayback catches it.
     */
    fun createMediaSource(baseUri: Uri): MediaSource {
        return when (val type = Util.inferContentType(baseUri, mediaExtension)) {
            0 -> DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(baseUri)
            1 -> SsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(baseUri)
            2 -> HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(baseUri)
            3 -> ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(baseUri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * Registers the fragment for ad callbacks, asks for an ad and feeds the loader a state change
     * with playWhenReady true.
     */
    fun startAdPlayback() {
        imaAdsLoader?.addCallback(this)
        imaAdsLoader?.playAd()
        imaAdsLoader?.onPlayerStateChanged(true, 0)
    }

    override fun setControlsLocked(isControlsLocked: Boolean) {
        controlsLocked = isControlsLocked
    }

    /**
     * Clearing the flags to 0 brings the system bars back after hideSystemUi.
     */
    fun showSystemUi() {
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    // Pauses the content once for a mid-roll ad after the configured offset, then re-checks periodically
    private fun checkMidRollAd() {
        // Returns without rescheduling when there is no player, which stops the polling loop.
        val contentDuration = player?.getDuration() ?: return

        val contentPosition =
            if (player == null) 0 else player!!.currentPosition
        midRollHandler.removeCallbacks(midRollCheckRunnable)
        val playBackState =
            if (player == null) 1 else player!!.playbackState

        // States 1 (idle) and 4 (ended) also stop the loop, because callbacks were removed just
        // above and nothing is posted again.
        if (playBackState == 1 || playBackState == 4) return

        if ((player!!.playWhenReady && playBackState
                    == 3 && contentPosition != 0L)) {
            // An ad fires only past the configured offset, and only if the content is longer than
            // it. For example, an offset of 30 gives 30000 ms, so it fires at position 31000 of a
            // 60000 ms video, while midRollAdCount is below 2.
            if (contentPosition > appConfigProvider.getMidRollAdDuration() * 1000
                && midRollAdCount < 2
            ) {
                if (contentDuration > appConfigProvider.getMidRollAdDuration() * 1000) {
                    player?.setPlayWhenReady(false)
                    player_view?.hideController()
                    midRollAdCount++
                    player?.removeListener(playerEventListener)
                    resumePosition = contentPosition
                    player?.stop(false)
                    startAdPlayback()
                    preparePlayback()
                    player?.setPlayWhenReady(true)
                    // Listens again once the content is back, or its end would go unnoticed.
                    player?.addListener(playerEventListener)
                }
            }
        }
        // Reschedules itself every 800 ms while content is buffering, ready or paused.
        midRollHandler.postDelayed(midRollCheckRunnable, 800)
    }
}

/**
 * Only logs focus changes; playback is not paused or ducked on loss.
 */
object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.i("frag", "AUDIOFOCUS_GAIN")
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.e("error", "AUDIOFOCUS_LOSS")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.e("error", "AUDIOFOCUS_LOSS_TRANSIENT")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.e("error", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }
        }
    }
}
