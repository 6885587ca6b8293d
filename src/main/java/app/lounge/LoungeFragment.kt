/*
 * Shows a swipeable sequence of lounge stories in a ViewPager, starting at a given page. The list
 * and start index travel through the fragment arguments and are rebuilt into a LoungeListState by
 * getModel. showLounges sets up the pager's adapter and two page listeners that act on the current
 * child fragment: one resumes its progress when the reported index is 0, the other starts its
 * content fetch. onResumed and onPaused step the pager forward and back, and onDestroyView removes
 * that setup and empties the view cache.
 */
package app.lounge

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.RotationPageTransformer as LoungePageTransformer
import app.common.PageSelectedListener
import app.util.onPageSelected
import app.di.AppComponent
import app.di.ApplicationComponent
import app.lounge.story.pager.StoryPagerAdapter
import app.story.view.GalleryView
import app.res.ViewIds
import app.state.lounge.LoungeListState
import app.story.presenter.GalleryPresenter
import app.support.ConfigProvider
import app.ui.base.ResultFragment
import app.ui.callbacks.ContentActions
import app.ui.navigation.ResumeListener
import com.jalralio.R
import com.jalralio.domain.entities.Lounge
import org.parceler.Parcels
import java.util.HashMap

class LoungeFragment : ResultFragment<LoungeListState, GalleryView, GalleryPresenter>(), GalleryView, ResumeListener {

    /**
     * Set in onAttach and cleared in onDetach, so calls through it are skipped outside that span.
     */
    private var host: ContentActions? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var taboolaPageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Created lazily by findCachedView; maps view ids to found views and is cleared when the view
     * is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getModel(): LoungeListState {
        // Reads the list that newInstance wrapped under "data"; the position falls back to 0 when
        // there are no arguments.
        val loungeList: List<Lounge> = Parcels.unwrap(arguments?.getParcelable<Parcelable>("data"))
        return LoungeListState(
            loungeList,
            arguments?.getInt("position", 0) ?: 0
        )
    }

    companion object {
        fun newInstance(
            data: List<Lounge>,
            position: Int
        ): LoungeFragment {
            // The framework keeps arguments across fragment recreation, so getModel can rebuild
            // the state from them.
            return LoungeFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putParcelable("data", Parcels.wrap(data))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ContentActions; otherwise this cast throws and attaching
        // fails.
        host = context as ContentActions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lounge, container, false)

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val appComponent = applicationComponent as AppComponent
        presenter = GalleryPresenter()
        appComponent.createLoungeSubcomponent()
        val cacheRef: ConfigProvider = appComponent.cacheRef.get()
    }

    override fun showLounges(loungeData: List<Lounge>, position: Int) {
        (findCachedView(ViewIds.vpLounge) as ViewPager).setPageTransformer(
            true,
            LoungePageTransformer()
        )
        (findCachedView(ViewIds.vpLounge) as ViewPager).adapter =
            StoryPagerAdapter((presenter as GalleryPresenter), childFragmentManager)
        // Acts only when the index passed is 0. It then looks up the fragment at the pager's
        // current item and resumes whatever paused progress or playback that fragment type has.
        pageChangeListener = PageSelectedListener { index ->
            if (index == 0) {
                val storyFragment = (findCachedView(ViewIds.vpLounge) as ViewPager?)?.adapter?.instantiateItem(
                    findCachedView(ViewIds.vpLounge) as ViewPager,
                    (findCachedView(ViewIds.vpLounge) as ViewPager).currentItem
                ) as Fragment
                when (storyFragment) {
                    is LoungeFragment2 -> {
                        storyFragment.progressAnimator?.apply {
                            // Only an animator that was started and then paused is resumed; one
                            // never started or already running is left untouched.
                            if (isStarted && isPaused) {
                                resume()
                            }
                        }
                    }
                    is VideoLoungeFragment -> {
                        storyFragment.resumeFragment()
                    }
                    is LoungeGalleryFragment -> {
                        storyFragment.resumeAnimator()
                    }
                    else -> {
                        // Ignored
                    }
                }
            }
        }.apply {
            (findCachedView(ViewIds.vpLounge) as ViewPager).addOnPageChangeListener(this)
        }
        // Runs on each page selection. If the shown story has not fetched its content yet, it
        // flags the fetch as pending and asks the story's widget to fetch.
        taboolaPageListener = (findCachedView(ViewIds.vpLounge) as ViewPager).onPageSelected {
            val storyFragment = (findCachedView(ViewIds.vpLounge) as ViewPager?)?.adapter?.instantiateItem(
                findCachedView(ViewIds.vpLounge) as ViewPager,
                (findCachedView(ViewIds.vpLounge) as ViewPager).currentItem
            ) as Fragment
            when (storyFragment) {
                is LoungeFragment2 -> {
                    if (!storyFragment.contentFetched) {
                        storyFragment.contentFetchPending = true
                        storyFragment.taboolaWidget?.fetchContent()
                    }
                }
                is VideoLoungeFragment -> {
                    if (!storyFragment.contentFetched) {
                        storyFragment.fetchPending = true
                        storyFragment.taboolaWidget?.fetchContent()
                    }
                }
                else -> {
                    // Ignored
                }
            }
        }
        (findCachedView(ViewIds.vpLounge) as ViewPager).currentItem = position
    }

    override fun onResumed() {
        (findCachedView(ViewIds.vpLounge) as ViewPager).let {
            // Example: with 5 pages, item 4 pops this fragment off the activity back stack, while
            // item 2 moves to 3. With no adapter the count is null, so the test fails and the
            // pager just advances.
            if (it.currentItem == it.adapter?.count?.minus(1)) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                it.currentItem = (findCachedView(ViewIds.vpLounge) as ViewPager).currentItem + 1
            }
        }
    }

    override fun onPaused() {
        (findCachedView(ViewIds.vpLounge) as ViewPager).let {
            // Stays on page 0; otherwise moves back one page, e.g. from 3 to 2.
            if (it.currentItem != 0) {
                it.currentItem = (findCachedView(ViewIds.vpLounge) as ViewPager).currentItem - 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        host?.onReport()
    }

    override fun onPresenterReady() {
        // Dropping the cached views makes findCachedView look them up again in the next view.
        viewCache?.clear()
    }

    private fun findCachedView(
        @IdRes id: Int
    ): View? {
        return (
            viewCache ?: HashMap<Int, View?>().also {
                viewCache = it
            }
        ).run {
            // A miss, including a cached null, retries findViewById. If the view is gone or the id
            // is not found, null is returned without caching. The `as ViewPager` casts elsewhere
            // throw on that null, so they need a live view.
            if (get(id) == null) {
                put(
                    id,
                    view?.findViewById<View>(id) ?: return null
                )
            }
            get(id)
        }
    }

    override fun onDetach() {
        // The host is notified before the reference is dropped.
        host?.onRetry()
        host = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // The listeners and adapter are released while the cached pager is still reachable. The
        // cache is cleared last, so the next view starts with fresh lookups.
        pageChangeListener?.let { (findCachedView(ViewIds.vpLounge) as ViewPager).removeOnPageChangeListener(it) }
        taboolaPageListener?.let { (findCachedView(ViewIds.vpLounge) as ViewPager).removeOnPageChangeListener(it) }
        (findCachedView(ViewIds.vpLounge) as ViewPager).adapter = null
        pageChangeListener = null
        taboolaPageListener = null
        super.onDestroyView()
        onPresenterReady()
    }
}
