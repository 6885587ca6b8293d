/*
 * Supplies the EndlessScrollListener hooks for the story list from the fragment's
 * StoryListPresenter2. isLastPage reads the presentation model's hasMore flag, and loadNextPage
 * asks the presenter to load stories. Only the second layout manager is passed to the base class.
 */
package app.news.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;
import app.model.news.StoryList;
import app.presenter.story.StoryListPresenter2;

public final class StoriesPaginationListener extends EndlessScrollListener {
  @Override
  public boolean isLastPage() {
    StoryListPresenter2 storyListPresenter = (StoryListPresenter2) presenterOwner.getPresenter();
    if (storyListPresenter != null) {
      try {
        StoryList storyList = (StoryList) storyListPresenter.getPresentationModel();
        return storyList.hasMore;
      } catch (Exception e) {
        // Any failure while reading the model, such as a failed cast, reports true.
        return true;
      }
    } else {
      throw null;
    }
  }

  @Override
  public void loadNextPage() {
    ((StoryListPresenter2) presenterOwner.getPresenter()).loadStories();
  }
  public StoriesPaginationListener(final StoryListingFragment presenterOwner, final LinearLayoutManager linearLayoutManager, final LinearLayoutManager linearLayoutManager2) {
    super(linearLayoutManager2);
    this.presenterOwner = presenterOwner;
  }
  public final StoryListingFragment presenterOwner;

}
