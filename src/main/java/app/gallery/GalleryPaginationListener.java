/*
 * Supplies the endless-scroll callbacks for the story search list from the presenter's
 * StoryCardState. The page metadata decides whether the last page is reached. A next-page request
 * marks the state as loading and then asks the presenter for stories.
 */
package app.gallery;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EndlessScrollListener;
import app.state.channel.StoryCardState;

import com.jalralio.domain.entities.MetaData;

public final class GalleryPaginationListener extends EndlessScrollListener {
    public final SearchStoriesFragment gallery;

    public GalleryPaginationListener(SearchStoriesFragment searchStoriesFragment, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2);
        this.gallery = searchStoriesFragment;
    }

    @Override
    public boolean isLastPage() {
        MetaData metaData = ((StoryCardState) SearchStoriesFragment.getPresenter(this.gallery).getPresentationModel()).metaData;
        // Before any metadata has arrived, the list is not treated as finished.
        if (metaData == null) {
            return false;
        }
        return metaData.getLastPage();
    }

    @Override
    public void loadNextPage() {
        ((StoryCardState) SearchStoriesFragment.getPresenter(this.gallery).getPresentationModel()).isLoading = true;
        // isLoading is set before loadStories, so the flag is already on when the fetch starts.
        SearchStoriesFragment.getPresenter(this.gallery).loadStories();
    }
}
