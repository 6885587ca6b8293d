/*
 * Opens the related story at a fixed row position when its row is tapped, reading the card from
 * the adapter's presenter model at click time.
 */
package app.story.detail.adapter;

import app.mvp.base.MvpPresenter;
import app.model.news.CategoryStories;
import app.view.story.CategoryStoriesView;

import android.view.View;

public final class RelatedClickListener implements View.OnClickListener {
    public final RelatedAdapter adapter;
    public final int position;

    public RelatedClickListener(RelatedAdapter relatedAdapter, int i) {
        this.adapter = relatedAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MvpPresenter presenter = this.adapter.presenter;
        int i = this.position;
        CategoryStoriesView categoryStoriesView = (CategoryStoriesView) presenter.mvpView;
        // With no view attached, the tap is ignored. The label is "Related Story" joined directly
        // to the headline with no separator. The last argument is the story id as text, where the
        // other listeners pass a URL; for example, id 42 gives "42".
        if (categoryStoriesView != null) {
            categoryStoriesView.openStory(((CategoryStories) presenter.getPresentationModel()).newStoryCards.get(i).getStoryId(), ((CategoryStories) presenter.getPresentationModel()).newStoryCards.get(i).getType(), "Related Story" + ((CategoryStories) presenter.getPresentationModel()).newStoryCards.get(i).getHeadline(), String.valueOf(((CategoryStories) presenter.getPresentationModel()).newStoryCards.get(i).getStoryId()));
        }
    }
}
