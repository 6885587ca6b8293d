/*
 * Shares the headline and URL of a big-card story through the presenter's FeedView when its share
 * icon is tapped. The story is looked up by the adapter's section index and the row index given at
 * construction.
 */
package app.feed.adapter;

import app.feed.holder.BigCardHolder;
import app.feed.view.FeedView;
import app.home.presenter.HomeFeedPresenter;
import app.model.menu.HomeState;

import android.view.View;

import com.jalralio.domain.entities.NewsHeroesItem;

public final class ShareClickListener implements View.OnClickListener {
    public final HomeFeedPresenter presenter;
    public final BigCardAdapter heroAdapter;
    public final int index;

    @Override
    public final void onClick(View v) {
        HomeFeedPresenter presenter = this.presenter;
        NewsHeroesItem item = ((NewsHeroesItem) ((HomeState) presenter.getPresentationModel()).sections.get(heroAdapter.position).getStories().get(index));
        FeedView feedView = (FeedView) presenter.mvpView;
        // Does nothing while no view is attached to the presenter.
        if (feedView != null) {
            feedView.shareStory(item.getHeadline(), item.getUrl());
        }
    }

    public ShareClickListener(HomeFeedPresenter presenter, BigCardAdapter heroAdapter, int index, BigCardHolder holder) {
        this.presenter = presenter;
        this.heroAdapter = heroAdapter;
        this.index = index;
    }
}
