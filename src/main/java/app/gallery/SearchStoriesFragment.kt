/*
 * Runs a story search screen: the query lives in the StoriesPresenter's presentation model title,
 * and a refresh reloads the cards shown in a paginated RecyclerView. onViewCreated wires
 * swipe-to-refresh, the scroll pagination listener, the back and clear buttons, a text watcher and
 * the keyboard search key. The presenter then drives the screen through updateStories, the
 * progress methods and the no-records methods. The host activity must implement LoungeView, which
 * opens stories and shows share dialogs.
 */
package app.gallery

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.AnalyticsTracker
import app.common.EndlessScrollListener
import app.common.OnTextChangedWatcher
import app.di.AppComponent
import app.di.ApplicationComponent
import app.gallery.adapter.StoryCardAdapter
import app.shows.presenter.StoriesPresenter
import app.shows.view.StoriesView
import app.state.channel.StoryCardState
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.util.hide
import app.util.hideKeyboard
import app.util.show
import io.reactivex.disposables.Disposable
import unnamed.SearchClearListener
import com.jalralio.RepublicApplication
import com.jalralio.R

class SearchStoriesFragment : ResultFragment<StoryCardState, StoriesView, StoriesPresenter>(), StoriesView {


    companion object {
        @JvmStatic
        fun performSearch(presenter: SearchStoriesFragment, text: String) {
            // Every call is tracked, including ones that end up not searching.
            presenter.analytics?.trackEvent("Search Bar", "Typing",text)
            val getPresenter = presenter.getPresenter() as StoriesPresenter
            val searchString = text.trim()
            // refreshing the list with  searched keyword
            if (searchString.isNotEmpty() && searchString.length > 2 && getPresenter.getPresentationModel().title != text.trim()) {
                // The trimmed text is stored as the new query before refresh, so the reload and
                // later duplicate checks both see it.
                getPresenter.getPresentationModel().title = text.trim()
                getPresenter.refresh()
            }
        }

        @JvmStatic
        fun getPresenter(presenter: SearchStoriesFragment):StoriesPresenter{
            // The presenter is cast unchecked to StoriesPresenter, the type that injectComponent
            // assigns.
            return presenter.getPresenter() as StoriesPresenter
        }
    }

