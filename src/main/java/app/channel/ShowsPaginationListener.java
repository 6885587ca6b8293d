/*
 * Drives endless scrolling of the owner's recommendation list: the second layout manager passed in
 * goes to the base listener, and each next-page request calls the presenter's loadVideos.
 */
package app.channel;

import app.common.EndlessScrollListener;
import app.state.channel.RecoListState;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ShowsPaginationListener extends EndlessScrollListener {
    public final MustWatchFragment presenter;

    public ShowsPaginationListener(MustWatchFragment mustWatchFragment, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2);
        this.presenter = mustWatchFragment;
    }

    @Override
    public boolean isLastPage() {
        // The state's loading flag is returned as the last-page answer, so this reports true while
        // a load is in progress.
        return ((RecoListState) MustWatchFragment.presenterOf(this.presenter).getPresentationModel()).loading;
    }

    @Override
    public void loadNextPage() {
        MustWatchFragment.presenterOf(this.presenter).loadVideos();
    }
}
