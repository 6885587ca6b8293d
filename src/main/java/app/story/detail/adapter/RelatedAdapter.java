/*
 * Binds the related stories held in a CategoryStoriesPresenter's CategoryStories model to
 * StoryViewHolder rows, using the same row layout as the recommended list. Count and row data are
 * read from the model's newStoryCards list on each call. Each row gets a RelatedClickListener for
 * its position, which reads the card again when tapped.
 */
package app.story.detail.adapter;

import app.model.news.CategoryStories;
import app.presenter.story.CategoryStoriesPresenter;
import app.ui.story.StoryViewHolder;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedAdapter extends RecyclerView.Adapter {
    public final BaseView imageProvider;
    public final CategoryStoriesPresenter presenter;

    /**
     * A null presenter or image provider is rejected with a NullPointerException naming the
     * parameter.
     */
    public RelatedAdapter(CategoryStoriesPresenter categoryStoriesPresenter, BaseView baseView) {
        if (categoryStoriesPresenter == null) {
            Intrinsics.checkNotNullParameter(categoryStoriesPresenter, "presenter");
            throw null;
        } else if (baseView != null) {
            this.presenter = categoryStoriesPresenter;
            this.imageProvider = baseView;
        } else {
            Intrinsics.checkNotNullParameter(baseView, "imageProvider");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        CategoryStoriesPresenter categoryStoriesPresenter = this.presenter;
        if (categoryStoriesPresenter != null) {
            int count = 0;
            // Any exception while reading newStoryCards, such as a null list, counts as an empty
            // list, so no rows are shown instead of the adapter crashing.
            try {
                count = ((CategoryStories) categoryStoriesPresenter.getPresentationModel()).newStoryCards.size();
            } catch (Exception unused) {
            }
            return count;
        }
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_related_stories, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026d_stories, parent, false)");
            return new StoryViewHolder(view, this.imageProvider);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
        if (storyViewHolder != null) {
            CategoryStoriesPresenter categoryStoriesPresenter = this.presenter;
            storyViewHolder.setHeadline(((CategoryStories) categoryStoriesPresenter.getPresentationModel()).newStoryCards.get(i).getHeadline());
            // The placeholder value is passed to loadImage as is, with no configured prefix in
            // front of it.
            storyViewHolder.loadImage(((CategoryStories) categoryStoriesPresenter.getPresentationModel()).newStoryCards.get(i).getPlaceholder());
            // The play icon is shown only for cards whose type equals "V".
            storyViewHolder.setPlayIconVisible(Intrinsics.areEqual((Object) ((CategoryStories) categoryStoriesPresenter.getPresentationModel()).newStoryCards.get(i).getType(), (Object) "V"));
            // The listener keeps this bind position and reads the card again from the model when
            // the row is tapped.
            storyViewHolder.itemView.setOnClickListener(new RelatedClickListener(this, i));
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        throw null;
    }
}
