/*
 * Lists the stories of one category or other listing in a vertical list that loads further pages
 * on scroll. getModel reads the id, mapper_type and title arguments into a StoryList, and the
 * StoryListPresenter2 built in injectComponent drives the screen through setTitle, resetStories,
 * hideLoader, showError and showContent. setupViews wires the back button, the adapter and the
 * StoriesPaginationListener, and resetStories refreshes the list and clears that listener's
 * loading flag. onViewCreated subscribes to String events on RxBus, and that subscription is
 * disposed on the next onViewCreated or on detach.
 */
package app.news.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.EndlessScrollListener
import app.common.RxBus
import app.model.news.StoryList
import app.presenter.story.StoryListPresenter2
import app.di.ApplicationComponent
import app.di.AppComponent
import app.story.detail.adapter.StoryListAdapter
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.view.SettingsView
import app.view.story.StoryListView
import app.util.hide
import app.util.invisible
import app.util.show
import com.jalralio.R
import com.jalralio.RepublicApplication
import io.reactivex.disposables.Disposable

class StoryListingFragment : ResultFragment<StoryList, StoryListView, StoryListPresenter2>(), StoryListView {
    private var listener: LoungeView? = null
    /**
     * Held so the RxBus subscription made in onViewCreated can be disposed later.
     */
    private var subscription: Disposable? = null
    /**
     * Created in setupViews; until then it is null and resetStories skips the flag reset.
     */
    private var paginationState: EndlessScrollListener? = null
    lateinit var imageProvider: BaseView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The casts require the host activity to implement both LoungeView and SettingsView;
        // otherwise attaching throws ClassCastException.
        listener = context as LoungeView
        val settingsView = context as SettingsView
    }

    override fun resetStories() {
        val loungeScreenAdpter =
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvStory).adapter
        loungeScreenAdpter?.notifyDataSetChanged()
        paginationState?.loading = false
    }

    override fun onDetach() {
        listener = null
        subscription?.dispose()
        super.onDetach()
    }

    // listing type: 1 for a category, 2 otherwise
    override fun getModel(): StoryList =
        StoryList(arguments?.getLong("id" , -1L)?:0L,
            if(arguments?.getString("mapper_type") == "CATEGORY") 1 else 2,
            arguments?.getString("title")?:"")

    override fun setTitle(title: String) {
        val tvHeader = requireView().findViewById<AppCompatTextView>(R.id.tvHeader)
        tvHeader.text = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view can be recreated while the fragment stays attached, so the earlier subscription
        // is disposed first to keep only one ScrollPaddingConsumer receiving events.
        subscription?.dispose()
        // Only String events reach ScrollPaddingConsumer, which is given this fragment so it can
        // look views up; stream errors go to ErrorConsumer.
        subscription =
            RxBus.eventsOfType(String::class.java).subscribe(ScrollPaddingConsumer<Any>(this), ErrorConsumer.INSTANCE)
        val demoApplication = activity?.application
        val demoAppComponent = (demoApplication as RepublicApplication)
    }

    override fun setupViews() {
        val ivBack = requireView().findViewById<AppCompatImageView>(R.id.ivBack)
        ivBack?.setOnClickListener {
            // Back pops the top entry of the activity's fragment back stack.
            activity?.supportFragmentManager?.popBackStack()
        }

        val ivShare = requireView().findViewById<AppCompatImageView>(R.id.ivShare)
        ivShare.hide()

        // setup story adapter and list
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.initialPrefetchItemCount = 6
        val rvStory = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
            R.id.rvStory
        )
        rvStory.layoutManager = linearLayoutManager
        val storyListPresenter2 =
            presenter as StoryListPresenter2
        rvStory.adapter = StoryListAdapter(
            storyListPresenter2, imageProvider
        )

        (rvStory.layoutManager as LinearLayoutManager).let {
            // The same LinearLayoutManager fills both layout-manager arguments of the pagination
            // listener.
            paginationState = StoriesPaginationListener(
                this,
                it, it
            )
        }

        // The !! holds because paginationState is assigned just above.
        rvStory.addOnScrollListener(paginationState!!)
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // The cast requires an AppComponent; any other component throws ClassCastException.
        val demoAppSubcomponent = applicationComponent as AppComponent
        val repository = demoAppSubcomponent.createRepositoryGraph()
        val appCache = demoAppSubcomponent.cacheRef.get()
        presenter = StoryListPresenter2(repository, appCache)
        imageProvider = demoAppSubcomponent.createLoungeSubcomponent()
    }

    override fun shareStory(title: String, shareUrl: String) {
        listener?.showDialog(title, shareUrl)
    }

    override fun openStory(id: Long, type: String, headline: String, url: String) {
        // The headline gets a prefix by story type: type "V" with headline "Budget" becomes
        // "Shows-Budget", "G" gives "Gallery Story-Budget", and any other type gives "Picture
        // Story-Budget".
        listener?.openStory(
            id, type, when(type){
                "V" -> "Shows-$headline"
                "G" -> "Gallery Story-$headline"
                else ->"Picture Story-$headline"
            }, url
        )
    }

    override fun hideLoader() {
        requireView().findViewById<FrameLayout>(R.id.loader).hide()
    }

    override fun showError() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).show()
        requireView().findViewById<LinearLayout>(R.id.llHeaderItems).invisible()
    }

    override fun showContent() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** ScrollPaddingConsumer's view lookup. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // No view cache to clear: findCachedView looks each view up.
    override fun onPresenterReady() {}



}
