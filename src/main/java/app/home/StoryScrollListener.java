/*
 * Drives paging of the stories list: the endless-scroll base class, given the second layout
 * manager, asks isLastPage and calls loadNextPage, which loads stories again through the
 * fragment's presenter.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;
import app.mvp.base.MvpPresenter;
import app.state.channel.StoryListState;

public final class StoryScrollListener extends EndlessScrollListener {
    public final StoriesFragment layoutState;

    @Override
    public boolean isLastPage() {
        MvpPresenter presenter = this.layoutState.getPresenter();
        if (presenter == null) {
            throw null;
        }
        try {
            return ((StoryListState) presenter.getPresentationModel()).hasError;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void loadNextPage() {
        this.layoutState.getPresenter().loadStories();
    }

    public StoryScrollListener(StoriesFragment storiesFragment, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2);
        this.layoutState = storiesFragment;
    }
}
