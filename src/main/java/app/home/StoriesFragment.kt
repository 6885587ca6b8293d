/*
 * Shows a story list in a swipe-to-refresh RecyclerView and implements the StoryView callbacks for
 * StoryPresenter. newInstance stores id, type, position and slug in arguments, and getModel reads
 * them back into a StoryListState. injectComponent must run before onViewCreated, which builds
 * StoryAdapter from the presenter and image provider, attaches StoryScrollListener and
 * StoryRefreshListener, and subscribes to RxBus2 String events. The host activity is held as a
 * LoungeView for navigation and sharing and as a SettingsView whose isEnabled flag picks the
 * list's bottom padding on each resume. onDestroyView releases ads, the subscription and the
 * listeners, and onDetach drops the host references.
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
import com.jalralio.mvp.view.ad.AdHolder
import app.common.EndlessScrollListener
import app.di.AppComponent
import app.di.ApplicationComponent
import app.feed.holder.AdViewHolder
import app.common.RxBus2
import app.gallery.adapter.StoryAdapter
import app.state.channel.StoryListState
import app.shows.presenter.StoryPresenter
import app.main.ui.view.shows.StoryView
import app.support.SessionStore
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.view.SettingsView
import app.util.dpToPx
import app.util.hide
import app.util.show
import com.jalralio.R
import io.reactivex.disposables.Disposable

class StoriesFragment : ResultFragment<StoryListState, StoryView, StoryPresenter>(), StoryView {
    /**
     * Set in injectComponent and read in onViewCreated; accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageProvider: BaseView
    lateinit var appInfoProvider: SessionStore
    var listener: LoungeView? = null
    /**
     * The host viewed as a SettingsView; onResume reads its isEnabled flag, and it is null between
     * onDestroyView and the next onViewCreated.
     */
    var host: SettingsView? = null

    /**
     * Kept so notifyDataChanged can clear the loading flag; it is nulled with the view.
     */
    var scrollHelper: EndlessScrollListener? = null
    var subscription: Disposable? = null


    override fun getModel(): StoryListState {
        // Bundle.getLong and getInt return 0 for a missing key, so position falls back to -1 only
        // when arguments itself is null.
        return StoryListState(
            arguments?.getLong("id") ?: 0L, arguments?.getInt("type") ?: 0,
            arguments?.getInt("position") ?: -1,
            arguments?.getString("slug", "") ?: ""
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity does not implement LoungeView
        // and SettingsView.
        listener = context as LoungeView
        host = context as SettingsView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onDestroyView clears host, so a view made again while attached sets it again.
        host = context as SettingsView
        with(requireView()) {
            val swipeToRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            val rvStories = findViewById<RecyclerView>(R.id.rvStories)
            swipeToRefresh.setColorSchemeResources(R.color.red, R.color.blue_facebook);
            swipeToRefresh.setOnRefreshListener(StoryRefreshListener(this@StoriesFragment));
            val layoutManager = LinearLayoutManager(activity).apply {
                // Sets how many items are prefetched when this list is laid out as a nested child
                // of another RecyclerView.
                initialPrefetchItemCount = 6
            }
            rvStories.layoutManager = layoutManager
            rvStories.adapter = StoryAdapter(getPresenterRef(), imageProvider)
            val scrollManager = rvStories.layoutManager as LinearLayoutManager
            // The same layout manager instance is passed for both manager parameters.
            val scrollListener = StoryScrollListener(this@StoriesFragment, scrollManager, scrollManager)
            scrollHelper = scrollListener
            rvStories.addOnScrollListener(scrollListener)
            // String events go to a StoryFlagConsumer holding this fragment, and errors go to
            // StoryErrorConsumer.INSTANCE, until onDestroyView disposes the subscription.
            subscription = RxBus2.eventsOf(String::class.java)
                .subscribe(
                    StoryFlagConsumer<String>(this@StoriesFragment),
                    StoryErrorConsumer.INSTANCE
                )
        }
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // Smart-casts to AppComponent to reach its factories; any other component type fails here.
        applicationComponent as AppComponent
        presenter = StoryPresenter(applicationComponent.createRepositoryGraph(), applicationComponent.cacheRef.get())
        imageProvider = applicationComponent.createLoungeSubcomponent()
        applicationComponent.cacheRef.get()
        appInfoProvider = (applicationComponent.cacheProviderRef).get()
    }

    fun getPresenterRef() = presenter as StoryPresenter

    override fun onPresenterReady() {
    }

    override fun notifyItemChanged(position: Int) {
        // Rebinds only an existing row; with 4 items, position 4 is ignored.
        if ((requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.itemCount ?: 0) > position) {
            requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(position)
        }
    }

    override fun onAdClosed(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyItemChanged(position)
    }

    override fun shareStory(title: String, shareUrl: String) {
        listener?.showDialog(title, shareUrl)
    }

    override fun openStory(storyId: Long, type: String, headline: String, url: String) {
        // "G" gives "Gallery Story-", "V" gives "Shows-", and any other code gives "Picture
        // Story-"; unlike NewsFragment there is no "SHOWS" branch.
        when (type) {
            "G" -> listener?.openStory(storyId, type, "Gallery Story-$headline", url)
            "V" -> listener?.openStory(storyId, type, "Shows-$headline", url)
            else -> listener?.openStory(storyId, type, "Picture Story-$headline", url)
        }
    }

    override fun notifyDataChanged() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyDataSetChanged()
        // Clears the scroll listener's loading flag after the adapter is told the data changed.
        scrollHelper?.loading = false
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).run {
            // Only adapter positions 0 and 4 are checked for ad holders; rows that are not laid
            // out return null and are skipped.
            val firstHolder = findViewHolderForAdapterPosition(0)
            if (firstHolder is AdViewHolder) {
                (firstHolder as AdHolder).destroy()
            }
            val secondHolder = findViewHolderForAdapterPosition(4)
            if (secondHolder is AdViewHolder) {
                (secondHolder as AdHolder).destroy()
            }
            subscription?.dispose()
            clearOnScrollListeners()
        }
        host = null
        scrollHelper = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the activity references so the detached fragment does not keep them.
        listener = null
        host = null
        super.onDetach()
    }

    override fun isEnglish() = appInfoProvider.isLoggedIn

    override fun hideProgress() {
        // Stops the swipe spinner and hides the loader; requireView throws if called when no view
        // exists.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
        requireView().findViewById<FrameLayout>(R.id.loader).hide()
    }

    override fun showContent() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).hide()
    }

    override fun showError() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).show()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible while already resumed reruns onResume, so the padding follows the
        // current host.isEnabled value.
        if (isResumed && isVisibleToUser) {
            onResume()
        }
    }

    fun updateListPadding(visible: Boolean) {
        // Bottom padding is 130 dp when visible and 50 dp otherwise, converted to pixels by dpToPx
        // and truncated by toInt.
        if (visible)
            requireView().findViewById<RecyclerView>(R.id.rvStories).setPadding(0, 0, 0, dpToPx(130.0f).toInt())
        else
            requireView().findViewById<RecyclerView>(R.id.rvStories).setPadding(0, 0, 0, dpToPx(50.0f).toInt())
    }

    override fun onResume() {
        super.onResume()
        // A null host gives false here, so the list gets the 50 dp padding.
        updateListPadding(host?.isEnabled == true)
    }

    companion object {
        /**
         * The argument keys must match the ones getModel reads.
         */
        fun newInstance(id: Long, type: Int, position: Int, slug: String) =
            StoriesFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putInt("position", position)
                    putInt("type", type)
                    putString("slug", slug)

                }
            }
    }
}
