/*
 * Drives a paged story list. attach sets up the view, and for an empty model it shows the initial
 * title and loads the first page. loadStories cancels any running request, picks the refresh or
 * plain list use case and increments the model's page. It then asks for 10 stories after the last
 * loaded id and subscribes two local callbacks through ConsumerAdapter. On success the stories are
 * appended and the view is refreshed; on failure the page is rolled back. The model and
 * subscription are the state these steps share.
 */
package app.presenter.story;

import app.model.news.StoryList;
import app.mvp.base.MvpPresenter;
import app.rx.transform.Transformer;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.view.story.StoryListView;
import com.jalralio.domain.entities.StoryListWrapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class StoryListPresenter2 extends MvpPresenter<StoryListView, StoryList> {

    public final UseCaseFactory useCaseFactory;

    public Disposable subscription;

    public final ConfigProvider configProvider;

    public StoryListPresenter2(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        Intrinsics.checkParameterIsNotNull(configProvider, "configProvider");
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override
    public void attach(StoryListView mvpView, StoryList storyList) {
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        Intrinsics.checkParameterIsNotNull(storyList, "presentationModel");
        super.attach(mvpView, storyList);
        mvpView.setupViews();
        // A non-empty model keeps its items and title, and only an empty one triggers the first
        // load.
        if (storyList.items.isEmpty()) {
            mvpView.setTitle(storyList.initialState);
            loadStories();
        }
    }

    public final void loadStories() {
        long lastStoryId;
        // Disposing the previous request first stops an older page response from appending after a
        // newer request has started.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // id of the last loaded story, or 0 when starting from the first page
        if (((StoryList) getPresentationModel()).page == 0 || ((StoryList) getPresentationModel()).items.isEmpty()) {
            lastStoryId = 0;
        } else {
            // Example: with page 2 and a last item of id 42, the request is anchored at 42. A page
            // of 0 gives 0 even when items exist.
            lastStoryId = ((StoryList) getPresentationModel()).items.get(CollectionsKt.getLastIndex(((StoryList) getPresentationModel()).items)).getId();
        }
        int totalCount = ((StoryList) getPresentationModel()).totalCount;
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        Transformer<Single<StoryListWrapper>> useCase;
        // A totalCount of exactly 1 selects storyListUseCase, and any other value, including 0,
        // selects storyListRefreshUseCase. Both receive the list id, a page size of 10, the
        // incremented page and the anchor id.
        if (totalCount != 1) {
            // The pre-increment stores the new page in the model before the call. For example, a
            // load from page 0 asks for page 1 and leaves page at 1 until the failure callback
            // steps it back.
            useCase = useCaseFactory.storyListRefreshUseCase(((StoryList) getPresentationModel()).listId, 10, ++((StoryList) getPresentationModel()).page, lastStoryId);
        } else {
            useCase = useCaseFactory.storyListUseCase(((StoryList) getPresentationModel()).listId, 10, ++((StoryList) getPresentationModel()).page, lastStoryId);
        }
        Single<StoryListWrapper> single = useCase.provide();
        // Success callback bound to the presenter. It appends the wrapper's stories, copies
        // getLastPage into hasMore, then resets the list, hides the loader and shows content. Each
        // view step is skipped while mvpView is null.
        final class StoriesSuccessFunction extends FunctionReference implements Function1 {
            @Override
            public Unit invoke(Object p1) {
                StoryListWrapper wrapper = (StoryListWrapper) p1;
                Intrinsics.checkParameterIsNotNull(wrapper, "p1");
                StoryListPresenter2 presenter = (StoryListPresenter2) this.receiver;
                StoryList model = (StoryList) presenter.getPresentationModel();
                // Items are appended, not replaced, so pages build up in load order and the last
                // item supplies the next anchor id.
                model.items.addAll(wrapper.getStories());
                model.hasMore = wrapper.getLastPage();
                StoryListView view = (StoryListView) presenter.mvpView;
                if (view != null) {
                    view.resetStories();
                }
                StoryListView progressView = (StoryListView) presenter.mvpView;
                if (progressView != null) {
                    progressView.hideLoader();
                }
                StoryListView loadedView = (StoryListView) presenter.mvpView;
                if (loadedView != null) {
                    loadedView.showContent();
                }
                return Unit.INSTANCE;
            }

            public StoriesSuccessFunction(StoryListPresenter2 presenter) {
                super(1, presenter);
            }

            @Override
            public final String getName() {
                return "onStoriesSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(StoryListPresenter2.class);
            }

            @Override
            public final String getSignature() {
                return "onStoriesSuccess(Lcom/jalralio/domain/entities/StoryListWrapper;)V";
            }
        }
        StoriesSuccessFunction onSuccess = new StoriesSuccessFunction(this);
        ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess);
        // Failure callback bound to the presenter. It restores the page count and hides the
        // loader. It shows the error screen only when no stories are loaded, so a failed later
        // page leaves existing items visible.
        final class StoriesFailureFunction extends FunctionReference implements Function1 {
            @Override
            public Unit invoke(Object error) {
                Intrinsics.checkParameterIsNotNull(error, "p1");
                StoryListPresenter2 presenter = (StoryListPresenter2) this.receiver;
                // the page was counted up before the request, so step it back
                ((StoryList) presenter.getPresentationModel()).page--;
                StoryListView view = (StoryListView) presenter.mvpView;
                if (view != null) {
                    view.hideLoader();
                }
                if (((StoryList) presenter.getPresentationModel()).items.isEmpty()) {
                    StoryListView errorView = (StoryListView) presenter.mvpView;
                    if (errorView != null) {
                        errorView.showError();
                    }
                }
                return Unit.INSTANCE;
            }

            public StoriesFailureFunction(StoryListPresenter2 presenter) {
                super(1, presenter);
            }

            @Override
            public final String getName() {
                return "onStoriesFailure";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(StoryListPresenter2.class);
            }

            @Override
            public final String getSignature() {
                return "onStoriesFailure(Ljava/lang/Throwable;)V";
            }
        }
        StoriesFailureFunction onFailure = new StoriesFailureFunction(this);
        // The Disposable is stored so that the next loadStories call can cancel this request.
        this.subscription = single.subscribe(successConsumer, new ConsumerAdapter(onFailure));
    }
}
