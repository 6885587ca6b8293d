/*
 * Handles swipe-to-refresh on the news list: it marks the presenter's HomeState as loading, copies
 * the current page index into totalCount, sets the page index to 0 and then asks the presenter to
 * load top stories again.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.menu.HomeState;
import app.home.presenter.HomeFeedPresenter;

public final class DebateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NewsFragment owner;

    public DebateRefreshListener(NewsFragment newsFragment) {
        this.owner = newsFragment;
    }

    @Override
    public final void onRefresh() {
        HomeFeedPresenter presenter = this.owner.getPresenter();
        ((HomeState) presenter.getPresentationModel()).isLoading = true;
        HomeState homeState = (HomeState) presenter.getPresentationModel();
        homeState.totalCount = homeState.pageIndex;
        ((HomeState) presenter.getPresentationModel()).pageIndex = 0;
        presenter.loadTopStories();
    }
}
