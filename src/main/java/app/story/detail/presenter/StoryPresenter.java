/*
 * Presents the story detail screen, loading a story once for each StoryHolder and passing the
 * results to the function-reference callbacks in this package. attach shows loading and subscribes
 * to the story request only when the holder has no story yet. The success callback then starts the
 * two ad requests. onDetach disposes all three subscriptions and clears the stored story, so the
 * next attach fetches again. getLanguage, getSubCategorySlug and showRelatedContent read the same
 * holder and attached view.
 */
package app.story.detail.presenter;

import kotlin.collections.CollectionsKt;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.mvp.base.MvpPresenter;
import app.model.stories.StoryHolder;
import app.core.ui.view.detail.StoryView;

import com.jalralio.domain.entities.RecommendedStory;
import com.jalralio.domain.entities.Stories;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class StoryPresenter extends MvpPresenter<StoryView, StoryHolder> {

    public final ConfigProvider configProvider;

    public final UseCaseFactory useCaseFactory;

    /**
     * Subscriptions for the story request and the two ad requests. Each stays null if its request
     * never started, which onDetach checks before disposing.
     */
    public Disposable storyDisposable;

    public Disposable ad1Disposable;

    public Disposable ad2Disposable;

    public StoryPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        // Both dependencies are required; a null one is rejected by checkNotNullParameter before
        // any field is set.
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
    public void attach(final StoryView storyView, StoryHolder storyHolder) {
        if (storyView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyView, "mvpView");
            throw null;
        } else if (storyHolder != null) {
            super.attach(storyView, storyHolder);
            // showLoading runs on every attach, but the request starts only when stories is null,
            // so a holder that already has a story is not fetched again.
            storyView.showLoading();
            if (storyHolder.stories == null) {
                // The story id is read from the presentation model that super.attach has just
                // stored.
                Single<Stories> single = this.useCaseFactory.storiesUseCase(((StoryHolder) getPresentationModel()).storyId).provide();
                StoryFetchSuccessFunction storyFetchSuccessFunction = new StoryFetchSuccessFunction(this);
                ConsumerAdapter adapter = new ConsumerAdapter(storyFetchSuccessFunction);
                StoryFetchFailureFunction storyFetchFailureFunction = new StoryFetchFailureFunction(this);
                // The callbacks hold this presenter as their receiver and look up mvpView only
                // when a result arrives.
                this.storyDisposable = single.subscribe(adapter, new ConsumerAdapter(storyFetchFailureFunction));
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyHolder, "presentationModel");
            throw null;
        }
    }

    @Override
    public void onDetach() {
        // Each subscription is disposed if present, so results still pending after detach are not
        // delivered to the callbacks.
        Disposable bVar = this.storyDisposable;
        if (bVar != null) {
            bVar.dispose();
        }
        Disposable bVar2 = this.ad1Disposable;
        if (bVar2 != null) {
            bVar2.dispose();
        }
        Disposable bVar3 = this.ad2Disposable;
        if (bVar3 != null) {
            bVar3.dispose();
        }
        // Clearing stories makes the next attach fetch again. The try/catch prints and swallows
        // any exception raised while reaching the presentation model, so detach always finishes.
        try {
            ((StoryHolder) getPresentationModel()).stories = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getLanguage() {
        StoryView x = (StoryView) this.mvpView;
        // Returns "English" or "Hindi" according to the view's isEnglish, and the empty string
        // when no view is attached.
        return x != null ? x.isEnglish() ? "English" : "Hindi" : "";
    }

    public final String getSubCategorySlug() {
        // Null before the story has loaded or after onDetach has cleared it.
        Stories stories = ((StoryHolder) getPresentationModel()).stories;
        if (stories != null) {
            return stories.getSubCategorySlug();
        }
        return null;
    }

    public final void showRelatedContent() {
        Stories stories = ((StoryHolder) getPresentationModel()).stories;
        if (stories != null) {
            List<RecommendedStory> recommendedStories = stories.getRecommendedStories();
            // Recommendations are sent only for a non-empty list, while showCategory runs for any
            // loaded story.
            if (!recommendedStories.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                // Ids are first collected in order and then unboxed and boxed again as Long, so
                // getStoryId must not return null. For example, recommendations with ids 7 and 9
                // give the list [7, 9].
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendedStories, 10));
                Iterator<RecommendedStory> it = recommendedStories.iterator();
                while (it.hasNext()) {
                    arrayList2.add(it.next().getStoryId());
                }
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) it2.next()).longValue()));
                }
                StoryView x = (StoryView) this.mvpView;
                if (x != null) {
                    x.showRecommendations(arrayList);
                }
            }
            StoryView x2 = (StoryView) this.mvpView;
            if (x2 != null) {
                x2.showCategory(stories.getCategory(), stories.getSubCategorySlug());
            }
        }
    }
}
