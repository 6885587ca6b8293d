/*
 * Row holder that shows a channel's episodes in a horizontal RecyclerView and loads more as the
 * user scrolls toward the end. The scroll listener reads the presenter's ChannelState for the
 * last-page flag and the page counter. It advances the counter and subscribes to a ShowsMetaSingle
 * whose success and failure functions both report back to the presenter. bindEpisodes completes
 * the cycle once results are in the state.
 */
package app.ui.episodes

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalralio.R
import app.common.EndlessScrollListener
import app.shows.adapter.DebateAdapter
import app.shows.presenter.EpisodePresenter
import app.shows.presenter.ShowsFetchConsumer
import app.shows.presenter.ShowsMetaFailureFunction
import app.shows.presenter.ShowsMetaSuccessFunction
import app.shows.view.EpisodesView
import app.showcache.ShowsMetaSingle
import app.state.channel.ChannelState
import app.view.BaseView
import io.reactivex.Single

internal class EpisodesViewHolder(itemView: View, private val presenter: EpisodePresenter, imageProvider: BaseView) :
        RecyclerView.ViewHolder(itemView), EpisodesView {
    private lateinit var pagingListener: EndlessScrollListener

    init {
        itemView.findViewById<RecyclerView>(R.id.rvEpisodes).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.rvEpisodes).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.rvEpisodes).adapter = DebateAdapter(presenter, imageProvider)
        pagingListener = object : EndlessScrollListener(itemView.findViewById<RecyclerView>(R.id.rvEpisodes).layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean {
                // A missing metaData counts as not the last page, so paging continues until the
                // metadata says otherwise.
                return (presenter.getPresentationModel() as ChannelState).metaData?.lastPage ?: false
            }

            override fun loadNextPage() {
                val repository = presenter.useCaseFactory
                val channelId = (presenter.getPresentationModel() as ChannelState).channelId
                val state = presenter.getPresentationModel() as ChannelState
                // The counter is advanced in the shared state before the request, so a state at
                // page 1 becomes 2 and page 2 is requested.
                val page = ++state.page
                // Requests the next page of 10 episodes
                val single = ShowsMetaSingle(repository.rxTransformerProvider, repository.showEntityGateway, channelId, 10, page).provide() as Single<*>
                single.subscribe(
                        ShowsFetchConsumer(ShowsMetaSuccessFunction(presenter)),
                        ShowsFetchConsumer(ShowsMetaFailureFunction(presenter)))
            }
        }
        itemView.findViewById<RecyclerView>(R.id.rvEpisodes).addOnScrollListener(pagingListener)
    }

    /**
     * Shows the episodes now held.
     * Clears the listener's loading flag so the next scroll to the end can start another page
     * load.
     */
    override fun bindEpisodes() {
        itemView.findViewById<RecyclerView>(R.id.rvEpisodes).adapter?.notifyDataSetChanged()
        pagingListener.loading = false
    }
}
