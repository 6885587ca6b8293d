/*
 * Lists a channel's shows after the first one, read from the presenter's ChannelState, and plays
 * the tapped show through the presenter.
 */
package app.shows.adapter;

import app.shows.presenter.EpisodePresenter;
import app.state.channel.ChannelState;
import app.ui.episodes.DeskItemHolder;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

public final class DebateAdapter extends RecyclerView.Adapter {
    public final EpisodePresenter presenter;
    public final BaseView presenterPresenter;

    public DebateAdapter(EpisodePresenter episodePresenter, BaseView baseView) {
        this.presenter = episodePresenter;
        this.presenterPresenter = baseView;
    }

    // Every show except the first one.
    @Override
    public int getItemCount() {
        // With 5 shows this gives 4 rows, and row i binds shows.get(i + 1), so row 0 is the second
        // show.
        return ((ChannelState) this.presenter.getPresentationModel()).shows.size() - 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeskItemHolder debateItemHolder = (DeskItemHolder) holder;
        EpisodePresenter episodePresenter = this.presenter;
        debateItemHolder.setHeadline(((ChannelState) episodePresenter.getPresentationModel()).shows.get(i + 1).getHeadline());
        // The large image URL joins the config's promo base URL with the show's promoLarge, and
        // the thumb and colour code are passed along with it.
        debateItemHolder.bindImage(episodePresenter.configProvider.getShowsPromoLargeUrl() + ((ChannelState) episodePresenter.getPresentationModel()).shows.get(i + 1).getPromoLarge(), ((ChannelState) episodePresenter.getPresentationModel()).shows.get(i + 1).getThumb(), ((ChannelState) episodePresenter.getPresentationModel()).shows.get(i + 1).getColorCode());
        // The listener gets the unshifted row index; DebateClickListener adds one before calling
        // playEpisode.
        debateItemHolder.itemView.setOnClickListener(new DebateClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DeskItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_debate, viewGroup, false), this.presenterPresenter);
    }
}
