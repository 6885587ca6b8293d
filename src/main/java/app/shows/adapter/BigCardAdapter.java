/*
 * Shows each recommendation from the presenter's RecoListState as a big card. onBindViewHolder
 * reads the item at the row position from recos, fills colour, headline, artwork and date, and
 * attaches click listeners that carry the position and this adapter; getItemCount reads the same
 * list.
 */
package app.shows.adapter;

import app.res.ViewIds;
import app.shows.presenter.VideoPresenter;
import app.state.channel.RecoListState;
import app.feed.holder.BigCardHolder;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;
import com.jalralio.domain.entities.RecoSingleModel;

import unnamed.VideoStoryClickListener;

public final class BigCardAdapter extends RecyclerView.Adapter {
    public final VideoPresenter presenter;
    public final BaseView presenterPresenter;

    public BigCardAdapter(VideoPresenter videoPresenter, BaseView baseView) {
        this.presenter = videoPresenter;
        this.presenterPresenter = baseView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BigCardHolder bigCardHolder = (BigCardHolder) holder;
        VideoPresenter videoPresenter = this.presenter;
        // The row position indexes recos directly, so the list must still hold that many items
        // when a row binds.
        RecoSingleModel recoSingleModel = (RecoSingleModel) ((RecoListState) videoPresenter.getPresentationModel()).recos.get(i);
        bigCardHolder.setColor(recoSingleModel.getColorCode());
        bigCardHolder.setHeadline(recoSingleModel.getTitle());
        bigCardHolder.setHeadlineColor(ContextCompat.getColor(bigCardHolder.itemView.getContext(), R.color.headline));
        bigCardHolder.setPlayIconVisible(true);
        bigCardHolder.bindPromo(recoSingleModel.getPlaceholder(), recoSingleModel.getThumb());
        boolean showDate = true;
        // Only a non-empty pubDatetime reaches setCreatedOn; with an empty one the holder's date
        // is left as it was.
        boolean hasDate = recoSingleModel.getPubDatetime().length() > 0;
        if (!hasDate && !hasDate) {
            showDate = false;
        }
        if (showDate) {
            bigCardHolder.setCreatedOn(recoSingleModel.getPubDatetime());
        }
        // Card and share icon get the same listener type with the row position, told apart by the
        // first argument: 0 for the card, 1 for the share icon.
        bigCardHolder.itemView.setOnClickListener(new VideoStoryClickListener(0, i, this));
        View view = bigCardHolder.itemView;
        ((AppCompatImageView) view.findViewById(ViewIds.ivShare)).setOnClickListener(new VideoStoryClickListener(1, i, this));
    }

    // Any failure while reading the list counts as an empty list.
    @Override
    public int getItemCount() {
        VideoPresenter videoPresenter = this.presenter;
        int size = 0;
        try {
            size = ((RecoListState) videoPresenter.getPresentationModel()).recos.size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row is a BigCardHolder built with the BaseView.
        return new BigCardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_big_card, viewGroup, false), this.presenterPresenter);
    }
}
