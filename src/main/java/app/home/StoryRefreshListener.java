/*
 * Handles swipe-to-refresh on the stories list: it sets expanded on the presenter's
 * StoryListState, copies the current position into count, sets position to 0 and then asks the
 * presenter to load stories.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.channel.StoryListState;
import app.shows.presenter.StoryPresenter;

public final class StoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StoriesFragment owner;

    public StoryRefreshListener(StoriesFragment storiesFragment) {
        this.owner = storiesFragment;
    }

    @Override
    public final void onRefresh() {
        StoryPresenter presenter = this.owner.getPresenter();
        ((StoryListState) presenter.getPresentationModel()).expanded = true;
        StoryListState storyListState = (StoryListState) presenter.getPresentationModel();
        // count keeps the position the list had reached before this refresh.
        storyListState.count = storyListState.position;
        ((StoryListState) presenter.getPresentationModel()).position = 0;
        presenter.loadStories();
    }
}
