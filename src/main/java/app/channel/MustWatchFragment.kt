/*
 * Shows a paginated, pull-to-refresh list of video cards for the channel whose id comes from the
 * "ID" argument, and hands clicks and dialogs to the host activity. VideoPresenter drives the
 * screen through the VideoView callbacks: refreshAdapter, the error methods and hideLoader update
 * views that are reached through getCachedView. The host must implement both LoungeView and
 * SettingsView. The view cache is cleared in onDestroyView, so lookups start fresh on the next
 * view. The event-bus subscription made in onViewCreated is disposed in onDestroyView.
 */
package app.channel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.EndlessScrollListener
import app.common.RxBus2
import app.shows.adapter.BigCardAdapter
import app.shows.presenter.VideoPresenter
import app.state.channel.RecoListState
import app.view.BaseView
import app.view.LoungeView
import app.view.SettingsView
import app.view.video.VideoView
import app.ui.base.ResultFragment
import app.di.ApplicationComponent
import app.di.AppComponent
import app.util.dpToPx
import app.util.hide
import app.util.show
import com.jalralio.R
import io.reactivex.disposables.Disposable

class MustWatchFragment : ResultFragment<RecoListState, VideoView, VideoPresenter>(), VideoView {

    /**
     * Gives code outside the fragment access to its VideoPresenter.
     */
    companion object {
        @JvmStatic
        fun presenterOf(fragment: MustWatchFragment): VideoPresenter = fragment.getPresenter()
    }

    private var videoListener: LoungeView? = null
    private var hostListener: SettingsView? = null
    private var scrollListener: EndlessScrollListener? = null
    private var subscription: Disposable? = null
    /**
     * Holds views by resource id for getCachedView; it is created lazily and emptied when the view
     * is destroyed.
     */
    private var viewCache: HashMap<Int, View>? = null
    lateinit var imageProvider: BaseView

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val graph = applicationComponent as AppComponent

        presenter = VideoPresenter(graph.createRepositoryGraph(), graph.cacheRef.get())
        imageProvider = graph.createLoungeSubcomponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both casts throw ClassCastException if the host context does not implement LoungeView
        // and SettingsView.
        videoListener = context as LoungeView
        hostListener = context as SettingsView
    }

    override fun onVideoSelected(id: Long, type: String, headline: String, url: String) {
        videoListener?.openStory(id, type, headline, url)
    }

    override fun refreshAdapter() {
        // The BigCardAdapter is built once, on the first refresh, and reads from the presenter;
        // later refreshes only redraw the whole data set.
        if ((getCachedView(R.id.rvVideos) as RecyclerView).adapter == null) {
            (getCachedView(R.id.rvVideos) as RecyclerView).setAdapter(BigCardAdapter(presenter as VideoPresenter, imageProvider))
        } else {
            (getCachedView(R.id.rvVideos) as RecyclerView).adapter?.notifyDataSetChanged()
        }
        // Clears the pagination listener's loading flag once new data has been applied.
        scrollListener?.loading = false
    }

    override fun getModel(): RecoListState {
        // A missing "ID" argument gives channel id 0.
        val id = arguments?.getLong("ID") ?: 0L
        return RecoListState(id)
    }

    override fun showError() {
        (getCachedView(R.id.errorLayout) as LinearLayout).show()
    }

    override fun hideError() {
        (getCachedView(R.id.errorLayout) as LinearLayout).hide()
    }

    override fun hideLoader() {
        (getCachedView(R.id.loader) as FrameLayout).hide()
        // Stops the swipe spinner only if a pull-to-refresh is in progress.
        if ((getCachedView(R.id.swipeVideos) as SwipeRefreshLayout).isRefreshing) {
            (getCachedView(R.id.swipeVideos) as SwipeRefreshLayout).isRefreshing = false
        }
    }

    override fun openVideoDetail(title: String, message: String?) {
        // A null message is shown as an empty string.
        videoListener?.showDialog(title, message ?: "")
    }

    override fun onDetach() {
        // Dropping the host references means that callbacks after detach become no-ops through the
        // safe calls.
        hostListener = null
        videoListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_must_watch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (getCachedView(R.id.swipeVideos) as SwipeRefreshLayout).setColorSchemeResources(R.color.red, R.color.blue_facebook)
        (getCachedView(R.id.swipeVideos) as SwipeRefreshLayout).setOnRefreshListener(RefreshListener2(this@MustWatchFragment))

        (getCachedView(R.id.rvVideos) as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // The pagination listener is kept in a field so refreshAdapter can reset its loading flag.
        scrollListener = ShowsPaginationListener(this@MustWatchFragment,
                (getCachedView(R.id.rvVideos) as RecyclerView).layoutManager as LinearLayoutManager,
                (getCachedView(R.id.rvVideos) as RecyclerView).layoutManager as LinearLayoutManager)
        (getCachedView(R.id.rvVideos) as RecyclerView).addOnScrollListener(scrollListener as EndlessScrollListener)

        // String events from RxBus2 are handled by a PaddingConsumer bound to this fragment until
        // the subscription is disposed.
        subscription = RxBus2.eventsOf(String::class.java).subscribe(PaddingConsumer<String>(this@MustWatchFragment), ErrorConsumer2.INSTANCE)
    }

    override fun onDestroyView() {
        // Disposing first stops bus events from reaching the fragment once its views are being
        // torn down.
        subscription?.dispose()
        (getCachedView(R.id.rvVideos) as RecyclerView).clearOnScrollListeners()
        super.onDestroyView()
        // Empties the view cache so that a recreated view is never served views from the old
        // hierarchy.
        onPresenterReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment is already resumed and becomes visible, onResume runs again, which
        // reapplies the bottom padding.
        if (isResumed && isVisibleToUser)
            onResume()
    }


    fun updatePadding(addPadding: Boolean) {
        // The list gets a bottom padding of 130 dp when addPadding is true and 50 dp otherwise.
        val padding = if (addPadding)
            getCachedView(R.id.rvVideos)!!.setPadding(0, 0, 0, dpToPx(130f).toInt())
        else
            getCachedView(R.id.rvVideos)!!.setPadding(0, 0, 0, dpToPx(50f).toInt())

        return padding
    }

    // Clears the cached views
    override fun onPresenterReady() {
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()
        // With no host, or a host reporting false, the result is false, which gives the 50 dp
        // padding.
        updatePadding(hostListener?.isEnabled() == true)
    }

    // Looks a view up in the root view once and caches it by id
    fun getCachedView(vId: Int): View? {
        // Returns null while the fragment has no root view; otherwise each id is searched in the
        // hierarchy only until a view is found and cached.
        if(viewCache == null)
            viewCache = HashMap()

        var view = viewCache!![vId]
        if(view == null) {
            if(this.view == null) return null

            view = this.view!!.findViewById(vId)

            viewCache!![vId] = view
        }

        return view
    }
}
