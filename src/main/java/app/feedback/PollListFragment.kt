/*
 * Shows a paged list of polls driven by PollsPresenter. The presenter calls back through
 * FeedbackView to refresh rows, toggle loaders, errors and scrolling, and log submitted answers.
 * injectComponent builds the presenter, image provider and session store that onViewCreated and
 * isLoggedIn later read. Two bus subscriptions set the list's bottom padding for a banner and
 * scroll to the top; both are disposed in onDestroyView. Several callbacks wrap their work in
 * runOnUiThread and skip views that are null.
 */
package app.feedback

import app.util.show
import app.util.hide
import app.util.showMessage
import app.util.dpToPx
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jalralio.R
import com.jalralio.RepublicApplication
import app.ui.base.ResultFragment
import app.support.SessionStore
import app.di.AppComponent
import app.di.ApplicationComponent
import com.jalralio.helpers.ScrollEnableDisableLayoutManager
import app.view.BaseView
import app.view.SettingsView
import app.model.paging.PagedPollState
import app.polls.PollsPresenter
import com.jalralio.mvp.view.interact.FeedbackView
import app.poll.adapter.PollAdapter
import app.common.AnalyticsTracker
import app.common.EndlessScrollListener
import app.common.RxBus
import app.common.RxBus2
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_poll_listing.*

class PollListFragment : ResultFragment<PagedPollState, FeedbackView, PollsPresenter>(), FeedbackView {
    // Set in onViewCreated and cleared in onDestroyView. resetList resets its loading flag so
    // paging can go on.
    private var scrollListener: EndlessScrollListener? = null
    private var mainListener: SettingsView? = null
    private var pollSubscription: Disposable? = null
    private var answerSubscription: Disposable? = null
    private lateinit var imageProvider: BaseView
    private lateinit var appInfoProvider: SessionStore
    // Set by onPause so that the next onResume redraws the whole list.
    private var isPaused = false
    private var analytics: AnalyticsTracker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics = (activity?.application as RepublicApplication).appDependencies
        // Also set in onAttach. The cast throws if the hosting context does not implement
        // SettingsView.
        mainListener = context as SettingsView
        tvError.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        rvPoll.layoutManager = ScrollEnableDisableLayoutManager((context!!))
        (rvPoll.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations =
            false
        // imageProvider is lateinit and assigned in injectComponent; reading it before that
        // throws.
        rvPoll.adapter = PollAdapter(presenter!!, imageProvider)
        scrollListener =
            PagingScrollListener(
                this,
                rvPoll.layoutManager as LinearLayoutManager
            )
        // The listener is kept in the field so that resetList can reset its flag and onDestroyView
        // can drop it.
        rvPoll.addOnScrollListener(scrollListener!!)
        // String events from RxBus2 tell whether a banner covers the list's bottom ("true"); the
        // padding follows.
        pollSubscription = RxBus2.eventsOf(String::class.java).subscribe({
            setListPadding(it.toBoolean())
        },
            { it.printStackTrace() }
        )
        // Any String on RxBus scrolls the list back to the top, whatever its text.
        answerSubscription = RxBus.eventsOfType(String::class.java).subscribe(
            { scrollToPosition(0) },
            { it.printStackTrace() }
        )
    }

    override fun disableScroll() {
        (rvPoll.layoutManager as ScrollEnableDisableLayoutManager).scrollEnabled = false
    }

    override fun resetList() {
        // rvPoll is a synthetic view lookup that can be null once the view is gone, hence the
        // check.
        if (rvPoll != null) rvPoll.adapter?.notifyDataSetChanged()
        scrollListener?.loading = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainListener = context as SettingsView
    }

    override fun onDetach() {
        mainListener = null
        super.onDetach()
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        // When a page reports itself visible while added, this runs the same steps as onResume: a
        // redraw after a pause, then the padding.
        if (isAdded && isVisible) onResume()
    }

