/*
 * Fills a horizontal list of large story cards for one section of the home feed. It reads stories
 * from the presenter's current HomeState on every call and keeps no list of its own. The
 * constructor's position picks the section, and the row position picks the story within it. Each
 * bound card gets a HeroClickListener for the whole card and a ShareClickListener for its share
 * icon, and both look the story up again when tapped.
 */
package app.feed.adapter;

import app.feed.holder.BigCardHolder;
import app.home.presenter.HomeFeedPresenter;
import app.model.menu.HomeState;
import app.res.ViewIds;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;
import com.jalralio.domain.entities.NewsHeroesItem;

import kotlin.jvm.internal.Intrinsics;

public final class BigCardAdapter extends RecyclerView.Adapter {
    public final HomeFeedPresenter presenter;
    public final BaseView imageProvider;
    /**
     * Index of the section in HomeState.sections. It is not the row position, which
     * onBindViewHolder receives as a parameter with the same name.
     */
    public final int position;

    @Override
    public int getItemCount() {
        // The row count is the section's story count, so the section index must be valid in the
        // current state or List.get throws.
        return ((HomeState) presenter.getPresentationModel()).sections.get(position).getStories().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BigCardHolder bigCardHolder = (BigCardHolder) holder;
        HomeFeedPresenter presenter = this.presenter;
        NewsHeroesItem item = ((NewsHeroesItem) ((HomeState) presenter.getPresentationModel()).sections.get(this.position).getStories().get(position));
        bigCardHolder.setHeadlineColor(ContextCompat.getColor(bigCardHolder.itemView.getContext(), R.color.headline));
        // Uses the title unless it is an empty string, in which case the headline is shown
        // instead.
        bigCardHolder.setHeadline(item.getTitle().length() != 0 ? item.getTitle() : item.getHeadline());
        // The play icon shows only when the story type is exactly "V"; Intrinsics.areEqual treats
        // a null type as no match.
        bigCardHolder.setPlayIconVisible(Intrinsics.areEqual(((NewsHeroesItem) ((HomeState) presenter.getPresentationModel()).sections.get(this.position).getStories().get(position)).getType(), "V"));
        String mapperType = ((HomeState) presenter.getPresentationModel()).sections.get(this.position).getMapper_type();
        String imageUrl;
        String thumbUrl;
        // Shows and episodes load their images from their own base URL
        if (mapperType != null && (mapperType.equals("SHOWS") || mapperType.equals("EPISODE"))) {
            imageUrl = presenter.configProvider.getShowsPromoLargeUrl() + item.getPromo_large();
            thumbUrl = presenter.configProvider.getShowsPromoLargeUrl();
        } else {
            imageUrl = presenter.configProvider.getStoriesPromoLargeUrl() + item.getPromo_large();
            thumbUrl = presenter.configProvider.getStoriesPromoSmallUrl();
        }

        // For shows and episodes the thumbnail URL ends up the same as the full image URL, because
        // both are the large base plus promo_large. Other stories pair the large image with the
        // small base plus the same file name, for example small base + "a.jpg".
        bigCardHolder.bindPromo(imageUrl, thumbUrl + item.getPromo_large());
        boolean hasDate = item.getPub_datetime().length() > 0;

        if (hasDate) {
            bigCardHolder.setCreatedOn(item.getPub_datetime());
        }

        ((View) bigCardHolder.itemView).setOnClickListener((View.OnClickListener) (new HeroClickListener(presenter, this, position, bigCardHolder)));
        // The share icon sits inside the same item view but has its own listener, so a tap on it
        // goes to ShareClickListener and not to the card's HeroClickListener.
        View itemView = bigCardHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((AppCompatImageView) itemView.findViewById(ViewIds.ivShare)).setOnClickListener((View.OnClickListener) (new ShareClickListener(presenter, this, position, bigCardHolder)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Each holder gets this adapter's imageProvider, which BigCardHolder later casts to
        // GlideImageLoader.
        return new BigCardHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_big_card, parent, false), imageProvider
        );
    }

    public BigCardAdapter(HomeFeedPresenter presenter, BaseView imageProvider, int position) {
        this.presenter = presenter;
        this.imageProvider = imageProvider;
        this.position = position;
    }

}
