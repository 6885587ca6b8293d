/*
 * Forwards a swipe-to-refresh gesture on the story search screen to the presenter's refresh,
 * keeping no state of its own.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchStoriesFragment gallery;

    public RefreshListener(SearchStoriesFragment searchStoriesFragment) {
        this.gallery = searchStoriesFragment;
    }

    @Override
    public final void onRefresh() {
        SearchStoriesFragment.getPresenter(this.gallery).refresh();
    }
}
