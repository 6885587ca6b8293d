package unnamed;

import android.view.View;

import app.gallery.adapter.StoryCardAdapter;
import app.shows.view.StoriesView;

import com.jalralio.domain.entities.StoryCard;

/**
 * Clicks on a search result card: id 0 opens the story, id 1 shares it. position indexes the
 * presenter's cards and is fixed when the listener is created.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final int id;
    public final int position;
    public final Object target;

    public StoryClickListener(int id, int position, Object target) {
        this.id = id;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        StoryCardAdapter adapter = (StoryCardAdapter) this.target;
        StoriesView storiesView = adapter.presenter.mvpView;
        if (storiesView != null) {
            StoryCard card = adapter.presenter.getPresentationModel().cards.get(this.position);
            if (this.id == 0) {
                storiesView.onItemClicked(card.getStoryId(), card.getType(), card.getHeadline(), card.getUrl());
            } else {
                storiesView.shareStory(card.getHeadline(), card.getUrl());
            }
        }
    }
}
