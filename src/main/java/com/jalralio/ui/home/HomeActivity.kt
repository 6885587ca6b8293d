package com.jalralio.ui.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.channel.ChannelDetailsFragment
import app.common.AnalyticsTracker
import app.gallery.SearchStoriesFragment
import app.common.AppDialogs
import app.common.getNotificationManager
import app.core.ui.view.home.HomeView
import app.di.AppComponent
import app.di.ApplicationComponent
import app.home.BottomSheetCollapser
import app.home.HomeCountdownTimer
import app.home.HomeFragment
import app.home.NetworkStatusCallback
import app.home.PeekHeightUpdater
import app.home.presenter.HomePresenter
import app.model.menu.MenuSelectionState
import app.profile.ProfileFragment
import app.story.StoryFragment
import app.res.ViewIds
import app.ui.base.PresenterActivity
import app.ui.pager.LifecycleListener
import app.util.dpToPx
import app.util.hide
import app.util.isVisible
import app.util.show
import app.lounge.LoungeFragment
import app.news.ui.StoryListingFragment
import app.news.ui.WebViewFragment
import app.view.LoungeView
import app.view.PlaybackView
import app.view.SettingsView
import app.gallery.GalleryDetailFragment
import app.gallery.PictureDetailFragment
import app.gallery.VideoDetailFragment
import app.home.BottomSheetRevealer
import app.ui.Callbacks
import app.ui.callbacks.ContentActions
import app.ui.callbacks.VisibilityListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.Lounge
import com.jalralio.domain.entities.NotificationDTO
import com.jalralio.domain.entities.StoryRedirect
import com.jalralio.ui.login.SignUpActivity
import org.parceler.Parcels

/**
 * The home screen: holds the home content, the video sheet and the offline banner, and routes what
 * HomePresenter decides (menus, pending notification).
 * It is also the host its fragments call (LoungeView, SettingsView, LifecycleListener).
 */
