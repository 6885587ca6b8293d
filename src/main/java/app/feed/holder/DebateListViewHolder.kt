/*
 * Row of an outer list that holds a horizontal list of debates. The inner list's adapter and its
 * paging both draw on the presenter passed in. resetList redraws the rows after the presenter's
 * data changes.
 */
package app.feed.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.view.BaseView
import app.home.presenter.DebatePresenter
import com.jalralio.mvp.view.feed.DebateListContract
import app.feed.adapter.DebateAdapter
import app.common.EndlessScrollListener

class DebateListViewHolder(itemView: View, presenter: DebatePresenter, imageProvider: BaseView) : RecyclerView.ViewHolder(itemView), DebateListContract {

    private val presenter: DebatePresenter
    private val imageProvider: BaseView
    private var scrollListener: EndlessScrollListener

    init {
        this.presenter = presenter
        this.imageProvider = imageProvider
        itemView.findViewById<RecyclerView>(ViewIds.rvDebates).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(ViewIds.rvDebates).adapter = DebateAdapter(this.presenter, this.imageProvider)
        // Scrolling toward the end asks the presenter for more debates. isLastPage defers to the
        // presenter's own flag, so the presenter decides when paging stops.
        scrollListener = object : EndlessScrollListener(itemView.findViewById<RecyclerView>(ViewIds.rvDebates).layoutManager as LinearLayoutManager) {
            override fun loadNextPage() {
                this@DebateListViewHolder.presenter.loadDebates()
            }

            override fun isLastPage(): Boolean =
                this@DebateListViewHolder.presenter.isLastPage
        }
        itemView.findViewById<RecyclerView>(ViewIds.rvDebates).addOnScrollListener(scrollListener)
    }

    override fun resetList() {
        // The scroll listener's loading flag is cleared before the redraw, so that a later scroll
        // can ask for another page.
        scrollListener.loading = false
        itemView.findViewById<RecyclerView>(ViewIds.rvDebates).adapter?.notifyDataSetChanged()
    }
}
