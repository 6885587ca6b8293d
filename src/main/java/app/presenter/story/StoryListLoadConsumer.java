/*
 * Success handler for StoryListPresenter's related-stories request. It replaces the model's
 * stories with a mutable copy of the wrapper's list, then asks an attached view to reload.
 */
package app.presenter.story;

import app.model.news.RelatedStories;
import app.view.story.RecommendedStoriesView;
import com.jalralio.domain.entities.StoryCardWrapper;

import java.util.Collection;

public final class StoryListLoadConsumer<T> implements io.reactivex.functions.Consumer {
    public final StoryListPresenter presenter;

    @Override
    public void accept(Object obj) {
        StoryCardWrapper storyCardWrapper = (StoryCardWrapper) obj;
        if (storyCardWrapper != null) {
            ((RelatedStories) this.presenter.getPresentationModel()).stories = kotlin.collections.CollectionsKt.toMutableList((Collection) storyCardWrapper.getStories());
            RecommendedStoriesView recommendedStoriesView = (RecommendedStoriesView) this.presenter.mvpView;
            if (recommendedStoriesView != null) {
                recommendedStoriesView.reloadStories();
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }

    public StoryListLoadConsumer(StoryListPresenter storyListPresenter) {
        this.presenter = storyListPresenter;
    }
}
