package app.gallery

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import app.res.ViewIds
import app.di.ApplicationComponent
import app.di.AppComponent
import app.livetv.DragTouchListener
import app.livetv.LiveTvFragment
import app.model.stories.ItemTypeState
import app.news.ui.VideoDetailInfoFragment
import app.news.ui.VideoPlayerFragment
import app.presenter.story.VideoPlayerPresenter
import app.story.detail.presenter.LiveTvPresenter
import app.story.livetv.view.LiveTvView
import app.ui.actions.ItemClickListener
import app.ui.base.ResultFragment
import app.ui.callbacks.FilterListener
import app.ui.callbacks.SelectionListener
import app.view.LoungeView
import app.util.hide
import app.util.isVisible
import app.util.replaceFragment
import app.util.show
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalralio.R

/**
 * Hosts a video player child fragment in videoPlayerContainer and swaps either a live TV list or a
 * detail info fragment into bottomContainer. It implements the view and callback interfaces so the
 * presenter and both child fragments can call back into it through the static listeners it
 * registers.
 */
class VideoDetailFragment : ResultFragment<ItemTypeState, LiveTvView, LiveTvPresenter>(), LiveTvView, FilterListener, ItemClickListener,
    SelectionListener {

    /**
     * Created in onViewCreated and null before that. Every method below reaches the player through
     * ?. calls, so until then they do nothing.
     */
    var playerFragment: VideoPlayerFragment? = null
    /**
     * Created in onCreate. setPlaying uses it to lock or unlock the drag toggle while a stream is
     * selected.
     */
    var liveTvFragment: LiveTvFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(itemId: Long, type: String): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            val args = Bundle()
            args.putLong("id", itemId)
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getModel(): ItemTypeState {
            // If arguments exist but have no "id", the result is -1. It is 0 only when arguments
            // is null.
            val id = arguments?.getLong("id", -1) ?: 0L
            val type = arguments?.getString("type") ?: ""
            return ItemTypeState(id, type)
        }

    override fun addVideoFragment() {
        val childFragmentManager1 = childFragmentManager
        // Takes id and type from the presenter's presentation model and repeats the same
        // "id"/"type" bundle that newInstance writes, so the info fragment can use the same keys.
        val typeState = (presenter as LiveTvPresenter).getPresentationModel() as ItemTypeState
        val itemId = typeState.itemId
        val type = typeState.type
        val fragment = VideoDetailInfoFragment()
        val args = Bundle()
        args.putLong("id", itemId)
        args.putString("type", type)
        fragment.arguments = args
        // This shares bottomContainer with onCreate. Whichever of the two runs last decides which
        // child fragment is shown there.
        childFragmentManager1.replaceFragment(R.id.bottomContainer, fragment)
    }

    override fun onLoaded() {
        val restoredPlayerFragment = playerFragment
        // Makes the player's llError layout visible. It does nothing if the player fragment or its
        // view does not exist yet.
        restoredPlayerFragment?.view?.findViewById<LinearLayout>(ViewIds.llError)?.let {
            it.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment as the static listener, so resumeIfPaused can later reach
        // setPlaying through VideoPlayerFragment.
        VideoPlayerFragment.verticalVideoListener = this
        playerFragment = VideoPlayerFragment()
        childFragmentManager.replaceFragment(R.id.videoPlayerContainer, playerFragment as VideoPlayerFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_detail, container, false)
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val component = applicationComponent as AppComponent
        // The cast assumes the application component is an AppComponent; any other component
        // throws ClassCastException.
        presenter = LiveTvPresenter(component.cacheRef.get(), component.cacheProviderRef.get())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context as LoungeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPresenterReady() {
    }

    override fun setPlaying(selected: Boolean) {
        // A selected stream marks the live TV fragment busy and removes the drag listener from
        // vToggleCircle, so the toggle cannot be dragged during playback.
        if (selected) {
            liveTvFragment?.let { fragment ->
                fragment.isBusy = true
                fragment.view?.findViewById<View>(ViewIds.vToggleCircle)?.setOnTouchListener(null)
            }
        } else {
            liveTvFragment?.let { fragment ->
                fragment.isBusy = false
                // The !! reads in the arguments run only when the safe call found the view. If the
                // view is null, the whole chain short-circuits and no DragTouchListener is built.
                fragment.view?.findViewById<View>(ViewIds.vToggleCircle)
                        ?.setOnTouchListener(
                                DragTouchListener(
                                        fragment.view!!.findViewById<View>(ViewIds.vToggleCircle),
                                        fragment.view!!.findViewById<LinearLayout>(ViewIds.clToggle),
                                        fragment.view!!.findViewById<View>(ViewIds.vLineIndicator),
                                        fragment
                                )
                        )
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onItemClicked(position: Int) {
        val togglePresenter = presenter as LiveTvPresenter
        // Stop the running stream unless the first and the last stream urls are the same
        if (togglePresenter.streamConfig.highUrl != togglePresenter.streamConfig.lowUrl) {
            // Detaches the event listener before stopping the player, so stopping it does not fire
            // callbacks into the fragment.
            playerFragment?.let { fragment ->
                fragment.isVerticalPlaybackStarted = false
                fragment.player?.removeListener(fragment.playerEventListener)
                fragment.player?.setPlayWhenReady(false)
                fragment.player?.stop(false)
            }
        }
        val viewPresenter = presenter as LiveTvPresenter
        // The new stream is applied only while the presenter still has an attached view.
        val view = viewPresenter.mvpView as LiveTvView?
        if (view != null) {
            val map = LinkedHashMap<String, String>()
            val config = viewPresenter.streamConfig
            // Position 0 picks highUrl, 1 picks mediumUrl, and any other value, including
            // negatives, falls back to lowUrl. For example, position 2 plays lowUrl.
            map.put("url", if (position == 0) config.highUrl else if (position == 1) config.mediumUrl else config.lowUrl)
            // Picks one of two title strings, depending on whether appInfoProvider reports ready.
            map.put("title", if (viewPresenter.appInfoProvider.isReady()) "लाइव टीवी" else "Live TV")
            map.put("type", (viewPresenter.getPresentationModel() as ItemTypeState).type)
            val videoConfig = viewPresenter.streamConfig
            // Uses the same position mapping as the url, so the video id always belongs to the
            // chosen stream.
            val videoId = if (position == 0) videoConfig.highVideoId else if (position == 1) videoConfig.mediumVideoId else videoConfig.lowVideoId
            map.put("videoId", videoId)
            map.put("videoName", "Live Tv")
            map.put("program", "Live Tv")
            map.put("isVerticalVideo", "false")
            map.put("channelName", if (position == 0) "Example News One" else if (position == 1) "Example News Two" else "Example News Three")
            // Goes through the view interface, so the map reaches onFiltersApplied below when this
            // fragment is that view.
            view.onFiltersApplied(map)
        }
    }

    override fun onFiltersApplied(data: Map<String, String>) {
        playerFragment?.apply {
            try {
                (presenter as VideoPlayerPresenter).bindVideo(data)
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    override fun onCreate() {
        // The static listener lets the live TV fragment report item clicks and refresh/close
        // events back to this fragment.
        LiveTvFragment.listener = this
        liveTvFragment = LiveTvFragment()
        childFragmentManager.replaceFragment(R.id.bottomContainer, liveTvFragment as LiveTvFragment)
    }

    override fun handleOrientationChange() {
        // Only portrait is handled: it restores the compact layout and clears buttonCase. A change
        // to landscape leaves the layout untouched.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setDefaultLayout()
            ((presenter as LiveTvPresenter).getPresentationModel() as ItemTypeState).buttonCase = false
        }
    }

    override fun onRefresh() {
        // A refresh returns to the default layout, while onClose below switches to fullscreen.
        setDefaultLayout()
    }

    override fun onClose() {
        setFullscreenLayout()
    }

    // Lets the player container wrap its content again
    fun setDefaultLayout() {
        playerFragment?.apply {
            applyCompactLayout()
            showSystemUi()
        }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // view!! throws if this is called after the fragment's view has been destroyed.
        view!!.findViewById<FrameLayout>(ViewIds.videoPlayerContainer).layoutParams = layoutParams
    }

    // Stretches the player over the whole screen
    fun setFullscreenLayout() {
        playerFragment?.run {
            // Hides the system UI only when the player fragment is attached to an activity.
            activity?.let { hideSystemUi(it) }

            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.START

            view!!.findViewById<FrameLayout>(ViewIds.flPlayerParent).layoutParams = layoutParams
        }
        playerFragment?.run {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            view?.findViewById<SimpleExoPlayerView>(ViewIds.player_view)?.layoutParams = layoutParams

            val fullScreenImageView = view?.findViewById<ImageButton>(ViewIds.exo_fullscreen_button)
            // Throws if the fullscreen button is missing. After the toggle and the check below,
            // the button always ends up selected, whatever its previous state.
            val wasSelected = fullScreenImageView?.isSelected!!
            view?.findViewById<ImageButton>(ViewIds.exo_fullscreen_button)?.isSelected = !wasSelected

            if (!view?.findViewById<ImageButton>(ViewIds.exo_fullscreen_button)?.isSelected!!) {
                view?.findViewById<ImageButton>(ViewIds.exo_fullscreen_button)?.isSelected = true
            }
            view?.findViewById<LinearLayout>(ViewIds.slideView)?.let { it.hide() }
            // Hides the slide view and stops its animation, so it does not cover the fullscreen
            // player.
            cancelSlideAnimation()
        }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view!!.findViewById<FrameLayout>(ViewIds.videoPlayerContainer).layoutParams = layoutParams
    }

    /**
     * Returns the result of abandonAudioFocus, or null when there is no player fragment. It pauses
     * playback, locks the activity to portrait and releases audio focus.
     */
    fun setPortraitLayout(): Int? = playerFragment?.run {
        player?.setPlayWhenReady(false)
        val playPauseButton = view?.findViewById<ImageView>(ViewIds.ivPlayPause)
        playPauseButton?.isSelected = true
        pausePlayback()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(audioFocusListener)
    }

    fun resumeIfPaused() {
        playerFragment?.run {
            if (view?.findViewById<SimpleExoPlayerView>(ViewIds.player_view) != null) {
                if (view!!.findViewById<SimpleExoPlayerView>(ViewIds.player_view).isVisible()) {
                    // Restarts only when the player view is present and visible and playWhenReady
                    // is false. player!! throws if there is no player instance.
                    if (!player!!.getPlayWhenReady()) {
                        // Clears the ads loader before initializePlayer, so the player is set up
                        // again without the previous loader.
                        imaAdsLoader = null
                        initializePlayer()
                        preparePlayback()
                        val viewPresenter = presenter as VideoPlayerPresenter
                        if (viewPresenter.isLiveTv()) {
                            // For live TV this unlocks the drag toggle again, through the listener
                            // registered in onViewCreated.
                            VideoPlayerFragment.verticalVideoListener.setPlaying(false)
                        }
                        view?.findViewById<ImageView>(ViewIds.ivPlayPause)?.let { it.show() }
                        // Shows the play/pause icon in its unselected state, the opposite of what
                        // setPortraitLayout sets when pausing.
                        view?.findViewById<ImageView>(ViewIds.ivPlayPause)?.isSelected = false
                    }
                }
            }
        }
    }
}
