/*
 * Endless-scroll hooks for the poll list that read paging state from the list fragment's
 * presenter: isLastPage reports the model's flag, and loadNextPage asks the presenter to load more
 * polls only while currentPage is not 0.
 */
package app.feedback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;
import app.model.paging.PagedPollState;

/**
 * Pagination listener for polls
 */
public final class PagingListener extends EndlessScrollListener {
    public final PollListFragment owner;

    @Override public boolean isLastPage() {
        return ((PagedPollState) PollListFragment.getPresenter(owner).getPresentationModel()).isLastPage();
    }

    @Override public void loadNextPage() {
        if (((PagedPollState) PollListFragment.getPresenter(owner).getPresentationModel()).currentPage != 0) {
            PollListFragment.getPresenter(owner).loadPolls();
        }
    }

    public PagingListener(PollListFragment owner, LinearLayoutManager manager) {
        super(manager);
        this.owner = owner;
    }
}
