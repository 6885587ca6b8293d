package app.presenter.story;

import app.model.news.CategoryStories;
import app.core.presentation.view.news.CategoryStoriesView;
import com.jalralio.domain.entities.NewStoryCardWrapper;

import java.util.Collection;

public final class NewStoryListLoadConsumer<T> implements t.c.x.c {
    public final CategoryStoriesPresenter presenter;

    /**
     * Replaces the model's story cards with a collection built from the wrapper's stories, then
     * asks the view to show them if one is attached. A null wrapper ends in throw null.
     */
    @Override
    public void a(Object obj) {
        NewStoryCardWrapper newStoryCardWrapper = (NewStoryCardWrapper) obj;
        if (newStoryCardWrapper != null) {
            ((CategoryStories) this.presenter.getPresentationModel()).newStoryCards = v.l.a_2.a((Collection) newStoryCardWrapper.getStories());
            CategoryStoriesView categoryStoriesView = (CategoryStoriesView) this.presenter.mvpView;
            if (categoryStoriesView != null) {
                categoryStoriesView.showStories();
                return;
            }
            return;
        }
        v.m.b.g.a("it");
        throw null;
    }

    public NewStoryListLoadConsumer(CategoryStoriesPresenter categoryStoriesPresenter) {
        this.presenter = categoryStoriesPresenter;
    }
}
