/*
 * Lays out a channel's shows from the presenter's ChannelState as at most two rows: a main item
 * for the first show and, when there are more shows, one horizontal row bound by
 * EpisodesViewHolder. View type 1 marks the main item at position 0 and type 2 the row, and
 * onCreateViewHolder and onBindViewHolder both branch on it.
 */
package app.shows.adapter;

import app.shows.presenter.EpisodePresenter;
import app.state.channel.ChannelState;
import app.shows.view.EpisodesView;
import app.shows.items.MainShowItemView;
import app.ui.episodes.EpisodesViewHolder;
import app.ui.episodes.MainShowItemHolder;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

public final class ShowsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EpisodePresenter presenter;
    public final BaseView presenterPresenter;

    public ShowsListAdapter(EpisodePresenter episodePresenter, BaseView baseView) {
        this.presenter = episodePresenter;
        this.presenterPresenter = baseView;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 is the main item (type 1); since getItemCount is at most 2, the only other
        // position is 1, the episodes row (type 2).
        return i == 0 ? 1 : 2;
    }

    // One main item, plus one horizontal row when there is more than one show.
    @Override
    public int getItemCount() {
        // For 0 shows this returns 0, for 1 show 1, and for 4 shows 2: the main item plus the
        // episodes row.
        ChannelState channelState = (ChannelState) this.presenter.getPresentationModel();
        if (channelState.shows.size() == 1) {
            return 1;
        }
        return channelState.shows.size() > 1 ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder.getItemViewType() == 1) {
            EpisodePresenter episodePresenter = this.presenter;
            MainShowItemView mainShowItemHolder = (MainShowItemHolder) holder;
            // Position i is always 0 here, so the main item shows the first show; its image URL
            // joins the promo base URL with promoLarge.
            mainShowItemHolder.bindImage(episodePresenter.configProvider.getShowsPromoLargeUrl() + ((ChannelState) episodePresenter.getPresentationModel()).shows.get(i).getPromoLarge(),
                    ((ChannelState) episodePresenter.getPresentationModel()).shows.get(i).getThumb(),
                    ((ChannelState) episodePresenter.getPresentationModel()).shows.get(i).getColorCode());
            ChannelState channelState = (ChannelState) episodePresenter.getPresentationModel();
            // The title falls back to the headline, then to an empty string.
            String title = channelState.shows.get(i).getTitle();
            if (title == null) {
                title = channelState.shows.get(i).getHeadline();
            }
            if (title == null) {
                title = "";
            }
            mainShowItemHolder.setTitle(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The captured position is passed to playEpisode, which for the main item is
                    // 0.
                    ShowsListAdapter.this.presenter.playEpisode(i);
                }
            });
        } else {
            // The row binds itself through bindEpisodes with the presenter it was created with.
            EpisodesView episodesView = (EpisodesViewHolder) holder;
            episodesView.bindEpisodes();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than 1 creates the episodes row, which also gets the presenter; the main
        // item holder gets only the BaseView.
        return i != 1
                ? new EpisodesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_shows_horizontal_row, viewGroup, false), this.presenter, this.presenterPresenter)
                : new MainShowItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_latest_show, viewGroup, false), this.presenterPresenter);
    }
}
