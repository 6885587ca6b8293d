/*
 * Shows a StoryListPresenter2's StoryList items as big cards, with a separate loader row type.
 * getItemCount and getItemViewType read the presenter's model on each call, treating read failures
 * as an empty list or as more items being available. onCreateViewHolder inflates a loader row for
 * view type 6 and a big card for any other type. onBindViewHolder fills only big-card holders and
 * attaches two StoryClickListener instances per row, one for the card and one for its share icon,
 * and both look the item up by position when tapped.
 */
package app.story.detail.adapter;

import app.res.ViewIds;
import app.mvp.base.MvpPresenter;
import app.model.news.StoryList;
import app.presenter.story.StoryListPresenter2;
import app.feed.view.HeroItemViewHolder;
import app.view.story.StoryListView;
import app.ui.story.ItemViewHolder;
import app.feed.holder.BigCardHolder;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;
import com.jalralio.domain.entities.StoryListItem;

import kotlin.jvm.internal.Intrinsics;

public final class StoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseView imageProvider;
    public final StoryListPresenter2 presenter;

    /**
     * A single listener class serves two actions, selected by block. obj is the owning
     * StoryListAdapter and position is the bound row.
     */
    public static final class StoryClickListener implements View.OnClickListener {
        public final int block;
        public final Object obj;
        public final int position;

        public StoryClickListener(int i, int i2, Object obj) {
            this.block = i;
            this.position = i2;
            this.obj = obj;
        }

        // block 0 opens the story, block 1 shares it
        @Override
        public final void onClick(View view) {
            int i = this.block;
            if (i != 0) {
                if (i != 1) {
                    // Any block value other than 0 or 1 ends in a NullPointerException.
                    throw null;
                }
                MvpPresenter presenter = ((StoryListAdapter) this.obj).presenter;
                StoryListItem item = ((StoryList) presenter.getPresentationModel()).items.get(this.position);
                // Both actions read the item at click time, and both do nothing when the presenter
                // has no view attached.
                StoryListView storyListView = (StoryListView) presenter.mvpView;
                if (storyListView != null) {
                    storyListView.shareStory(item.getHeadline(), item.getUrl());
                }
                return;
            }
            MvpPresenter presenter = ((StoryListAdapter) this.obj).presenter;
            StoryListItem item = ((StoryList) presenter.getPresentationModel()).items.get(this.position);
            StoryListView storyListView = (StoryListView) presenter.mvpView;
            if (storyListView != null) {
                // The third argument is "Story-" followed by the item's headline.
                storyListView.openStory(item.getId(), item.getType(), "Story-" + item.getHeadline(), item.getUrl());
            }
        }
    }

    /**
     * A null presenter or image provider is rejected with a NullPointerException naming the
     * parameter.
     */
    public StoryListAdapter(StoryListPresenter2 storyListPresenter2, BaseView baseView) {
        if (storyListPresenter2 == null) {
            Intrinsics.checkNotNullParameter(storyListPresenter2, "presenter");
            throw null;
        } else if (baseView != null) {
            this.presenter = storyListPresenter2;
            this.imageProvider = baseView;
        } else {
            Intrinsics.checkNotNullParameter(baseView, "imageProvider");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        StoryListPresenter2 storyListPresenter2 = this.presenter;
        if (storyListPresenter2 != null) {
            int count = 0;
            // A failure while reading the items, such as a null list, is counted as zero rows.
            try {
                count = ((StoryList) storyListPresenter2.getPresentationModel()).items.size();
            } catch (Exception unused) {
            }
            return count;
        }
        throw null;
    }

    @Override
    public int getItemViewType(int i) {
        StoryListPresenter2 storyListPresenter2 = this.presenter;
        if (storyListPresenter2 == null) {
            throw null;
        }
        int size = 0;
        try {
            size = ((StoryList) storyListPresenter2.getPresentationModel()).items.size();
        } catch (Exception unused) {
        }
        // hasMore starts true, so if the flag cannot be read, the row does not get the loader
        // type.
        boolean hasMore = true;
        // Only position size + 1 is checked. For example, with 5 items that is position 6, and
        // every other position gets type 0.
        if (i == size + 1) {
            try {
                hasMore = ((StoryList) storyListPresenter2.getPresentationModel()).hasMore;
            } catch (Exception unused) {
            }
            if (!hasMore) {
                // loader view type
                return 6;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // View type 6 gets the loader layout and a plain ItemViewHolder, and every other type
            // becomes a BigCardHolder.
            if (i != 6) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_big_card, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_big_card, parent, false)");
                return new BigCardHolder(view, this.imageProvider);
            }
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_loader, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026er_loader, parent, false)");
            return new ItemViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        } else if (viewHolder instanceof BigCardHolder) {
            StoryListPresenter2 storyListPresenter2 = this.presenter;
            HeroItemViewHolder heroItemViewHolder = (HeroItemViewHolder) viewHolder;
            // With an empty item list the data binding is skipped, but the click listeners below
            // are still attached.
            if (!((StoryList) storyListPresenter2.getPresentationModel()).items.isEmpty()) {
                StoryListItem storyListItem = ((StoryList) storyListPresenter2.getPresentationModel()).items.get(i);
                heroItemViewHolder.setColor(storyListItem.getColorCode());
                heroItemViewHolder.setHeadlineColor(storyListPresenter2.configProvider.getCardHeadlineFontSize());
                CharSequence title = storyListItem.getTitle();
                // A non-empty title takes precedence over the headline, and an empty or null title
                // falls back to the headline.
                if (title != null && title.length() != 0) {
                    String storyTitle = storyListItem.getTitle();
                    if (storyTitle != null) {
                        heroItemViewHolder.setHeadline(storyTitle);
                    }
                } else {
                    heroItemViewHolder.setHeadline(storyListItem.getHeadline());
                }
                heroItemViewHolder.setPlayIconVisible(Intrinsics.areEqual((Object) ((StoryList) storyListPresenter2.getPresentationModel()).items.get(i).getType(), (Object) "V"));
                // Both image addresses use the item's large promo name. One is prefixed with the
                // configured large URL and the other with the configured small URL.
                heroItemViewHolder.bindPromo(Intrinsics.stringPlus(storyListPresenter2.configProvider.getStoriesPromoLargeUrl(), (Object) storyListItem.getPromoLarge()), Intrinsics.stringPlus(storyListPresenter2.configProvider.getStoriesPromoSmallUrl(), (Object) storyListItem.getPromoLarge()));
                // The publish time is set only when its string is non-empty.
                if (storyListItem.getPubDatetime().length() > 0) {
                    heroItemViewHolder.setCreatedOn(storyListItem.getPubDatetime());
                }
            }
            // New listeners are created on every bind, so a recycled holder always refers to the
            // position it was last bound to.
            viewHolder.itemView.setOnClickListener(new StoryClickListener(0, i, this));
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            ((AppCompatImageView) view.findViewById(ViewIds.ivShare)).setOnClickListener(new StoryClickListener(1, i, this));
        }
    }
}
