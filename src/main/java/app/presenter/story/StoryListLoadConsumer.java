package app.presenter.story;

import app.model.news.RelatedStories;
import app.core.presentation.view.news.RecommendedStoriesView;
import com.jalralio.domain.entities.StoryCardWrapper;

import java.util.Collection;

public final class StoryListLoadConsumer<T> implements t.c.x.c {
    public final StoryListPresenter presenter;

    /**
     * Replaces the model's stories with a collection built from the wrapper's stories, then asks
     * the view to show them if one is attached. A null wrapper ends in throw null.
     */
    @Override
    public void a(Object obj) {
        StoryCardWrapper storyCardWrapper = (StoryCardWrapper) obj;
        if (storyCardWrapper != null) {
            ((RelatedStories) this.presenter.getPresentationModel()).stories = v.l.a_2.a((Collection) storyCardWrapper.getStories());
            RecommendedStoriesView recommendedStoriesView = (RecommendedStoriesView) this.presenter.mvpView;
            if (recommendedStoriesView != null) {
                recommendedStoriesView.showStories();
                return;
            }
            return;
        }
        v.m.b.g.a("it");
        throw null;
    }

    public StoryListLoadConsumer(StoryListPresenter storyListPresenter) {
        this.presenter = storyListPresenter;
    }
}
