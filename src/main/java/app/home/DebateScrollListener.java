/*
 * Drives paging of the news list: the endless-scroll base class, built on the second layout
 * manager, asks isLastPage and calls loadNextPage, which hands the request to the fragment's
 * presenter.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;
import app.mvp.base.MvpPresenter;
import app.model.menu.HomeState;

public final class DebateScrollListener extends EndlessScrollListener {
    public final NewsFragment layoutState;

    @Override
    public boolean isLastPage() {
        MvpPresenter presenter = this.layoutState.getPresenter();
        if (presenter == null) {
            throw null;
        }
        try {
            return ((HomeState) presenter.getPresentationModel()).hasMore;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void loadNextPage() {
        this.layoutState.getPresenter().loadNextPage();
    }

    public DebateScrollListener(NewsFragment newsFragment, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2);
        this.layoutState = newsFragment;
    }
}
