/*
 * Presents the related stories for a set of story ids. On attach, when the model holds no stories
 * yet, it joins the model's related ids into one comma-separated string and requests recommended
 * stories for it. StoryListLoadConsumer stores the result and StackTraceConsumer prints any
 * failure. Detaching clears the stored stories, so the next attach with the same model requests
 * them again.
 */
package app.presenter.story;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.stories.RecommendedStoriesSingle;
import app.mvp.base.MvpPresenter;
import app.model.news.RelatedStories;
import app.view.story.RecommendedStoriesView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class StoryListPresenter extends MvpPresenter<RecommendedStoriesView, RelatedStories> {
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;

    public StoryListPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (configProvider != null) {
            this.useCaseFactory = useCaseFactory;
            this.configProvider = configProvider;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
    }

    @Override
    public void attach(RecommendedStoriesView recommendedStoriesView, RelatedStories relatedStories) {
        RecommendedStoriesView view = recommendedStoriesView;
        RelatedStories model = relatedStories;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "mvpView");
            throw null;
        } else if (model != null) {
            super.attach(view, model);
            // Only an empty story list triggers a request; a model that already holds stories is
            // not fetched again.
            if (model.stories.isEmpty()) {
                UseCaseFactory factory = this.useCaseFactory;
                Iterator<Long> iterator = getPresentationModel().relatedStoryIds.iterator();
                // Comma-separated list of the related story ids
                String str = "";
                // The first id is appended bare because str is still blank, and each later id gets
                // a leading comma. For example, ids 5 and 9 give "5" and then "5,9". An empty id
                // list leaves str empty.
                while (iterator.hasNext()) {
                    long storyId = ((Number) iterator.next()).longValue();
                    str = new StringBuilder(str).append(!kotlin.text.StringsKt.isBlank(str) ? (Object) ("," + storyId) : (Object) Long.valueOf(storyId)).toString();
                }
                if (str == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "ids");
                    throw null;
                }
                ((io.reactivex.Single) new RecommendedStoriesSingle(factory.rxTransformerProvider, factory.storiesEntityGateway, str, 10, 1).provide()).subscribe(new StoryListLoadConsumer(this), StackTraceConsumer.INSTANCE);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "presentationModel");
            throw null;
        }
    }

    @Override
    public void onDetach() {
        // Any exception raised while clearing is printed and does not stop the detach.
        try {
            RelatedStories relatedStories = getPresentationModel();
            relatedStories.stories.clear();
            ((ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) relatedStories.relatedStoryIds)).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
