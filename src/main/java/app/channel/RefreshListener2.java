/*
 * Restarts paging of the owner's recommendation list when the user pulls to refresh, then asks the
 * presenter to load videos again.
 */
package app.channel;

import app.shows.presenter.VideoPresenter;
import app.state.channel.RecoListState;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final MustWatchFragment presenter;

    public RefreshListener2(MustWatchFragment mustWatchFragment) {
        this.presenter = mustWatchFragment;
    }

    @Override
    public final void onRefresh() {
        VideoPresenter presenterOf = MustWatchFragment.presenterOf(this.presenter);
        ((RecoListState) presenterOf.getPresentationModel()).hasMore = true;
        RecoListState state = (RecoListState) presenterOf.getPresentationModel();
        // count takes the old position before position is reset to 0, so loadVideos sees position
        // 0 while the previous value is kept in count.
        state.count = state.position;
        ((RecoListState) presenterOf.getPresentationModel()).position = 0;
        presenterOf.loadVideos();
    }
}
