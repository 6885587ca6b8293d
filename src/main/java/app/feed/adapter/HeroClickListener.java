/*
 * Opens the story behind a tapped big card through the presenter's FeedView. The item is looked up
 * at click time by the adapter's section index and the stored row index.
 */
package app.feed.adapter;

import app.feed.holder.BigCardHolder;
import app.feed.view.FeedView;
import app.home.presenter.HomeFeedPresenter;
import app.model.menu.HomeState;

import android.view.View;

import com.jalralio.domain.entities.NewsHeroesItem;

import kotlin.jvm.internal.Intrinsics;

public final class HeroClickListener implements View.OnClickListener {
    public final HomeFeedPresenter presenter;
    public final BigCardAdapter heroAdapter;
    /**
     * Row index within the section's stories, fixed when the listener is created during binding.
     */
    public final int index;

    @Override
    public final void onClick(View v) {
        HomeFeedPresenter presenter = this.presenter;
        NewsHeroesItem item = ((NewsHeroesItem) ((HomeState) presenter.getPresentationModel()).sections.get(heroAdapter.position).getStories().get(index));
        FeedView feedView = (FeedView) presenter.mvpView;
        // With no view attached to the presenter the tap is ignored.
        if (feedView != null) {
            if (Intrinsics.areEqual(((HomeState) presenter.getPresentationModel()).sections.get(heroAdapter.position).getMapper_type(), "SHOWS") || Intrinsics.areEqual(((HomeState) presenter.getPresentationModel()).sections.get(heroAdapter.position).getMapper_type(), "EPISODE")) {
                // Shows and episodes open with the type "SHOWS", whatever the item's own type is.
                feedView.openStory(item.getId(), "SHOWS", item.getHeadline(), item.getUrl());
            } else {
                feedView.openStory(item.getId(), item.getType(), item.getHeadline(), item.getUrl());
            }
        }

    }

    public HeroClickListener(HomeFeedPresenter presenter, BigCardAdapter heroAdapter, int index, BigCardHolder holder) {
        this.presenter = presenter;
        this.heroAdapter = heroAdapter;
        this.index = index;
    }
}
