/*
 * Loads related stories for a category when a view attaches to a model with no cards, and cancels
 * that load on detach. After the base attach, an empty newStoryCards list leads to a
 * RelatedStoriesSingle built from the factory's transformer provider, its stories gateway and the
 * model's two slugs. Results go to NewStoryListLoadConsumer and errors go to
 * CardsStackTraceConsumer. The Disposable is kept in subscription so onDetach can dispose it after
 * clearing the cards.
 */
package app.presenter.story;

import app.model.news.CategoryStories;
import app.mvp.base.MvpPresenter;
import app.usecases.UseCaseFactory;
import app.stories.RelatedStoriesSingle;
import app.view.story.CategoryStoriesView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class CategoryStoriesPresenter extends MvpPresenter<CategoryStoriesView, CategoryStories> {

    public final UseCaseFactory useCaseFactory;
    public Disposable subscription;

    public CategoryStoriesPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");

        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void attach(CategoryStoriesView mvpView, CategoryStories presentationModel) {
        CategoryStoriesView view = mvpView;
        CategoryStories model = presentationModel;
        Intrinsics.checkParameterIsNotNull(view, "mvpView");

        Intrinsics.checkParameterIsNotNull(model, "presentationModel");

        super.attach(view, model);

        // A model that already holds cards is shown as it is, and no request is made.
        if (model.newStoryCards.isEmpty()) {
            UseCaseFactory useCaseFactory = this.useCaseFactory;
            String categorySlug = ((CategoryStories) this.getPresentationModel()).categorySlug;
            String subCategorySlug = ((CategoryStories) this.getPresentationModel()).subCategorySlug;
            Intrinsics.checkParameterIsNotNull(categorySlug, "categorySlug");

            Intrinsics.checkParameterIsNotNull(subCategorySlug, "subCategorySlug");

            this.subscription = ((Single) new RelatedStoriesSingle(useCaseFactory.rxTransformerProvider, useCaseFactory.storiesEntityGateway, categorySlug, subCategorySlug, 6, 1).provide()).subscribe(new NewStoryListLoadConsumer(this), CardsStackTraceConsumer.INSTANCE);
        }

    }

    @Override
    public void onDetach() {
        try {
            ((CategoryStories) this.getPresentationModel()).newStoryCards.clear();
            Disposable subscription = this.subscription;
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