class HomeActivity : PresenterActivity<MenuSelectionState, HomeView, HomePresenter>(), HomeView, LoungeView, SettingsView,
    LifecycleListener, Callbacks, ContentActions, VisibilityListener, PlaybackView {

    @JvmField var counter = 0
    @JvmField var handler: Handler? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField var analytics: AnalyticsTracker? = null
    @JvmField var initialTab = -1
    private var networkCallback: NetworkStatusCallback? = null
    private var interstitialTimer: HomeCountdownTimer? = null
    var interstitialAd: PublisherInterstitialAd? = null

    /** The video sheet's current peek height, which the offline banner raises and lowers. */
    val peekHeight: Int
        get() = bottomSheetBehavior?.peekHeight ?: 0

    override fun getModel(): MenuSelectionState = MenuSelectionState().apply { notification = notificationOf(intent) }

    override fun injectComponent(component: ApplicationComponent) {
        val appComponent = component as AppComponent
        presenter = HomePresenter(appComponent.createRepositoryGraph(), appComponent.cacheProviderRef.get(), appComponent.cacheRef.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        handler = Handler(Looper.getMainLooper())
        analytics = RepublicApplication.from(this).appDependencies
        // The splash has saved the config by now: from here on, hits go out under its tracking id.
        analytics?.tracker = GoogleAnalytics.getInstance(this).newTracker(presenter.configProvider.gaTrackingId)
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(ViewIds.bottom_sheet))
        BottomSheetCollapser(this).run()
        networkCallback = NetworkStatusCallback(this)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback!!)
        interstitialTimer = HomeCountdownTimer(this, INTERSTITIAL_DELAY, INTERSTITIAL_DELAY, 1000).apply { start() }
    }

    override fun onStart() {
        super.onStart()
        presenter.dispatchNotification()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.presentationModel.notification = notificationOf(intent)
        presenter.dispatchNotification()
    }

    override fun onDestroy() {
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        handler?.removeCallbacksAndMessages(null)
        interstitialTimer?.cancel()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        AppDialogs.showDialog(this, getString(R.string.exit_app), getString(R.string.exit_app_message),
            getString(R.string.yes), getString(R.string.cancel), HomeExitAction(0, this), HomeExitAction(1, this), true)
    }

    private fun notificationOf(intent: Intent?): NotificationDTO? =
        intent?.getParcelableExtra<android.os.Parcelable>("notification")?.let { Parcels.unwrap<NotificationDTO>(it) }

    /** Back online: the banner turns green, the sheet unlocks, and the banner goes after a moment. */
    fun showOnlineStatus() {
        val status = findViewById<TextView>(ViewIds.tv_network_status)
        if (!status.isVisible()) return
        status.text = getString(R.string.back_online)
        status.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
        findViewById<View>(ViewIds.transparent_view).hide()
        (bottomSheetBehavior as? com.jalralio.base.LockableBottomSheetBehavior<View>)?.locked = false
        handler?.postDelayed(PeekHeightUpdater(this), 2000)
    }

    /** The configured interstitial, shown as soon as it has loaded if the home screen is still in front. */
    fun loadInterstitialAd() {
        val ad = PublisherInterstitialAd(this)
        ad.adUnitId = presenter.configProvider.interstitialAds
        ad.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) ad.show()
            }
        })
        ad.loadAd(PublisherAdRequest.Builder().build())
        interstitialAd = ad
    }

    /** Opens the home content once, on [index] of the interact pager, or on the home pager for -1. */
    override fun setInitialTab(index: Int) {
        initialTab = index
        if (supportFragmentManager.findFragmentById(ViewIds.main_content) == null) {
            val homeFragment = HomeFragment().apply { arguments = Bundle().apply { putInt("interactIndex", index) } }
            supportFragmentManager.beginTransaction().replace(ViewIds.main_content, homeFragment).commit()
        }
    }

    override fun hideAds() {
        findViewById<View>(ViewIds.clFloatingAds).hide()
    }

    override fun clearNotification() {
        getNotificationManager(this).cancelAll()
    }

    override fun resetMenu() {
        presenter.setSelectedTab(MenuSelectionState.MenuTab.HOME_TAB)
    }

    override fun hideBadge() {
        RepublicApplication.from(this).appComponent.interceptorRef.get().showStory()
    }

    override fun clearRedirect() {
    }

    override fun openContent(id: Long, type: String, title: String, url: String?) {
        // A channel opens its page of episodes; videos, shows and debates play in the video sheet.
        if (type == "SHOWS_CHANNEL") {
            val channel = ChannelDetailsFragment()
            channel.arguments = Bundle().apply { putLong("show_id", id) }
            addScreen(channel)
        } else if (type == "V" || type == "SHOWS" || type == "DEBATE") {
            showVideoSheet(VideoDetailFragment.newInstance(id, type))
        } else {
            // Galleries and the other stories (articles, live blogs) open over the home screen.
            val story = if (type == "G") GalleryDetailFragment() else PictureDetailFragment()
            story.arguments = Bundle().apply { putLong("story_id", id) }
            addScreen(story)
        }
    }

    /** A screen over the home screen; Back returns to what was below it. */
    private fun addScreen(screen: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction().add(ViewIds.main_content, screen, tag).addToBackStack(null).commit()
    }

    /** A video screen in the bottom sheet, opened fully once the one it replaces has closed (and collapsed the sheet). */
    private fun showVideoSheet(video: Fragment) {
        supportFragmentManager.beginTransaction().replace(ViewIds.bottom_sheet, video).commitNow()
        BottomSheetRevealer(this).run()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The home screen's tab [index] (1: interact) on its first page, the polls, as a poll notification asks. */
    override fun selectTabIndex(index: Int) {
        presenter.presentationModel.selectedTab = MenuSelectionState.MenuTab.INTERACT_TAB
        homeFragment()?.showInteract(0)
    }

    private fun homeFragment() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    override fun openLiveTv() {
        showVideoSheet(VideoDetailFragment.newInstance(0, "LIVE_TV"))
    }

    /** A notification with only a title: its title page. */
    override fun showTitle(title: String) {
        addScreen(StoryFragment().apply { arguments = Bundle().apply { putString("title", title) } })
    }

    override fun showProgress() {
        findViewById<View>(ViewIds.loader).show()
    }

    override fun hideProgress() {
        findViewById<View>(ViewIds.loader).hide()
    }

    override fun openLink(title: String, url: String) {
        addScreen(WebViewFragment.Companion.newInstance(title, url, false, false), WebViewFragment::class.java.simpleName)
    }

    override fun setMenuOpen(open: Boolean) {
    }

    override fun selectHomeTab(index: Int) {
        homeFragment()?.showHome(index)
    }

    override fun selectMenuTab(index: Int) {
        homeFragment()?.showInteract(index)
    }

    override fun selectShowTab(index: Int) {
    }

    /** The video player's close button: the video sheet goes away with its screen. */
    override fun refresh() {
        supportFragmentManager.findFragmentById(ViewIds.bottom_sheet)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        BottomSheetCollapser(this).run()
    }

    override fun showLounges(loungeList: List<Lounge>, changedPos: Int) {
        addScreen(LoungeFragment.newInstance(loungeList, changedPos))
    }

    /** A lounge picture story's "read story": the whole gallery story. */
    override fun onStoryId(id: Long) {
        openStory(id, "G", "Lounge", "")
    }

    /** The feeds' share action: [action] is the story's link. */
    override fun showDialog(title: String, action: String) {
        share(title, action)
    }

    override fun showEmpty() {
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun openUrl(urlStr: String, title: String) {
        openLink(title, urlStr)
    }

    override fun shareUrl(urlStr: String, title: String) {
        share(title, urlStr)
    }

    override fun openStory(id: Long, type: String, title: String, url: String) {
        // A feed item opens the same screens as a notification for its type.
        openContent(id, type, title, url)
    }

    /** A news feed section's "View more" (NewsFragment.openSection): the section's own listing. */
    override fun shareStory(id: Long, type: String, title: String, url: String) {
        val listing = StoryListingFragment()
        listing.arguments = Bundle().apply { putLong("id", id); putString("mapper_type", type); putString("title", title) }
        addScreen(listing)
    }

    /** Sign-up posts [type] back on RxBus once the reader has signed in. */
    override fun openType(type: String) {
        startActivity(Intent(this, SignUpActivity::class.java).putExtra("isWriteToEditor", type))
    }

    /** A link that resolved to a story opens that story. */
    override fun redirectToStory(storyRedirection: StoryRedirect) {
        openContent(storyRedirection.storyId, storyRedirection.type, "", null)
    }

    /** Offers [url] with [title] to the apps that can send text. */
    private fun share(title: String?, url: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, title))
    }

    override fun showSettings() {
    }

    /**
     * A screen asks the reader to sign in: the sign-up screen opens, and [isWriteToEditor] ("true" from the
     * feedback form, "false" from the polls) comes back on RxBus once the reader has signed in.
     */
    override fun setEnabled(isWriteToEditor: Boolean) {
        openType(isWriteToEditor.toString())
    }

    /** Whether a bottom navigation bar covers the lists' bottom: this screen has none. */
    override fun isEnabled(): Boolean = false

    /** The header's notification button: the notification list, over the home screen. */
    override fun onStart2() {
        hideBadge()
        addScreen(app.notification.NotificationFragment())
    }

    /** A top tab was chosen: it becomes the screen analytics reports. */
    override fun onTabSelected(tabName: String) {
        analytics?.trackScreen(tabName)
    }

    /** The header's Live TV button. */
    override fun onPause2() {
        openLiveTv()
    }

    /** The header's profile button. */
    override fun onStop2() {
        addScreen(ProfileFragment())
    }

    /** Signed out on the profile screen: it closes. */
    override fun logout() {
        supportFragmentManager.popBackStack()
    }

    /** The header's search button. */
    override fun onDismiss() {
        addScreen(SearchStoriesFragment())
    }

    /** A tap on the player's title bar opens the sheet fully. */
    override fun onSkip() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The player went away without full screen: so does the video sheet. */
    override fun onPlayerClosed() {
        BottomSheetCollapser(this).run()
    }

    override fun onShare() {
    }

    override fun onLike() {
    }

    override fun onReport() {
    }

    override fun onRetry() {
    }

    override fun onClose() {
    }

    override fun onRefresh() {
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackPaused() {
    }

    override fun onPlayerReady() {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    companion object {
        /** How long the reader is on the home screen before the interstitial. */
        const val INTERSTITIAL_DELAY = 30_000L

        /** Lifts the floating ads by [dp] above the bottom of the screen. */
        @JvmStatic
        fun setFloatingAdsBottomMargin(activity: HomeActivity, dp: Float) {
            val floatingAds = activity.findViewById<ConstraintLayout>(ViewIds.clFloatingAds)
            val layoutParams = floatingAds.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.bottomMargin = dpToPx(dp).toInt()
            floatingAds.layoutParams = layoutParams
        }
    }
}
