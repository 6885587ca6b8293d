/*
 * Presents a paged story list for StoryView and keeps all paging progress in a shared
 * StoryListState. attach starts work only when the state has no items: it may request two ad
 * strings, stored as title and subtitle, and then loads the first page. loadStories pre-increments
 * position to use it as the page number and sends the id of the last loaded item. The success
 * callback appends the page and refreshes the view, while the failure callback rolls position
 * back. onDetach resets position and items and disposes all three subscriptions.
 */
package app.shows.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.mvp.base.MvpPresenter;
import app.state.channel.StoryListState;
import app.main.ui.view.shows.StoryView;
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

public final class StoryPresenter extends MvpPresenter<StoryView, StoryListState> {
    /**
     * Subscription of the ad request whose result fills title; onDetach disposes it.
     */
    public Disposable ad1Subscription;
    /**
     * Subscription of the second ad request, whose result fills subtitle; onDetach disposes it.
     */
    public Disposable ad2Subscription;
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;
    /**
     * Current page request. loadStories disposes it before starting another, so this presenter
     * keeps at most one page load alive.
     */
    public Disposable storiesSubscription;

    /**
     * Success handler for a page: it merges the returned StoryListWrapper into the state and
     * refreshes the view.
     */
    private final class StoriesSuccessCallback extends FunctionReference implements Function1 {

        StoriesSuccessCallback(StoryPresenter storyPresenter) {
            super(1, storyPresenter);
        }

        @Override
        public final String getName() {
            return "onStoriesSuccess";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "onStoriesSuccess(Lcom/jalralio/domain/entities/StoryListWrapper;)V";
        }

