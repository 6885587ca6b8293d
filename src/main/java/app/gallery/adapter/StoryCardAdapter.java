/*
 * Binds each story card in the presenter's presentation model to a big-card row. The row count and
 * every bind read that model's card list afresh, so the list shown always follows the presenter's
 * current cards. A bind fills the headline, headline colour, play icon, promo image and publish
 * time. It also attaches click listeners, code 0 for the whole card and code 1 for the share icon.
 */
package app.gallery.adapter;

import app.shows.presenter.StoriesPresenter;
import app.view.BaseView;
import app.res.ViewIds;
import app.feed.holder.BigCardHolder;
import unnamed.StoryClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;
import com.jalralio.domain.entities.StoryCard;

import java.util.Objects;

public final class StoryCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final StoriesPresenter presenter;
    public final BaseView imageProvider;

    public StoryCardAdapter(StoriesPresenter presenter, BaseView imageProvider) {
        super();
        this.presenter = presenter;
        this.imageProvider = imageProvider;
    }

    @Override
    public int getItemCount() {
        try {
            // Any exception while reading the model or its card list, such as a null model, gives
            // 0 rows, so the list shows empty instead of crashing.
            return presenter.getPresentationModel().cards.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BigCardHolder bigCardHolder = (BigCardHolder) holder;
        StoryCard storyCard = presenter.getPresentationModel().cards.get(position);
        // The title wins even when it is empty; the headline is used only when the title is null.
        String title = presenter.getPresentationModel().cards.get(position).getTitle();
        bigCardHolder.setHeadline(
                title == null ? presenter.getPresentationModel().cards.get(position).getHeadline() : title);
        bigCardHolder.setHeadlineColor(ContextCompat.getColor(bigCardHolder.itemView.getContext(), R.color.headline));
        // Objects.equals treats a null type as not equal, so only a type of exactly "V" shows the
        // play icon.
        bigCardHolder.setPlayIconVisible(
                Objects.equals(presenter.getPresentationModel().cards.get(position).getType(), "V"));
        // The image URL is the configured base URL joined directly with the card's promo path,
        // with no separator added.
        bigCardHolder.bindPromo(presenter.configProvider.getStoriesPromoLargeUrl() + storyCard.getPromoLarge(), "");
        // getPubDatetime must not be null here because length() is called on it; an empty value
        // skips setCreatedOn.
        if (storyCard.getPubDatetime().length() > 0) {
            bigCardHolder.setCreatedOn(storyCard.getPubDatetime());
        }

        // The position captured here is the one at bind time, and the adapter itself is passed so
        // the listener can reach the presenter.
        bigCardHolder.itemView.setOnClickListener(new StoryClickListener(0, position, this));

        ((AppCompatImageView) bigCardHolder.itemView.findViewById(ViewIds.ivShare))
                .setOnClickListener(new StoryClickListener(1, position, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        return new BigCardHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_big_card, parent, false),
                imageProvider
        );
    }
}
