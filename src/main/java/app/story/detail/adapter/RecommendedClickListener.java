/*
 * Opens the recommended story at a fixed row position when its row is tapped, reading the story
 * from the adapter's presenter model at click time.
 */
package app.story.detail.adapter;

import app.mvp.base.MvpPresenter;
import app.model.news.RelatedStories;
import app.view.story.RecommendedStoriesView;

import android.view.View;

public final class RecommendedClickListener implements View.OnClickListener {
    public final RecommendedAdapter adapter;
    public final int position;

    public RecommendedClickListener(RecommendedAdapter recommendedAdapter, int i) {
        this.adapter = recommendedAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MvpPresenter presenter = this.adapter.presenter;
        int i = this.position;
        RecommendedStoriesView recommendedStoriesView = (RecommendedStoriesView) presenter.mvpView;
        // Nothing happens when the presenter has no view attached. Otherwise openStory gets the
        // id, the type, a label made of "Recommended Stories-" plus the display title, and the
        // story URL.
        if (recommendedStoriesView != null) {
            recommendedStoriesView.openStory(((RelatedStories) presenter.getPresentationModel()).stories.get(i).getStoryId(), ((RelatedStories) presenter.getPresentationModel()).stories.get(i).getType(), "Recommended Stories-" + ((RelatedStories) presenter.getPresentationModel()).getDisplayTitle(i), ((RelatedStories) presenter.getPresentationModel()).stories.get(i).getUrl());
        }
    }
}
