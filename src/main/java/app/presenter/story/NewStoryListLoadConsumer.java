/*
 * Success handler for a new-story list load. It replaces the model's newStoryCards with a mutable
 * copy of the wrapper's stories, then tells an attached view to reset its stories.
 */
package app.presenter.story;

import app.model.news.CategoryStories;
import app.view.story.CategoryStoriesView;
import com.jalralio.domain.entities.NewStoryCardWrapper;

import java.util.Collection;

public final class NewStoryListLoadConsumer<T> implements io.reactivex.functions.Consumer {
    public final CategoryStoriesPresenter presenter;

    @Override
    public void accept(Object obj) {
        NewStoryCardWrapper newStoryCardWrapper = (NewStoryCardWrapper) obj;
        if (newStoryCardWrapper != null) {
            ((CategoryStories) this.presenter.getPresentationModel()).newStoryCards = kotlin.collections.CollectionsKt.toMutableList((Collection) newStoryCardWrapper.getStories());
            CategoryStoriesView categoryStoriesView = (CategoryStoriesView) this.presenter.mvpView;
            if (categoryStoriesView != null) {
                categoryStoriesView.resetStories();
                return;
            }
            return;
        }
        // A null emission reaches here, and the not-null check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }

    public NewStoryListLoadConsumer(CategoryStoriesPresenter categoryStoriesPresenter) {
        this.presenter = categoryStoriesPresenter;
    }
}
