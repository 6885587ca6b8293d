/*
 * Hosts a ViewPager of interact pages. The pager's adapter is built from the presenter and its
 * PagingState, which starts on the launch_index argument, or 0 when that argument is absent. The
 * parent fragment must implement PagerFragmentListener. It is handed the pager once the pager is
 * set up, and it is told of each selected page. When the view is torn down, the page listeners and
 * the adapter's context are released. The parent reference is dropped on detach.
 */
package app.feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.jalralio.R
import app.res.ViewIds
import app.ui.base.ResultFragment
import app.di.ApplicationComponent
import com.jalralio.listener.home.PagerFragmentListener
import app.model.paging.PagingState
import com.jalralio.mvp.presenter.interact.InteractPresenter
import com.jalralio.mvp.view.interact.FeedbackContract
import com.jalralio.ui.interact.adapters.InteractPagerAdapter

class InteractPagerFragment : ResultFragment<PagingState, FeedbackContract, InteractPresenter>(), FeedbackContract, ViewPager.OnPageChangeListener {

    private var pagerListener: PagerFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement
        // PagerFragmentListener.
        pagerListener = parentFragment as PagerFragmentListener
    }

    override fun onDetach() {
        pagerListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Clearing the adapter's context drops its reference to the fragment's context once the
        // view is gone.
        if (requireView()
                .findViewById<ViewPager>(ViewIds.interactPager) != null
        ) {
            requireView().findViewById<ViewPager>(ViewIds.interactPager).clearOnPageChangeListeners()
            (requireView().findViewById<ViewPager>(ViewIds.interactPager)
                .adapter as InteractPagerAdapter).context = null
        }
        super.onDestroyView()
    }

    override fun getModel(): PagingState = PagingState(arguments?.getInt("launch_index") ?: 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_interact_pager, container, false)


    override fun onActivityCreated() {
        // The adapter is set before the pager is handed to the parent and before the current item
        // is chosen, so both act on a filled pager. startPage comes from the model built in
        // getModel.
        requireView().findViewById<ViewPager>(ViewIds.interactPager).adapter = InteractPagerAdapter(
            context,
            presenter!!,
            childFragmentManager,
            (presenter!!.getPresentationModel() as PagingState).startPage
        )
        if (pagerListener != null) pagerListener?.attachPager(requireView().findViewById<ViewPager>(ViewIds.interactPager))
        requireView().findViewById<ViewPager>(ViewIds.interactPager)
            .setCurrentItem(
                (presenter!!.getPresentationModel() as PagingState).startPage, true
            )
        requireView().findViewById<ViewPager>(ViewIds.interactPager).addOnPageChangeListener(this)
    }


    override fun injectComponent(component: ApplicationComponent) {
        presenter = InteractPresenter()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }


    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPresenterReady() {}

    override fun onPageSelected(position: Int) {
        pagerListener?.onPageSelected(position)
    }
}
