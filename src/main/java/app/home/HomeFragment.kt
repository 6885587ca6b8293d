/*
 * Hosts the home screen's top tab bar and swaps either a home pager or an interact pager into
 * base_container, relabelling the tabs through attachPager once a pager exists. Header clicks, tab
 * selections and the notification badge tap are forwarded to the activity's LifecycleListener,
 * which onAttach stores and onDetach clears. The lateinit providers and the presenter are assigned
 * in injectComponent and must be set before onViewCreated reads them, or Kotlin throws on access.
 * Rx subscriptions and the tab handler are created while the view exists and released in
 * onDestroyView. The fragment also shows an in-app update prompt and a breaking news overlay.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import app.common.AnalyticsTracker
import app.common.RxBus
import app.core.ui.view.home.MenuView
import app.di.AppComponent
import app.di.ApplicationComponent
import app.model.menu.MenuItemList
import app.model.menu.MenuState
import app.model.menu.MenuState.MenuTabType.HOME_TAB
import app.model.menu.MenuState.MenuTabType.INTERACT_TAB
import app.model.menu.MenuState.MenuTabType.WATCH_NOW_TAB as NOTIFICATION_TAB
import app.model.paging.PagingState
import app.news.ui.BreakingNewsFragment
import app.support.Logger
import app.support.UserSessionStore
import app.ui.base.ActivityResult
import app.ui.base.ResultFragment
import app.ui.pager.LifecycleListener
import app.ui.pager.PagerListener
import app.util.hide
import app.util.replace
import app.util.show
import app.util.showMessage
import app.view.ImageProvider
import app.view.StoryDetailView
import app.home.presenter.MenuTabsPresenter
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalralio.R
import com.jalralio.RepublicApplication
import app.feedback.InteractPagerFragment
import com.jalralio.ui.interact.adapters.InteractPagerAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : ResultFragment<MenuState, MenuView, MenuTabsPresenter>(), MenuView, PagerListener {

  // Loads the profile picture with the session token in showBreakingNews and handleEvent.
  lateinit var imageProvider: ImageProvider
  lateinit var userProvider: UserSessionStore
  // Its getShareText stream drives the unread badge, and updateNotificationCount calls its
  // showRetry.
  lateinit var notificationCountProvider: StoryDetailView

  private var countDisposable: Disposable? = null
  private var notificationClickDisposable: Disposable? = null
  private var homeListener: LifecycleListener? = null
  private var analytics: AnalyticsTracker? = null
  // Stays null when there is no activity or base context, and then the update check and onPause
  // unregistering do nothing.
  @JvmField var appUpdateManager: AppUpdateManager? = null
  // onPause unregisters it from appUpdateManager, but only when both are non-null.
  @JvmField var updateListener: InstallStateUpdatedListener? = null
  // Created only by onTabSelected's deferred branch and cleared of pending callbacks in
  // onDestroyView.
  private var handler: Handler? = null
  private var breakingNewsFragment: BreakingNewsFragment? = null
  @JvmField var subscription: Disposable? = null
  private var breakingNewsDisposable: Disposable? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throws ClassCastException if the host context does not implement LifecycleListener.
    homeListener = context as LifecycleListener
  }

  override fun getModel(): MenuState {
    // Gives -1 only when the fragment has no arguments bundle; a bundle without the key gives 0,
    // because Bundle.getInt defaults to 0.
    return MenuState(arguments?.getInt("interactIndex") ?: -1)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_home, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    appUpdateManager = activity?.baseContext?.let { context ->
      AppUpdateManagerFactory.create(context)
    }
    // Must run after appUpdateManager is assigned above, or the check is skipped.
    checkForAppUpdate()
    // The cast fails if there is no activity or its application is not RepublicApplication.
    val analyticsTracker = (activity?.application as RepublicApplication).appDependencies
    analytics = analyticsTracker

    tabLayout.addOnTabSelectedListener(tabListener)

    // The index picks the branch in HomeClickListener: 0 for live, 1 for the profile image, 2 for
    // search.
    tvLive.setOnClickListener(HomeClickListener(0, this))
    profileImage.setOnClickListener(HomeClickListener(1, this))
    ivSearch.setOnClickListener(HomeClickListener(2, this))

    flNotification.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        homeListener?.onStart2()
        // Block repeated taps for one second
        v.isClickable = false
        // Stored so onDestroyView can dispose it, so the timer never touches flNotification after
        // the view is gone.
        notificationClickDisposable = Completable
            .timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              flNotification.isClickable = true
            }, ThrowableIgnorer)
      }
    })

    // The count arrives as a string: "0" hides the badge, "42" is shown as is, and "150" is shown
    // as "99+".
    countDisposable = notificationCountProvider.getShareText().subscribe({ count ->
      if (count.toInt() == 0) {
        tvUnreadCount.hide()
      } else {
        tvUnreadCount.show()
        tvUnreadCount.text = if (count.toInt() >= 100) "99+" else count
      }
    }, ThrowableLogger)
  }

  private fun checkForAppUpdate() {
    // Only the exact string "true" enables the check, so "TRUE" or any other value skips it.
    if (presenter.configProvider.getInAppUpdate() == "true") {
      val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
      // The listener is handed the task as well, so the update click path can reach it.
      appUpdateInfoTask?.addOnSuccessListener(UpdateCheckListener(this, appUpdateInfoTask))
    }
  }

  override fun onPageSelected(index: Int) {
    val presentationModel = presenter.getPresentationModel() as MenuState
    // Records the page index in the field for the active tab; showHome and showInteract read
    // selectedIndex and scrollOffset back when they receive -1.
    when (presentationModel.selectedTab) {
      HOME_TAB -> presentationModel.selectedIndex = index
      NOTIFICATION_TAB -> presentationModel.columnCount = index
      INTERACT_TAB -> presentationModel.scrollOffset = index
    }
  }

  // Shows the selected tab at 20sp and the others at 14sp. It assumes the TabLayout's first child
  // holds one ViewGroup per tab position; any other layout makes the casts throw.
  private val tabListener = object: TabLayout.OnTabSelectedListener{
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
      val slidingTabStrip = (tabLayout.getChildAt(0)) as ViewGroup
      val customTabLinearLayout = (slidingTabStrip.getChildAt(tab.position)) as ViewGroup
      // Only direct TextView children are resized; nested views are left alone.
      val tvTab = (0 until customTabLinearLayout.childCount)
          .map { customTabLinearLayout.getChildAt(it) }
          .filterIsInstance<TextView>()
      tvTab.forEach {
        it.setTextSize(14F)
      }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
      val slidingTabStrip = (tabLayout.getChildAt(0)) as ViewGroup
      val customTabLinearLayout = (slidingTabStrip.getChildAt(tab.position)) as ViewGroup
      val tvTab = (0 until customTabLinearLayout.childCount)
          .map { customTabLinearLayout.getChildAt(it) }
          .filterIsInstance<TextView>()
      tvTab.forEach {
        it.setTextSize(20F)
      }
      // The last child is taken as the label, and an empty label means the custom view text is not
      // set yet.
      if ((customTabLinearLayout.getChildAt(customTabLinearLayout.childCount - 1) as TextView).text != "") {
        val tvTabName = customTabLinearLayout.getChildAt(customTabLinearLayout.childCount - 1) as TextView
        homeListener?.onTabSelected(tvTabName.text.toString())
        // Cancels any deferred report from an earlier selection, so only the current tab is
        // reported.
        handler?.removeCallbacksAndMessages(null)
        analytics?.trackEvent("Top Menu", "Click", tvTabName.text.toString())
      } else {
        // Tab label not filled in yet; report the selection after a short delay
        handler?.removeCallbacksAndMessages(null)
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // for tab callbacks.
        handler = Handler()
        // After 1500 ms the label is read again and reported even if still empty. If the user
        // selects tab 2 and then tab 3 within 1.5 s, only tab 3 is reported, because each
        // selection removes pending callbacks.
        handler?.postDelayed({
          val tvTabName = customTabLinearLayout.getChildAt(customTabLinearLayout.childCount - 1) as TextView
          homeListener?.onTabSelected(tvTabName.text.toString())
          analytics?.trackEvent("Top Menu", "Click", tvTabName.text.toString())
        }, 1500)
      }
    }
  }


  // Overlays a BreakingNewsFragment in breaking_news_container, refreshes the profile image, and
  // listens for String events on RxBus.
  override fun showBreakingNews(remoteAndroidVersion: String) {
    breakingNewsFragment = BreakingNewsFragment()
    breakingNewsFragment?.let {
      val fragmentManager = childFragmentManager
      try {
        val fragmentTransaction: FragmentTransaction? = fragmentManager.beginTransaction()
        fragmentTransaction?.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
        fragmentTransaction?.add(R.id.breaking_news_container, breakingNewsFragment as androidx.fragment.app.Fragment, "BREAKING_NEWS")
        // The back stack entry lets Back pop the overlay before leaving the screen.
        fragmentTransaction?.addToBackStack("BREAKING_NEWS")
        fragmentTransaction?.commit()
      } catch (e: Exception) {
        // Failures during the transaction are recorded to Crashlytics instead of crashing.
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }

    val token = userProvider.getToken()
    imageProvider.load(token, profileImage, R.drawable.ic_profile)
    breakingNewsDisposable = RxBus.eventsOfType(String::class.java).subscribe({ handleEvent(it) }, ThrowableSwallower)
  }

  private fun handleEvent(it: String) {
    // Empty strings are ignored; any other string reloads the profile image with the current
    // token.
    if (it.isNotEmpty()) {
      val token = userProvider.getToken()
      imageProvider.load(token, profileImage, R.drawable.ic_profile)
    }
  }

  override fun updateNotificationCount() {
    notificationCountProvider.showRetry()
  }

  override fun showHome(childIndex: Int) {
    llHeader?.setExpanded(true, true)
    presenter.setSelectedTab(HOME_TAB)
    // -1 restores the last page recorded by onPageSelected for HOME_TAB.
    val selectedIndex = if (childIndex == -1) (presenter.getPresentationModel() as MenuState).selectedIndex else childIndex

    // With no home items, the fragment shows a retry message instead of an empty pager.
    if (presenter.getHomeItems().isEmpty().not()) {
      val homePagerFragment = HomePagerFragment.newInstance(presenter.getHomeItems(), selectedIndex)
      childFragmentManager.replace(
          R.id.base_container,
          homePagerFragment,
          "HOME"
      )
    } else {
      showMessage(requireContext(), getString(R.string.something_went_wrong_click_to_try_again))
    }
  }

  override fun showInteract(childIndex: Int) {
    llHeader.setExpanded(true, true)
    presenter.setSelectedTab(INTERACT_TAB)
    // As in showHome, -1 restores the offset recorded by onPageSelected.
    val interactIndex = if (childIndex == -1) {
      (presenter.getPresentationModel() as MenuState).scrollOffset
    } else {
      childIndex
    }

    val interactPagerFragment = InteractPagerFragment().apply {
      arguments = Bundle().run {
        // The pager receives its start page under "launch_index".
        putInt("launch_index", interactIndex)
        this
      }
    }

    childFragmentManager.replace(
        R.id.base_container,
        interactPagerFragment,
        "INTERACT")
  }

  // Disposing before super stops callbacks that would reach views being torn down.
  override fun onDestroyView() {
    notificationClickDisposable?.dispose()
    countDisposable?.dispose()
    subscription?.dispose()
    breakingNewsDisposable?.dispose()
    handler?.removeCallbacksAndMessages(null)
    super.onDestroyView()
  }

  override fun onDetach() {
    // Dropped so no click or tab callback reaches the detached activity.
    homeListener = null
    super.onDetach()
  }

  override fun injectComponent(applicationComponent: ApplicationComponent) {
    val component = applicationComponent as AppComponent
    presenter = MenuTabsPresenter(component.createRepositoryGraph(), component.cacheRef.get())
    imageProvider = component.createLoungeSubcomponent()
    userProvider = component.sharedPrefsRef.get()
    notificationCountProvider = component.interceptorRef.get()
  }

  // Binds tabs to the pager, then gives every tab a custom_home_tab label; which labels are used
  // depends on the fragment currently in base_container.
  override fun attachPager(viewPager: ViewPager) {
    tabLayout.setupWithViewPager(viewPager)
    val fragment = childFragmentManager.findFragmentById(R.id.base_container)
    when (fragment) {
      is HomePagerFragment -> {
        with(tabLayout) {
          (0 until tabCount).forEach { i ->
            val tab: TabLayout.Tab? = getTabAt(i)
            fragment.pagerAdapter.apply {
              // When pagerAdapter is null, the let yields null and the tab's custom view is
              // cleared.
              tab?.customView = this?.let { adapter ->
                LayoutInflater.from(adapter.context)
                    .inflate(R.layout.custom_home_tab, null, false)
                    .let {
                      (it as AppCompatTextView).apply {
                        // Tab i takes menuItems[i], so the list needs at least tabCount entries or
                        // indexing throws.
                        val tabName = (adapter.presenter.getPresentationModel() as MenuItemList).menuItems[i].name
                        text = tabName
                        // Uses the same 20/14 sizes as tabListener. With pageCount 2, tab 2 starts
                        // large and tabs 0, 1 and 3 start small.
                        val fontSize = if (i == adapter.pageCount) 20F else 14F
                        setTextSize(fontSize)
                      }
                    }

              }
            }
          }
        }
      }

      is InteractPagerFragment -> {
        with(tabLayout) {
          (0 until tabCount).forEach { i ->
            val tab: TabLayout.Tab? = getTabAt(i)
            val viewPager = fragment.view?.findViewById<ViewPager>(R.id.interactPager)
            // The cast throws if the interact pager view or its adapter is missing.
            val adapter = viewPager?.adapter as InteractPagerAdapter

            tab?.customView = LayoutInflater.from(adapter.context)
                .inflate(R.layout.custom_home_tab, null, false)
                .let {
                  (it as AppCompatTextView).apply {
                    // Throws IllegalStateException when the adapter's presentation model is null.
                    checkNotNull(adapter.presenter.getPresentationModel() as PagingState?)
                    // Tab 0 gets the poll label and every later tab gets the second fixed label.
                    text = if (i == 0) "Poll" else "Write to Alex"
                    setTextSize(if (i == adapter.startPage) 20F else 14F)
                  }
                }
          }
        }
      }
    }
  }

  // Maps the index given in onViewCreated to one LifecycleListener call; only index 0 also records
  // an analytics event.
  private class HomeClickListener(
      val index: Int,
      private val fragment: HomeFragment
  ) : View.OnClickListener {
    override fun onClick(p0: View) {
      when (index) {
        0 -> {
          fragment.homeListener?.onPause2()
          fragment.analytics?.trackEvent("Live TV", "Click", "Live TV Button")
        }
        1 -> fragment.homeListener?.onStop2()
        2 -> fragment.homeListener?.onDismiss()
        else -> throw NullPointerException()
      }
    }
  }

    // Discards errors from the tap-debounce timer.
    private object ThrowableIgnorer : Consumer<Throwable> {
      override fun accept(it: Throwable) {
      }
    }

  // Acts only when an update is available and the flexible flow is allowed. It then posts
  // ZoomInUpdateRunnable to the UI thread and wires btn_update; both receive this listener, so
  // they can reach the fragment and the task.
  class UpdateCheckListener(@JvmField val fragment: HomeFragment, @JvmField val updateInfo: Task<AppUpdateInfo>) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
              && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
        fragment.activity?.runOnUiThread(ZoomInUpdateRunnable(this))
        // The synthetic lookup gives null when the view is gone, and the button is then left
        // unwired.
        val btnUpdate = fragment.btn_update
        if (btnUpdate != null) {
          btnUpdate.setOnClickListener(UpdateClickListener(this))
        }
      }
    }

  }

    // Discards errors from the RxBus event stream.
    private object ThrowableSwallower : Consumer<Throwable> {
      override fun accept(it: Throwable) {
      }
    }

    // Logs errors from the notification count stream.
    private object ThrowableLogger : Consumer<Throwable> {
      override fun accept(it: Throwable) {
        Logger.INSTANCE.logThrowable(it)
      }
    }

    override fun onPause() {
      super.onPause()
      appUpdateManager?.also {
        updateListener?.let { listener ->
          it.unregisterListener(listener)
        }
      }
    }

    // Deliberately empty; this fragment does no extra work when the presenter is ready.
    override fun onPresenterReady() {
    }

    /** The view-cache finder the Java listeners use; null once the view is gone. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      // Acts only on request code 0: it hides cl_update, if present, and runs the update check
      // again.
      if (requestCode == 0) {
        // Only reachable with a non-zero request code, so never taken here
        if (requestCode != 0) {
          pendingResult = ActivityResult(requestCode, resultCode, data)
        } else {
          val clUpdate = cl_update
          if (clUpdate != null) {
            clUpdate.hide()
          }
          checkForAppUpdate()
        }
      }
    }
  }
