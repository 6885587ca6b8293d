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
import app.common.AnalyticsTracker
import app.common.AppDialogs
import app.common.getNotificationManager
import app.core.ui.view.home.HomeView
import app.di.AppComponent
import app.di.ApplicationComponent
import app.home.BottomSheetCollapser
import app.home.NetworkStatusCallback
import app.home.PeekHeightUpdater
import app.home.presenter.HomePresenter
import app.model.menu.MenuSelectionState
import app.res.ViewIds
import app.ui.base.PresenterActivity
import app.util.dpToPx
import app.util.hide
import app.util.isVisible
import app.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.NotificationDTO
import org.parceler.Parcels

/**
 * The home screen: holds the home content, the video sheet and the offline banner, and routes what
 * HomePresenter decides (menus, pending notification).
 */
class HomeActivity : PresenterActivity<MenuSelectionState, HomeView, HomePresenter>(), HomeView {

    @JvmField var counter = 0
    @JvmField var handler: Handler? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField var analytics: AnalyticsTracker? = null
    @JvmField var initialTab = -1
    private var networkCallback: NetworkStatusCallback? = null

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
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(ViewIds.bottom_sheet))
        BottomSheetCollapser(this).run()
        networkCallback = NetworkStatusCallback(this)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback!!)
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
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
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

    fun loadInterstitialAd() {
    }

    override fun setInitialTab(index: Int) {
        initialTab = index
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
        presenter.appInfoProvider.setCount(0)
    }

    override fun clearRedirect() {
    }

    override fun openContent(id: Long, type: String, title: String, url: String?) {
    }

    override fun selectTabIndex(index: Int) {
    }

    override fun openLiveTv() {
    }

    override fun showTitle(title: String) {
        Toast.makeText(this, title, Toast.LENGTH_LONG).show()
    }

    override fun showProgress() {
        findViewById<View>(ViewIds.loader).show()
    }

    override fun hideProgress() {
        findViewById<View>(ViewIds.loader).hide()
    }

    override fun openLink(title: String, url: String) {
    }

    override fun setMenuOpen(open: Boolean) {
    }

    override fun selectHomeTab(index: Int) {
    }

    override fun selectMenuTab(index: Int) {
    }

    override fun selectShowTab(index: Int) {
    }

    companion object {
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
