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
import app.ads.view.AdHolder
import app.common.EndlessScrollListener
import app.common.RxBus2
import app.di.AppComponent
import app.di.ApplicationComponent
import app.feed.holder.AdViewHolder
import app.gallery.adapter.HomeListAdapter
import app.home.presenter.HomeFeedPresenter
import app.model.menu.HomeState
import app.news.view.FeedView
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.view.SettingsView
import a.f.b.d.h.a.vl2
import com.jalralio.R
import com.jalralio.domain.entities.Lounge
import com.jalralio.domain.entities.StoryRedirect
import io.reactivex.disposables.Disposable

/**
 * Feed screen backed by HomeFeedPresenter. Story clicks, shares and redirects go to the host
 * activity through the LoungeView it must implement.
 */
class NewsFragment : ResultFragment(), FeedView {

    lateinit var imageProvider: BaseView
    lateinit var appInfoProvider: SessionStore
    var listener: LoungeView? = null
    var pagingHelper: EndlessScrollListener? = null
    var subscription: Disposable? = null

    override fun clearStories() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyDataSetChanged()
        view?.findViewById<RecyclerView>(R.id.rvStories)?.let { vl2.d(it) }
    }

    override fun getModel(): Any {
        // Missing arguments and a missing "slug" key both give an empty slug.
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
        with(requireView()) {
            val swipeToRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            val rvStories = findViewById<RecyclerView>(R.id.rvStories)
            swipeToRefresh.setColorSchemeResources(R.color.red, R.color.blue_facebook);
            swipeToRefresh.setOnRefreshListener(DebateRefreshListener(this@NewsFragment));
            val layoutManager = LinearLayoutManager(activity)
            rvStories.layoutManager = layoutManager
            rvStories.adapter = HomeListAdapter(getPresenterRef(), imageProvider)
            // This is the same instance as layoutManager, passed as both constructor arguments.
            val scrollManager = rvStories.layoutManager as LinearLayoutManager
            val scrollListener = DebateScrollListener(this@NewsFragment, scrollManager, scrollManager)
            pagingHelper = scrollListener
            rvStories.addOnScrollListener(scrollListener)
            subscription = RxBus2.eventsOf(String::class.java)
                .subscribe(
                    StoriesPaddingConsumer(this@NewsFragment),
                    UpdateErrorConsumer
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both LoungeView and SettingsView, or attach fails with
        // a ClassCastException. The SettingsView cast result is discarded, so that cast serves
        // only as a check.
        listener = context as LoungeView
        context as SettingsView
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // Smart-casts the component for the rest of this method. A component that is not an
        // AppComponent throws here.
        applicationComponent as AppComponent
        presenter = HomeFeedPresenter(applicationComponent.createRepositoryGraph(), applicationComponent.cacheRef.get())
        appInfoProvider = (applicationComponent.cacheProvider).get()
        imageProvider = applicationComponent.createLoungeSubcomponent()
    }

    fun getPresenterRef() = presenter as HomeFeedPresenter

    override fun openUrl(url: String) {
        listener?.showMessage(url)
    }

    override fun notifyItemChanged(position: Int) {
        // Skips positions at or past the current item count. A missing adapter counts as zero
        // items, so nothing is notified.
        if ((requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.itemCount ?: 0) > position) {
            requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(position)
        }
    }

    override fun notifyItemInserted(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(position)
    }

    override fun onStoryAction(storyId: Long, type: String, title: String, url: String) =
        listener?.shareStory(storyId, type, title, url)

    override fun onStoryClick(storyId: Long, type: String, headline: String, url: String) {
        // "V" and "SHOWS" both get the video label. Any other type, including an empty one, gets
        // the picture label.
        when (type) {
            "G" -> listener?.openStory(storyId, type, "Gallery Story-$headline", url)
            "V" -> listener?.openStory(storyId, type, "Video Story-$headline", url)
            "SHOWS"
            ->listener?.openStory(storyId, type, "Video Story-$headline", url)
            else -> listener?.openStory(storyId, type, "Picture Story-$headline", url)
        }
    }

    override fun resetPaging() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyDataSetChanged()
        // Clears the paging listener's loading flag in the same step as the full data refresh.
        pagingHelper?.loading = false
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).run {
            // Only the holder at adapter position 5 is checked. findViewHolderForAdapterPosition
            // returns null when that row is not laid out, so an ad scrolled off screen is not
            // destroyed here.
            val holder = findViewHolderForAdapterPosition(5)
            if (holder is AdViewHolder) {
                (holder as AdHolder).destroy()
            }
            // The consumer holds this fragment, so the subscription is disposed together with the
            // view it updates.
            subscription?.dispose()
            clearOnScrollListeners()
        }
        // Cleared so the fragment keeps no reference to the listener of the destroyed
        // RecyclerView.
        pagingHelper = null
        super.onDestroyView()
    }

    override fun openRedirect(data: StoryRedirect) {
        listener?.redirectToStory(data)
    }

    override fun shareStory(headline: String, shareUrl: String) =
        listener?.showDialog(headline, shareUrl)

    override fun isOnline() = appInfoProvider.isLoggedIn

    override fun showLoader() {
        view?.findViewById<FrameLayout>(R.id.loader)?.let { vl2.d(it) }
    }

    override fun showContent() {
        vl2.b(requireView().findViewById<LinearLayout>(R.id.errorLayout))
        view?.findViewById<RecyclerView>(R.id.rvStories)?.let { vl2.d(it) }
    }

    override fun showError() {
        view?.findViewById<LinearLayout>(R.id.errorLayout)?.let { vl2.d(it) }
        view?.findViewById<RecyclerView>(R.id.rvStories)?.let { vl2.b(it) }
    }

    override fun hideFooter() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.b(1)
    }

    override fun showFooterLoading() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.b(0)
    }

    override fun showLoungeData(loungeData: List<Lounge>, position: Int) {
        listener?.showLounges(loungeData, position)
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
        view?.findViewById<FrameLayout>(R.id.loader)?.let { vl2.b(it) }
    }
}
