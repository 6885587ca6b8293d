/*
 * Hosts a ViewPager of tabs built from a MenuItem list, plus the index of the tab to open first,
 * both passed in through newInstance. newInstance wraps the list with Parceler into the arguments,
 * and getModel unwraps it into a MenuItemList. successState reads menuIndex from the presenter's
 * model to build the TabPagerAdapter once per view, hand the pager to the parent PagerListener and
 * jump to that tab. Page selections are forwarded to the parent fragment, which must be a
 * PagerListener. onDestroyView drops the adapter and its context, so the next view builds a fresh
 * one.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.ui.base.ResultFragment
import app.di.AppComponent
import app.di.ApplicationComponent
import app.ui.pager.PagerListener
import app.home.presenter.TabListPresenter
import app.model.menu.MenuItemList
import app.view.home.HomePagerView
import app.feed.adapter.TabPagerAdapter
import com.jalralio.R
import com.jalralio.domain.entities.MenuItem
import kotlinx.android.synthetic.main.fragment_home_pager.*
import org.parceler.Parcels

class HomePagerFragment : ResultFragment<MenuItemList, HomePagerView, TabListPresenter>(), HomePagerView, ViewPager.OnPageChangeListener {

    var pagerAdapter: TabPagerAdapter? = null
    private var pagerListener: PagerListener? = null

    override fun getModel(): MenuItemList {
        // arguments!! and the Parcelable cast throw if the fragment was not created through
        // newInstance.
        val parcelable = arguments!!["home_tabs_list"] as Parcelable
        val list: List<MenuItem> = Parcels.unwrap<List<MenuItem>>(parcelable)
        return MenuItemList(
            list,
            arguments!!.getInt("launch_index")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home_pager, container, false)

    /**
     * The null check makes repeat calls do nothing while the view lives. The page listener is
     * added after setCurrentItem, so the initial jump to menuIndex is not forwarded through
     * onPageSelected.
     */
    override fun successState() {
        if (pagerAdapter == null) {
            val tabListPresenter = presenter as TabListPresenter
            val menuIndex = (tabListPresenter.presentationModel as MenuItemList).menuIndex
            pagerAdapter = TabPagerAdapter(
                context, tabListPresenter, childFragmentManager, menuIndex
            )
            homePager.adapter = pagerAdapter
            pagerListener?.attachPager(homePager)
            homePager.setCurrentItem(menuIndex, true)
            homePager.addOnPageChangeListener(this)
        }
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // The presenter gets the scheduler from the app graph and nothing else.
        presenter = TabListPresenter((applicationComponent as AppComponent).schedulerRef.get())
    }

    /**
     * Clearing the listeners and the adapter's context releases references to this view. Resetting
     * pagerAdapter lets successState build a new adapter for the next view.
     */
    override fun onDestroyView() {
        homePager.clearOnPageChangeListeners()
        pagerAdapter?.context = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or it is not a PagerListener.
        pagerListener = parentFragment as PagerListener
    }

    override fun onPresenterReady() {
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

    override fun onPageSelected(position: Int) {
        pagerListener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(i: Int) {}

    override fun onDetach() {
        pagerListener = null
        super.onDetach()
    }

    companion object {
        /**
         * The two keys written here must match the ones read in getModel.
         */
        fun newInstance(
            tabList: List<MenuItem>,
            launchIndex: Int
        ): HomePagerFragment {
            val fragment = HomePagerFragment()
            val args = Bundle()
            args.putParcelable("home_tabs_list", Parcels.wrap(tabList))
            args.putInt(
                "launch_index",
                launchIndex
            )
            fragment.arguments = args
            return fragment
        }
    }
}
