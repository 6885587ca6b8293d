/*
 * Shows a home news feed in a swipe-to-refresh RecyclerView and implements the FeedView callbacks
 * for HomeFeedPresenter. injectComponent builds the presenter, session store and image provider
 * from AppComponent, and onViewCreated hands the presenter and image provider to HomeListAdapter,
 * so injection has to run before the view is set up. The overridden FeedView methods rebind
 * adapter rows, toggle the loader, list and error layout, and pass navigation and sharing to the
 * LoungeView host. Paging and pull-to-refresh go through DebateScrollListener and
 * DebateRefreshListener, which hold this fragment. String events from RxBus2 are subscribed while
 * the view exists and disposed in onDestroyView.
 */
package app.home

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
import app.di.AppComponent
import app.di.ApplicationComponent
import app.feed.holder.AdViewHolder
import app.gallery.adapter.HomeListAdapter
import app.home.presenter.HomeFeedPresenter
import app.model.menu.HomeState
import app.feed.view.FeedView
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.view.SettingsView
import app.util.hide
import app.util.show
import com.jalralio.R
import com.jalralio.domain.entities.Lounge
import com.jalralio.domain.entities.StoryRedirect
import com.jalralio.mvp.view.ad.AdHolder
import io.reactivex.disposables.Disposable

class NewsFragment : ResultFragment<HomeState, FeedView, HomeFeedPresenter>(), FeedView {

    /**
     * Assigned in injectComponent and passed to HomeListAdapter; as a lateinit it throws
     * UninitializedPropertyAccessException if onViewCreated runs before injection.
     */
    lateinit var imageProvider: BaseView
    lateinit var appInfoProvider: SessionStore
    /**
     * The host activity cast in onAttach; nullable, so every forward through it is skipped when it
     * is unset.
     */
    var listener: LoungeView? = null
    /**
     * Kept so showLatestStories can clear its loading flag; it is nulled in onDestroyView so it
     * does not outlive the list it watches.
     */
    var pagingHelper: EndlessScrollListener? = null
    /**
     * Holds the RxBus2 subscription from onViewCreated so onDestroyView can dispose it.
     */
    var subscription: Disposable? = null

    override fun showTopStories() {
        // Rebinds every row, then shows the list in case showError had hidden it.
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyDataSetChanged()
        view?.findViewById<RecyclerView>(R.id.rvStories)?.show()
    }

