/*
 * Shows a list of debates for the slug found in the arguments, in a RecyclerView that snaps one
 * page at a time only near its top. injectComponent builds the presenter, the image provider and
 * the session store. Through the DebateView methods the list is set up, its rows are refreshed,
 * and the error layout is shown or hidden. The host activity must be a LoungeView. It is held from
 * onAttach to onDetach and is asked to open a debate. A bus subscription made in onViewCreated is
 * replaced on each new view and disposed on detach.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.hide
import app.util.show
import app.ui.base.ResultFragment
import app.common.RxBus2
import app.di.AppComponent
import app.di.ApplicationComponent
import app.view.BaseView
import app.view.LoungeView
import app.home.presenter.DebatePresenter
import app.state.channel.DebateState
import com.jalralio.mvp.view.ad.AdHolder
import app.debate.view.DebateView
import app.support.SessionStore
import app.feed.adapter.DebateFeedAdapter
import app.feed.holder.AdViewHolder
import com.jalralio.R
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_debate.*

class DebateFragment : ResultFragment<DebateState, DebateView, DebatePresenter>(), DebateView {

    lateinit var imageProvider: BaseView
    lateinit var appInfoProvider: SessionStore

    // Snapping only happens while the first item is completely in view.
    private val snapHelper: PagerSnapHelper = object : PagerSnapHelper() {
        // Once item 0 has scrolled past (first fully visible position 1 or more), this returns
        // NO_POSITION and a fling scrolls freely. At position 0, or at -1 when no item is fully
        // visible, the usual pager target is used.
        override fun findTargetSnapPosition(
            layManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int
        ): Int {
            // rvDebates is read through the view of this fragment, so this only works while that
            // view exists.
            val debateRecyclerView: RecyclerView = rvDebates
            return if ((debateRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() > 0) {
                RecyclerView.NO_POSITION
            } else {
                super.findTargetSnapPosition(layManager, velocityX, velocityY)
            }
        }

        // Same test as findTargetSnapPosition: returning null leaves no view to settle into place
        // when scrolling stops past the first item.
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
            val debateRecyclerView: RecyclerView = rvDebates
            return if ((debateRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() > 0) {
                null
            } else {
                super.findSnapView(layoutManager)
            }
        }
    }
    // Host activity as a LoungeView; null before onAttach and after onDetach, and then
    // openDebateScreen does nothing.
    private var debateListener: LoungeView? = null
    private var subscription: Disposable? = null

    override fun getModel(): DebateState {
        // The elvis handles a missing arguments bundle and the default handles a missing key, so
        // the slug is an empty string in either case.
        return DebateState(arguments?.getString("slug", "") ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_debate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // "true"/"false" on the bus says whether the bottom navigation shows, and the list's bottom
        // padding follows it. After an error the subscription ends, so later posts are not seen.
        subscription?.dispose()
        subscription = RxBus2.eventsOf(String::class.java).subscribe(
            DebatePaddingConsumer<String>(this), DebateErrorConsumer.INSTANCE
        )
    }

    // The layout manager is set before the snap helper is attached because the snap callbacks cast
    // it to LinearLayoutManager. The adapter uses the presenter and imageProvider, so
    // injectComponent must have run before this. context!! throws if the fragment is detached.
    override fun showLoadingIndicator() {
        tvError.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        rvDebates.layoutManager = LinearLayoutManager(context)
        val mRecyclerView: RecyclerView? = rvDebates
        snapHelper.attachToRecyclerView(mRecyclerView)
        rvDebates.adapter =
            DebateFeedAdapter(presenter as DebatePresenter, imageProvider)
    }

    override fun onPresenterReady() {
    }

    override fun isEnglish(): Boolean {
        return appInfoProvider.isLoggedIn()
    }

    // Throws ClassCastException unless the component is an AppComponent. Until this runs, reading
    // imageProvider or appInfoProvider throws because they are lateinit.
    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val appComponent = applicationComponent as AppComponent
        presenter = DebatePresenter(appComponent.createRepositoryGraph(), appComponent.cacheRef.get())
        imageProvider = appComponent.createLoungeSubcomponent()
        appInfoProvider = appComponent.cacheProviderRef.get()
    }

    override fun notifyDebatesInserted() {
        rvDebates.adapter?.notifyDataSetChanged()
    }

    // Bounds guard: with 5 items, scrollTo 4 is refreshed and scrollTo 5 is ignored. A missing
    // view or adapter counts as 0 items, so nothing is refreshed.
    override fun notifyDescriptionChanged(scrollTo: Int) {
        val itemCount = rvDebates?.adapter?.itemCount ?: 0
        if (itemCount > scrollTo) {
            rvDebates.adapter?.notifyItemChanged(scrollTo)
        }
    }

    override fun showEmptyState() {
        errorLayout.show()
    }

    // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only ads
    // bound at positions 0 and 3 are destroyed. This runs before super while rvDebates still
    // exists.
    override fun onDestroyView() {
        (rvDebates.findViewHolderForAdapterPosition(0) as? AdViewHolder)?.let {
            (it as AdHolder).destroy()
        }
        (rvDebates.findViewHolderForAdapterPosition(3) as? AdViewHolder)?.let {
            (it as AdHolder).destroy()
        }
        rvDebates.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a LoungeView.
        debateListener =
            context as LoungeView
    }

    override fun hideLoadingIndicator() {
        errorLayout.hide()
    }

    override fun onDetach() {
        super.onDetach()
        // After this, bus posts no longer reach the fragment.
        subscription?.dispose()
        debateListener = null
    }

    // toLong throws NumberFormatException if debateId is not numeric. The call returns null when
    // no host is attached.
    override fun openDebateScreen(debateId: String, headline: String, url: String): Unit? =
        debateListener?.openStory(debateId.toLong(), "DEBATE", headline, url)

    override fun onAdClosed(scrollTo: Int) {
        rvDebates.adapter?.notifyItemChanged(scrollTo)
    }
}
