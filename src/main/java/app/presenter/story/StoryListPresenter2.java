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
import t.c.p;
import t.c.v.b;

/**
 * Presenter for a paged story list. Each loadStories call adds one more page to the end of the
 * model's stories.
 */
public final class StoryListPresenter2 extends MvpPresenter<StoryListView, StoryList> {

    public final UseCaseFactory useCaseFactory;

    public b subscription;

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
        // prepareList runs on every attach, but loading starts only when the model has no stories.
        // Attaching again therefore keeps the stories already fetched.
        mvpView.prepareList();
        if (storyList.stories.isEmpty()) {
            mvpView.showInitialState(storyList.initialState);
            loadStories();
        }
    }

    /**
     * Starts the request for the next page, and only one request is tracked. If an earlier
     * subscription exists, b() is called on it before this.subscription is replaced below.
     */
    public final void loadStories() {
        long lastStoryId;
        b disposable = this.subscription;
        if (disposable != null) {
            disposable.b();
        }
        // id of the last loaded story, or 0 when starting from the first page
        if (((StoryList) getPresentationModel()).page == 0 || ((StoryList) getPresentationModel()).stories.isEmpty()) {
            lastStoryId = 0;
        } else {
            // If the last story held has id 57, the request carries 57.
            lastStoryId = ((StoryList) getPresentationModel()).stories.get(CollectionsKt.getLastIndex(((StoryList) getPresentationModel()).stories)).getId();
        }
        int totalCount = ((StoryList) getPresentationModel()).totalCount;
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        Transformer<p<StoryListWrapper>> useCase;
        // A totalCount of exactly 1 selects storyListUseCase. Any other value, 0 included, selects
        // storyListRefreshUseCase.
        if (totalCount != 1) {
            // The page is counted up before the call. From page 0 the request asks for page 1, and
            // the model already reads 1 while it is pending.
            useCase = useCaseFactory.storyListRefreshUseCase(((StoryList) getPresentationModel()).listId, 10, ++((StoryList) getPresentationModel()).page, lastStoryId);
        } else {
            useCase = useCaseFactory.storyListUseCase(((StoryList) getPresentationModel()).listId, 10, ++((StoryList) getPresentationModel()).page, lastStoryId);
        }
        p<StoryListWrapper> single = useCase.provide();
        final class StoriesSuccessFunction extends FunctionReference implements Function1<StoryListWrapper, Unit> {
            @Override
            public Unit invoke(StoryListWrapper wrapper) {
                Intrinsics.checkParameterIsNotNull(wrapper, "p1");
                StoryListPresenter2 presenter = (StoryListPresenter2) this.receiver;
                StoryList model = (StoryList) presenter.getPresentationModel();
                model.stories.addAll(wrapper.getStories());
                model.lastPage = wrapper.getLastPage();
                // The view is read again before each call and may be null after detach. The model
                // is updated either way.
                StoryListView view = (StoryListView) presenter.view;
                if (view != null) {
                    view.notifyStoriesChanged();
                }
                StoryListView progressView = (StoryListView) presenter.view;
                if (progressView != null) {
                    progressView.hideProgress();
                }
                StoryListView loadedView = (StoryListView) presenter.view;
                if (loadedView != null) {
                    loadedView.onStoriesLoaded();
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
        final class StoriesFailureFunction extends FunctionReference implements Function1<Throwable, Unit> {
            @Override
            public Unit invoke(Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "p1");
                StoryListPresenter2 presenter = (StoryListPresenter2) this.receiver;
                // the page was counted up before the request, so step it back
                ((StoryList) presenter.getPresentationModel()).page--;
                StoryListView view = (StoryListView) presenter.view;
                if (view != null) {
                    view.hideProgress();
                }
                // showError is called only when the list is empty. A failed later page leaves the
                // stories already shown in place.
                if (((StoryList) presenter.getPresentationModel()).stories.isEmpty()) {
                    StoryListView errorView = (StoryListView) presenter.view;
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
        this.subscription = single.a(successConsumer, new ConsumerAdapter(onFailure));
    }
}
