/*
 * Shows a two-column grid of stories related to a list of ids, which newInstance wraps with
 * Parceler into the arguments and getModel unwraps into RelatedStories. injectComponent builds the
 * StoryListPresenter and imageProvider, and onViewCreated hands both to RecommendedAdapter, so
 * injection has to happen before the view is created. reloadStories refreshes the grid and reveals
 * its title, and taps on stories are forwarded to the host LoungeView.
 */
package app.news.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import app.model.news.RelatedStories
import app.presenter.story.StoryListPresenter
import app.di.ApplicationComponent
import app.di.AppComponent
import app.story.detail.adapter.RecommendedAdapter
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import app.view.story.RecommendedStoriesView
import app.util.show
import com.jalralio.R
import org.parceler.Parcels

class RecommendedStoriesFragment : ResultFragment<RelatedStories, RecommendedStoriesView, StoryListPresenter>(), RecommendedStoriesView {


    private var listener: LoungeView? = null
    /**
     * Lateinit: reading it in onViewCreated before injectComponent has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageProvider: BaseView

    /**
     * Relies on the "ids" entry put in by newInstance; a fragment created without arguments fails
     * on the !! with NullPointerException.
     */
    override fun getModel(): RelatedStories = RelatedStories(Parcels.unwrap<List<Long>>(arguments!!.get("ids") as Parcelable))
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as LoungeView
    }

    override fun reloadStories() {
        val rvStories = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvStories)
        // Rebinds every item in the grid; the title shown next stays visible, since nothing in
        // this fragment hides it again.
        rvStories.adapter?.notifyDataSetChanged()

        val tvWeRecommendTitle = requireView().findViewById<AppCompatTextView>(R.id.tvWeRecommendTitle)
        tvWeRecommendTitle.show()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommended_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvStories = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvStories)
        // A span count of 2 gives the two-column grid.
        rvStories.layoutManager = GridLayoutManager(requireContext(), 2)
        val storyListPresenter2 = presenter as StoryListPresenter
        rvStories.adapter = RecommendedAdapter(storyListPresenter2, imageProvider)
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val demoAppSubcomponent = applicationComponent as AppComponent
        val repository = demoAppSubcomponent.createRepositoryGraph()
        val appCache = demoAppSubcomponent.cacheRef.get()

        presenter = StoryListPresenter(repository, appCache)
        imageProvider = demoAppSubcomponent.createLoungeSubcomponent()
    }

    override fun openStory(id: Long, type: String, headline: String, url: String) {
        // Unlike the story listing, the headline is passed to the host unchanged.
        listener?.openStory(id, type, headline, url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // No view cache to clear: views are looked up on each use.
    override fun onPresenterReady() {}

    companion object {
        fun newInstance(ids: List<Long>): RecommendedStoriesFragment {
            val recommendedStoriesFragment =
                RecommendedStoriesFragment()

            val args = Bundle()
            // Parcels.wrap turns the plain List<Long> into a Parcelable so it can go into the
            // Bundle; getModel reverses this under the same key.
            args.putParcelable("ids", Parcels.wrap(ids))
            recommendedStoriesFragment.arguments = args
            return recommendedStoriesFragment
        }
    }


}