    override fun getModel(): PagedPollState = PagedPollState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_poll_listing, container, false)

    override fun onDestroyView() {
        pollSubscription?.dispose()
        rvPoll.clearOnScrollListeners()
        scrollListener = null
        mainListener = null
        answerSubscription?.dispose()
        super.onDestroyView()
    }

    override fun scrollToPosition(position: Int) {
        rvPoll.scrollToPosition(position)
    }

    override fun injectComponent(component: ApplicationComponent) {
        val app = component as AppComponent
        presenter = PollsPresenter(
            app.createRepositoryGraph(),
            app.sharedPrefsRef.get(),
            app.cacheRef.get()
        )
        imageProvider = app.createLoungeSubcomponent()
        appInfoProvider = app.cacheProviderRef.get()
    }

    override fun refreshPolls(startIndex: Int, itemCount: Int) {
        if (rvPoll != null) rvPoll.adapter?.notifyItemRangeChanged(
            startIndex, 1
        )
    }

    override fun refreshPoll(position: Int) {
        rvPoll.adapter?.notifyItemRangeChanged(position, 1)
    }

    override fun updatePoll(position: Int) {
        // The full data-set refresh after the removal rebinds every row, so later positions match
        // the shortened list.
        activity?.runOnUiThread {
            rvPoll?.adapter?.notifyItemRangeRemoved(position, 1)
            rvPoll?.adapter?.notifyDataSetChanged()
        }
    }

    override fun showToast(message: String?) {
        if (message != null) showMessage(context, message)
    }

    override fun changePoll(position: Int) {
        // Positions at or past the adapter's item count are skipped. With no adapter the count is
        // taken as 0, so nothing is notified.
        if ((rvPoll.adapter?.itemCount ?: 0) > position) rvPoll.adapter?.notifyItemRangeChanged(position, 1)
    }

    override fun trackPollSubmitted(position: Int, pollOption: String) {
        // The event name joins the poll question at that position in the presenter's model, and
        // the chosen option is the label.
        analytics?.trackEvent(
            "Poll Submitted-${(presenter!!.getPresentationModel() as PagedPollState)
                .polls[position].getPollQuestion()}", "Click", pollOption
        )
    }

    override fun showLoader() {
        loader.show()
    }

    override fun hideLoader() {
        activity?.runOnUiThread { loader.hide() }
    }

    override fun showError() {
        activity?.runOnUiThread {
            if (errorLayout != null) errorLayout.show()
        }
    }

    override fun hideError() {
        errorLayout.hide()
    }

    override fun enableScroll() {
        activity?.runOnUiThread {
            (rvPoll?.layoutManager as ScrollEnableDisableLayoutManager).scrollEnabled = true
        }
    }

    override fun disableSettings() {
        mainListener?.setEnabled(false)
    }

    override fun isLoggedIn(): Boolean = appInfoProvider.isLoggedIn

    override fun showPagingLoader() {
        llLoader.show()
    }

    override fun hidePagingLoader() {
        activity?.runOnUiThread { if (llLoader != null) llLoader.hide() }

    }

    private fun setListPadding(showBanner: Boolean) {
        // Bottom padding is 120 dp with the banner and 40 dp without. Top padding is 10 dp either
        // way. Each value is converted to pixels and truncated to a whole number.
        if (showBanner) rvPoll.setPadding(
            0,
            dpToPx(10f).toInt(), 0, dpToPx(120f).toInt()
        )
        else rvPoll.setPadding(
            0,
            dpToPx(10f).toInt(), 0, dpToPx(40f).toInt()
        )
    }

    override fun onResume() {
        super.onResume()
        // The list is redrawn only when returning from a pause. The padding then follows the
        // settings view's enabled state, which counts as false once mainListener is null.
        if (isPaused) rvPoll?.adapter?.notifyDataSetChanged()
        isPaused = false
        setListPadding(mainListener?.isEnabled() == true)
    }

    override fun onPresenterReady() {}

    companion object {
        /** The list's presenter, for the list's Java listeners (PagingListener). */
        @JvmStatic
        fun getPresenter(fragment: PollListFragment): PollsPresenter = fragment.presenter!!
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

}
