/*
 * Binds the recommended stories held in a StoryListPresenter's RelatedStories model to
 * StoryViewHolder rows built from the related-stories layout. The model is read on every call, so
 * the rows reflect whatever the presenter currently holds. Each row gets a
 * RecommendedClickListener that looks the story up again by position when tapped.
 */
package app.story.detail.adapter;

import app.model.news.RelatedStories;
import app.presenter.story.StoryListPresenter;
import app.ui.story.StoryViewHolder;
import app.view.BaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedAdapter extends RecyclerView.Adapter {
    public final BaseView imageProvider;
    public final StoryListPresenter presenter;

    /**
     * Both arguments are required, and a null one is rejected with a NullPointerException naming
     * it.
     */
    public RecommendedAdapter(StoryListPresenter storyListPresenter, BaseView baseView) {
        if (storyListPresenter == null) {
            Intrinsics.checkNotNullParameter(storyListPresenter, "presenter");
            throw null;
        } else if (baseView != null) {
            this.presenter = storyListPresenter;
            this.imageProvider = baseView;
        } else {
            Intrinsics.checkNotNullParameter(baseView, "imageProvider");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        StoryListPresenter storyListPresenter = this.presenter;
        if (storyListPresenter != null) {
            int count = 0;
            // Any exception while reading the story list, for example when the list is null, is
            // treated as an empty list.
            try {
                count = ((RelatedStories) storyListPresenter.getPresentationModel()).stories.size();
            } catch (Exception unused) {
            }
            return count;
        }
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // The row is inflated with attachToRoot false, because RecyclerView attaches the row
            // itself.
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
            StoryListPresenter storyListPresenter = this.presenter;
            storyViewHolder.setHeadline(((RelatedStories) storyListPresenter.getPresentationModel()).getDisplayTitle(i));
            // The image address is the configured large promo prefix followed by the story's promo
            // name. For example, prefix P and name a.jpg give Pa.jpg.
            storyViewHolder.loadImage(Intrinsics.stringPlus(storyListPresenter.configProvider.getStoriesPromoLargeUrl(), (Object) ((RelatedStories) storyListPresenter.getPresentationModel()).stories.get(i).getPromoLarge()));
            // The play icon shows only for stories whose type is exactly "V".
            storyViewHolder.setPlayIconVisible(Intrinsics.areEqual((Object) ((RelatedStories) storyListPresenter.getPresentationModel()).stories.get(i).getType(), (Object) "V"));
            // The position is captured at bind time, and the listener re-reads the model at that
            // index when the row is tapped.
            storyViewHolder.itemView.setOnClickListener(new RecommendedClickListener(this, i));
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        throw null;
    }
}