    /**
     * The watcher is kept in a field so that onDestroyView can remove the same instance it added.
     */
    var textWatcher: TextWatcher? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_stories, container, false)
    }

    override fun getModel(): StoryCardState {
        return StoryCardState()
    }

    lateinit var imageProvider: BaseView
    @JvmField var disposable: Disposable? = null

    /**
     * This is filled from the application's dependencies in onViewCreated and stays null before
     * that, so early searches skip tracking.
     */
    var analytics: AnalyticsTracker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = activity?.application as RepublicApplication
        analytics = application.appDependencies
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
                .setColorSchemeResources(R.color.red, R.color.blue_facebook)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener(RefreshListener(this))
        requireView().findViewById<RecyclerView>(R.id.rvStories).layoutManager = LinearLayoutManager(requireContext())
        // listen to scroll event, for pagination
        scrollListener = (requireView().findViewById<RecyclerView>(R.id.rvStories).layoutManager as LinearLayoutManager).let {
            // The listener is stored in scrollListener so updateStories can reset its loading flag
            // and onDestroyView can drop it.
            GalleryPaginationListener(this, it, it)
        }
        requireView().findViewById<RecyclerView>(R.id.rvStories).addOnScrollListener(scrollListener as GalleryPaginationListener)
        // The back and clear buttons share one listener type and are told apart only by its first
        // argument.
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(SearchClearListener(0, this))
        textWatcher = OnTextChangedWatcher(SearchTextHandler(this)).also {
            requireView().findViewById<AppCompatEditText>(R.id.etSearch).addTextChangedListener(it)
        }
        // search action
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).setOnEditorActionListener(editorActionListener)
        requireView().findViewById<AppCompatImageView>(R.id.ivClear).setOnClickListener(SearchClearListener(1, this))
        // The search box takes focus first, so the check below finds a focused view and forces the
        // soft keyboard open.
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).requestFocus()
        activity?.let {
            if (it.currentFocus != null) {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }

    // updating card layout adapter
    override fun updateStories(scrollToFirst: Boolean) {
        // The first update builds the adapter from the presenter and imageProvider. imageProvider
        // is lateinit and set in injectComponent, so that must have run first. Later updates
        // redraw the whole list.
        if (requireView().findViewById<RecyclerView>(R.id.rvStories).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvStories).adapter = StoryCardAdapter(getPresenter() as StoriesPresenter, imageProvider)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.notifyDataSetChanged()
        }
        if (scrollToFirst) {
            // When itemCount is null it is treated as 0, so an empty or missing list is never
            // scrolled.
            if (requireView().findViewById<RecyclerView>(R.id.rvStories).adapter?.itemCount?:0 > 0) {
                requireView().findViewById<RecyclerView>(R.id.rvStories).scrollToPosition(0)
            }
        }
        // Clearing the loading flag lets the pagination listener ask for the next page once this
        // batch is shown.
        scrollListener?.loading = false
    }

    /**
     * Only IME_ACTION_SEARCH is consumed. Returning false for other actions leaves them to the
     * default editor handling.
     */
    var editorActionListener = object : TextView.OnEditorActionListener {

        override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
            return if (i == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(this@SearchStoriesFragment, requireView().findViewById<AppCompatEditText>(R.id.etSearch).text.toString())
                true
            } else {
                false
            }
        }
    }

    override fun shareStory(title: String, shareUrl: String) {

        // view can be null here, so the keyboard is hidden only while the layout still exists.
        if (view?.findViewById<LinearLayout>(R.id.llParentSearch) != null) {

            hideKeyboard(activity, requireView().findViewById<LinearLayout>(R.id.llParentSearch))
        }
        listener?.showDialog(title, shareUrl)
    }

    override fun onItemClicked(id: Long, type: String, headline: String, url: String) {
        // Switching focusability off and back on takes focus away from the search box while
        // keeping it usable for the next tap.
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).apply {
            isFocusableInTouchMode = false
            isFocusable = false
            isFocusableInTouchMode = true
            isFocusable = true
        }
        // listener is null after onDetach, and then the open request is silently skipped.
        listener?.openStory(id, type, headline, url)
        if (view?.findViewById<LinearLayout>(R.id.llParentSearch) != null) {
            hideKeyboard(activity, requireView().findViewById<LinearLayout>(R.id.llParentSearch))
        }
    }

    var scrollListener: EndlessScrollListener? = null
    override fun hideProgress() {
        // Both the swipe spinner and the standalone progress bar are cleared, whichever one was
        // showing.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
        requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
    }

    override fun hideNoRecords() {
        requireView().findViewById<LinearLayout>(R.id.llNoRecords).hide()
    }

    override fun showNoRecords() {
        requireView().findViewById<LinearLayout>(R.id.llNoRecords).show()
    }

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
    }

    /**
     * Cleanup runs before super so requireView still returns the layout. Once the view is torn
     * down it would throw.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        requireView().findViewById<RecyclerView>(R.id.rvStories).clearOnScrollListeners()
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).removeTextChangedListener(textWatcher)
        scrollListener = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement LoungeView, this cast throws.
        listener = context as LoungeView
    }

    var listener: LoungeView? = null

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        activity?.let { hideKeyboard(it) }
        super.onPause()
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val appComponent = applicationComponent as AppComponent
        // The presenter is built from a new repository graph and the current value held in
        // cacheRef.
        presenter = StoriesPresenter(
                appComponent.createRepositoryGraph(),
                appComponent.cacheRef.get())
        imageProvider = appComponent.createLoungeSubcomponent()
        appComponent.cacheRef.get()
    }

    override fun onPresenterReady() {
    }
}