    override fun getModel(): HomeState {
        // Uses an empty slug when there are no arguments or no "slug" key.
        return HomeState(arguments?.getString("slug", "") ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() is the same view passed in, so the lookups below resolve inside the
        // freshly inflated layout.
        with(requireView()) {
            val swipeToRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            val rvStories = findViewById<RecyclerView>(R.id.rvStories)
            swipeToRefresh.setColorSchemeResources(R.color.red, R.color.blue_facebook);
            swipeToRefresh.setOnRefreshListener(DebateRefreshListener(this@NewsFragment));
            val layoutManager = LinearLayoutManager(activity)
            rvStories.layoutManager = layoutManager
            // getPresenterRef casts the presenter made in injectComponent, so that must already
            // have run.
            rvStories.adapter = HomeListAdapter(getPresenterRef(), imageProvider)
            val scrollManager = rvStories.layoutManager as LinearLayoutManager
            // The same LinearLayoutManager instance is passed for both manager parameters.
            val scrollListener = DebateScrollListener(this@NewsFragment, scrollManager, scrollManager)
            pagingHelper = scrollListener
            rvStories.addOnScrollListener(scrollListener)
            // String events go to a consumer that holds this fragment, and errors go to
            // UpdateErrorConsumer.INSTANCE; the subscription lives until onDestroyView.
            subscription = RxBus2.eventsOf(String::class.java)
                .subscribe(
                    StoriesPaddingConsumer(this@NewsFragment),
                    UpdateErrorConsumer.INSTANCE
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException during attach if the host activity does not
        // implement LoungeView and SettingsView.
        listener = context as LoungeView
        context as SettingsView
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // Smart-casts the component so the AppComponent factories below can be reached; any other
        // ApplicationComponent fails here.
        applicationComponent as AppComponent
        presenter = HomeFeedPresenter(applicationComponent.createRepositoryGraph(), applicationComponent.cacheRef.get())
        appInfoProvider = (applicationComponent.cacheProviderRef).get()
        imageProvider = applicationComponent.createLoungeSubcomponent()
    }

    fun getPresenterRef() = presenter as HomeFeedPresenter

    override fun onPresenterReady() {
    }

    override fun openLiveBlog(url: String) {
        listener?.openUrl(url, getString(R.string.covid_title))
    }

    override fun refreshItem(position: Int) {
        // Notifies only when the position exists; with 3 items, position 2 is rebound and position
        // 3 is skipped.
        if ((requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.itemCount ?: 0) > position) {
            requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(position)
        }
    }

    override fun onAdLoaded(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(position)
    }

    override fun openSection(storyId: Long, type: String, title: String, url: String) {
        listener?.shareStory(storyId, type, title, url)
    }

    override fun openStory(storyId: Long, type: String, headline: String, url: String) {
        // Chooses the title prefix from the type code: "G" gives "Gallery Story-", "V" and "SHOWS"
        // give "Video Story-", and any other type gives "Picture Story-"; for example, "V" with
        // headline "Rain" gives "Video Story-Rain".
        when (type) {
            "G" -> listener?.openStory(storyId, type, "Gallery Story-$headline", url)
            "V" -> listener?.openStory(storyId, type, "Video Story-$headline", url)
            "SHOWS"
            ->listener?.openStory(storyId, type, "Video Story-$headline", url)
            else -> listener?.openStory(storyId, type, "Picture Story-$headline", url)
        }
    }

    override fun showLatestStories() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyDataSetChanged()
        // Clears the scroll listener's loading flag once the adapter has been told about the new
        // data.
        pagingHelper?.loading = false
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).run {
            // Only adapter position 5 is checked for an ad holder;
            // findViewHolderForAdapterPosition returns null when that row is not laid out, so the
            // is-check skips it.
            val holder = findViewHolderForAdapterPosition(5)
            if (holder is AdViewHolder) {
                (holder as AdHolder).destroy()
            }
            // Disposing here stops bus events from reaching the consumer after the list is gone.
            subscription?.dispose()
            clearOnScrollListeners()
        }
        pagingHelper = null
        super.onDestroyView()
    }

    override fun openRedirect(data: StoryRedirect) {
        listener?.redirectToStory(data)
    }

    override fun shareStory(headline: String, shareUrl: String) {
        listener?.showDialog(headline, shareUrl)
    }

    override fun isEnglish() = appInfoProvider.isLoggedIn

    override fun showLoading() {
        view?.findViewById<FrameLayout>(R.id.loader)?.show()
    }

    override fun stopRefreshing() {
        // Hides the error layout and shows the list again; the swipe spinner and loader are left
        // to hideLoading.
        requireView().findViewById<LinearLayout>(R.id.errorLayout).hide()
        view?.findViewById<RecyclerView>(R.id.rvStories)?.show()
    }

    override fun showError() {
        view?.findViewById<LinearLayout>(R.id.errorLayout)?.show()
        view?.findViewById<RecyclerView>(R.id.rvStories)?.hide()
    }

    override fun updateCorona() {
        // Rebinds only adapter row 1.
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(1)
    }

    override fun updateLounge() {
        // Rebinds only adapter row 0.
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(0)
    }

    override fun showLounges(loungeData: List<Lounge>, position: Int) {
        listener?.showLounges(loungeData, position)
    }

    override fun hideLoading() {
        // Stops the pull-to-refresh spinner as well as hiding the full-screen loader.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
        view?.findViewById<FrameLayout>(R.id.loader)?.hide()
    }
}
