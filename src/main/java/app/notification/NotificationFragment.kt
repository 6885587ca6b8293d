/*
 * Shows the notification list in a ResultFragment whose presenter is a NotificationPresenter built
 * from the app's repository graph. After injection, the list's adapter reads its rows from that
 * presenter and loads images through the lounge subcomponent. The presenter calls back
 * refreshList, hideLoading, showContent or showEmptyState. A tapped row ends in openStory,
 * openLounges or openUrl, each of which passes it on to the hosting activity.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.view.home.HomeView
import app.di.AppComponent
import app.di.ApplicationComponent
import app.notification.click.NotificationAdapter
import app.notification.presenter.NotificationPresenter
import app.res.ViewIds
import app.state.notifications.NotificationState
import app.ui.base.ResultFragment
import app.util.hide
import app.util.show
import app.view.BaseView
import app.view.LoungeView
import app.view.mvp.NotificationView
import com.jalralio.R

/**
 * The notification list the home header's notification button opens: the latest notifications,
 * and a tap on one opens its story, live TV or link through the home screen.
 */
class NotificationFragment : ResultFragment<NotificationState, NotificationView, NotificationPresenter>(), NotificationView {

    /**
     * Set in injectComponent and lateinit, so onViewCreated throws if it runs before injection has
     * happened.
     */
    lateinit var imageProvider: BaseView

    override fun getModel(): NotificationState = NotificationState()

    override fun injectComponent(component: ApplicationComponent) {
        // The cast throws ClassCastException unless the component handed in is an AppComponent.
        val appComponent = component as AppComponent
        presenter = NotificationPresenter(appComponent.createRepositoryGraph())
        imageProvider = appComponent.createLoungeSubcomponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(ViewIds.rvNotifications)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shares the presenter, so the rows it draws are the presenter's current list.
        list.adapter = NotificationAdapter(presenter, imageProvider)
        view.findViewById<View>(ViewIds.ivBack).setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onPresenterReady() {
    }

    /**
     * Redraws every row. The view? chain makes a call that arrives after the view is destroyed do
     * nothing.
     */
    override fun refreshList() {
        view?.findViewById<RecyclerView>(ViewIds.rvNotifications)?.adapter?.notifyDataSetChanged()
    }

    override fun hideLoading() {
        view?.findViewById<View>(ViewIds.progressBar)?.hide()
    }

    override fun showContent() {
        view?.findViewById<View>(ViewIds.rvNotifications)?.show()
    }

    /**
     * Only reveals the message. The progress bar and list visibility are left to the other
     * callbacks.
     */
    override fun showEmptyState() {
        view?.findViewById<View>(ViewIds.tvMessage)?.show()
    }

    /**
     * Does nothing when the host activity is not a HomeView, so the tap is dropped.
     */
    override fun openStory(id: Long, type: String, title: String, url: String) {
        (activity as? HomeView)?.openContent(id, type, title, url)
    }

    /** "L" is a live TV notification (NotificationType.LIVETV): it opens live TV, as the same push does. */
    override fun openLounges() {
        (activity as? HomeView)?.openLiveTv()
    }

    /**
     * Hands url first, then title, to the activity's openUrl. Nothing happens if the activity is
     * not a LoungeView.
     */
    override fun openUrl(title: String, url: String) {
        (activity as? LoungeView)?.openUrl(url, title)
    }
}
