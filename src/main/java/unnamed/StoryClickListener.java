package unnamed;

import android.view.View;

import app.gallery.adapter.StoryCardAdapter;
import app.shows.view.StoriesView;

import com.jalralio.domain.entities.StoryCard;

/**
 * Clicks on a search result card: action 0 opens the story, action 1 shares it. position indexes the
 * presenter's cards and is fixed when the listener is created.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final StoryCardAdapter adapter;

    public StoryClickListener(int action, int position, StoryCardAdapter adapter) {
        this.action = action;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        StoriesView storiesView = adapter.presenter.mvpView;
        if (storiesView != null) {
            StoryCard card = adapter.presenter.getPresentationModel().cards.get(this.position);
            if (this.action == 0) {
                storiesView.onItemClicked(card.getStoryId(), card.getType(), card.getHeadline(), card.getUrl());
            } else {
                storiesView.shareStory(card.getHeadline(), card.getUrl());
            }
        }
    }
}