        @Override
        public Unit invoke(Object o) {
            StoryListWrapper storyListWrapper = (StoryListWrapper) o;
            if (storyListWrapper != null) {
                StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
                // When expanded is set, the result replaces the list: items are cleared and the
                // flag is reset before appending.
                if (((StoryListState) storyPresenter.getPresentationModel()).expanded) {
                    ((StoryListState) storyPresenter.getPresentationModel()).items.clear();
                    ((StoryListState) storyPresenter.getPresentationModel()).expanded = false;
                }
                StoryListState storyListState = (StoryListState) storyPresenter.getPresentationModel();
                storyListState.items.addAll(storyListWrapper.getStories());
                // hasError receives the wrapper's last-page flag exactly as returned.
                storyListState.hasError = storyListWrapper.getLastPage();
                // mvpView is read again before each view call and may be null, in which case that
                // step is skipped.
                StoryView storyView = (StoryView) storyPresenter.mvpView;
                if (storyView != null) {
                    storyView.notifyDataChanged();
                }
                storyView = (StoryView) storyPresenter.mvpView;
                if (storyView != null) {
                    storyView.hideProgress();
                }
                storyView = (StoryView) storyPresenter.mvpView;
                if (storyView != null) {
                    storyView.showContent();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(storyListWrapper, "p1");
            throw null;
        }
    }

    /**
     * Failure handler for a page request. It undoes the position step made by loadStories so that
     * the same page can be requested again.
     */
    private final class StoriesFailureCallback extends FunctionReference implements Function1 {


        StoriesFailureCallback(StoryPresenter storyPresenter) {
            super(1, storyPresenter);
        }

        @Override
        public final String getName() {
            return "onStoriesFailure";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "onStoriesFailure(Ljava/lang/Throwable;)V";
        }

        @Override
        public Unit invoke(Object o) {
            Throwable throwable = (Throwable) o;
            if (throwable != null) {
                StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
                // In expanded mode position is set to count. Otherwise position drops by one: for
                // example, a failed page 3 request leaves position at 2, so the next loadStories
                // asks for page 3 again.
                if (((StoryListState) storyPresenter.getPresentationModel()).expanded) {
                    ((StoryListState) storyPresenter.getPresentationModel()).position = ((StoryListState) storyPresenter.getPresentationModel()).count;
                } else {
                    StoryListState storyListState = (StoryListState) storyPresenter.getPresentationModel();
                    storyListState.position = storyListState.position - 1;
                }
                ((StoryListState) storyPresenter.getPresentationModel()).expanded = false;
                StoryView storyView = (StoryView) storyPresenter.mvpView;
                if (storyView != null) {
                    storyView.hideProgress();
                }
                // The error view is shown only if nothing is loaded. When items are already shown,
                // a failed next page only hides the progress.
                if (((StoryListState) storyPresenter.getPresentationModel()).items.isEmpty()) {
                    storyView = (StoryView) storyPresenter.mvpView;
                    if (storyView != null) {
                        storyView.showError();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(throwable, "p1");
            throw null;
        }
    }

    /**
     * Returns title for position 0 and subtitle for any other value, so getAdUnitId(1) and
     * getAdUnitId(5) both give subtitle. Each value keeps its previous content if its ad request
     * fails.
     */
    public final String getAdUnitId(int adPosition) {
        return adPosition == 0 ? ((StoryListState) getPresentationModel()).title : ((StoryListState) getPresentationModel()).subtitle;
    }

    /**
     * Looks up selections by position; a null entry gives 0.
     */
    public final int getCachedValue(int position) {
        Integer num = ((StoryListState) getPresentationModel()).selections.get(position);
        return num != null ? num.intValue() : 0;
    }

    /**
     * Any exception while reading the items yields 0 instead of propagating.
     */
    public final int getStoryCount() {
        int i = 0;
        try {
            i = ((StoryListState) getPresentationModel()).items.size();
        } catch (Exception e) {
            // the count stays 0 when the model cannot be read
        }
        return i;
    }

    /**
     * Requests the next page of 10 stories and connects its success and failure callbacks.
     */
    public final void loadStories() {
        Disposable subscription = this.storiesSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // lastId stays 0 for the first page (position 0) or for an empty list. Otherwise it is the
        // id of the last loaded item: for example, with position 1 and 10 items it is the 10th
        // item's id.
        long lastId = 0;
        if (!(((StoryListState) getPresentationModel()).position == 0 || ((StoryListState) getPresentationModel()).items.isEmpty())) {
            lastId = ((StoryListState) getPresentationModel()).items.get(CollectionsKt.getLastIndex(((StoryListState) getPresentationModel()).items)).getId();
        }
        long lastStoryId = lastId;
        // storyType 1 selects storyListUseCase, and any other value selects
        // storyListRefreshUseCase. Only the chosen branch runs, so position is incremented once
        // and the new value is the page number, for example 0 becomes 1 on the first load.
        Single<StoryListWrapper> compose = (((StoryListState) getPresentationModel()).storyType != 1 ? this.useCaseFactory.storyListRefreshUseCase(((StoryListState) getPresentationModel()).storyId, 10, ++((StoryListState) getPresentationModel()).position, lastStoryId) : this.useCaseFactory.storyListUseCase(((StoryListState) getPresentationModel()).storyId, 10, ++((StoryListState) getPresentationModel()).position, lastStoryId)).provide();
        StoriesSuccessCallback storiesSuccessCallback = new StoriesSuccessCallback(this);
        StoriesConsumer successConsumer = new StoriesConsumer(storiesSuccessCallback);
        StoriesFailureCallback storiesFailureCallback = new StoriesFailureCallback(this);
        // Both callbacks are bound to this presenter as their receiver and are adapted through
        // StoriesConsumer.
        this.storiesSubscription = compose.subscribe(successConsumer, new StoriesConsumer(storiesFailureCallback));
    }

    /**
     * Resets the paging state, so a later attach with the same model sees no items and reloads
     * from page 1. It then disposes the page subscription and both ad subscriptions.
     */
    @Override
    public void onDetach() {
        try {
            ((StoryListState) getPresentationModel()).position = 0;
            ((StoryListState) getPresentationModel()).items.clear();
            Disposable subscription = this.storiesSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
            subscription = this.ad1Subscription;
            if (subscription != null) {
                subscription.dispose();
            }
            subscription = this.ad2Subscription;
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception e) {
            // Any exception during the reset or the disposal is printed rather than thrown.
            e.printStackTrace();
        }
    }

    /**
     * Rejects a null view or model before calling super.attach.
     */
    @Override
    public void attach(StoryView view, StoryListState model) {
        StoryView storyView = (StoryView) view;
        StoryListState storyListState = (StoryListState) model;
        if (storyView == null) {
            Intrinsics.checkNotNullParameter(storyView, "mvpView");
            throw null;
        } else if (storyListState != null) {
            super.attach(storyView, storyListState);
            // A model that already holds items is reused as it is, and no ad or page request is
            // made.
            if (storyListState.items.isEmpty()) {
                // Ads are requested only when slug is not the empty string and the config enables
                // ads.
                if (!(Intrinsics.areEqual((Object) storyListState.slug, (Object) "") || !this.configProvider.isAdEnabled())) {
                    Single<String> adSingle;
                    // The boolean argument separates the two requests: true feeds title through
                    // the Ad1 callbacks, and false feeds subtitle through the Ad2 callbacks.
                    adSingle = (Single<String>) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((StoryListState) getPresentationModel()).slug, true, false, 4).provide();
                    Ad1SuccessCallback ad1SuccessCallback = new Ad1SuccessCallback(this);
                    StoriesConsumer ad1SuccessConsumer = new StoriesConsumer(ad1SuccessCallback);
                    Ad1FailureCallback ad1FailureCallback = new Ad1FailureCallback(this);
                    this.ad1Subscription = adSingle.subscribe(ad1SuccessConsumer, new StoriesConsumer(ad1FailureCallback));
                    adSingle = (Single<String>) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((StoryListState) getPresentationModel()).slug, false, false, 4).provide();
                    Ad2SuccessCallback ad2SuccessCallback = new Ad2SuccessCallback(this);
                    StoriesConsumer ad2SuccessConsumer = new StoriesConsumer(ad2SuccessCallback);
                    Ad2FailureCallback ad2FailureCallback = new Ad2FailureCallback(this);
                    this.ad2Subscription = adSingle.subscribe(ad2SuccessConsumer, new StoriesConsumer(ad2FailureCallback));
                }
                // The first page loads whether or not ads were requested. Ad and page results come
                // from separate subscriptions, which is why Ad1SuccessCallback checks for items
                // before notifying row 0.
                loadStories();
            }
        } else {
            Intrinsics.checkNotNullParameter(storyListState, "presentationModel");
            throw null;
        }
    }

    /**
     * Both dependencies are required; a null one makes checkNotNullParameter throw before any
     * field is set.
     */
    public StoryPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        if (useCaseFactory == null) {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (configProvider != null) {
            this.useCaseFactory = useCaseFactory;
            this.configProvider = configProvider;
        } else {
            Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
    }
}
