/*
 * Drives a feed view from a HomeState presentation model by starting RxJava Single requests and
 * folding their results into that state. On attach with no heroes loaded, it shows loading and
 * starts the channel, widget and top-stories requests, plus two story-type requests when the slug
 * is non-empty and ads are enabled. Top stories, whether they succeed or fail, lead into
 * loadNextPage, which pages latest stories one request at a time. Each subscription is kept in a
 * field so onDetach can dispose all of them, and every view call checks mvpView for null because
 * results can arrive after detach.
 */
package app.home.presenter;

import app.feed.view.FeedView;
import app.model.menu.HomeState;
import app.mvp.base.MvpPresenter;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.usecase.corona.FetchCoronaWidgetUseCase;
import app.stories.LatestStoriesSingle;
import app.stories.StoriesByChannelSingle;
import app.stories.TopStoriesSingle;

import com.jalralio.domain.entities.Lounge;
import com.jalralio.domain.entities.NewsListWrapper;
import com.jalralio.domain.entities.StoryCard;
import com.jalralio.domain.entities.TopStoryListWrapper;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeFeedPresenter extends MvpPresenter<FeedView, HomeState> {
    /**
     * Also the in-flight guard for loadNextPage: while this is non-null and not disposed, a page
     * request is still running and no new one starts.
     */
    public Disposable latestStoriesSubscription;
    public Disposable topStoriesSubscription;
    public Disposable heroStoriesSubscription;
    public Disposable sectionStoriesSubscription;
    private Disposable loungeSubscription;
    private Disposable coronaSubscription;
    public final UseCaseFactory useCaseFactory;
    public final ConfigProvider configProvider;

    public HomeFeedPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override
    public void attach(FeedView feedView, HomeState model) {
        super.attach(feedView, model);
        // Fetching only starts when no heroes are held; onDetach clears heroes, so detaching and
        // then attaching with the same state loads everything again.
        if (model.heroes.isEmpty()) {
            // The two story-type requests need both a non-empty slug and ads enabled in config;
            // the other requests start either way.
            if (!Intrinsics.areEqual(model.slug, "") && this.configProvider.isAdEnabled()) {
                // The mask 4 leaves the third argument at its default value.
                Single storyTypeSingle = (Single) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((HomeState) getPresentationModel()).slug, true, false, 4).provide();
                Ad1FetchSuccessCallback ad1SuccessCallback = new Ad1FetchSuccessCallback(this);
                FunctionConsumer ad1SuccessConsumer = new FunctionConsumer(ad1SuccessCallback);
                AdFetchFailureCallback ad1FailureCallback = new AdFetchFailureCallback(this);
                heroStoriesSubscription = storyTypeSingle.subscribe(ad1SuccessConsumer, new FunctionConsumer(ad1FailureCallback));
                Single storyTypeSingle2 = (Single) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((HomeState) getPresentationModel()).slug, false, false, 4).provide();
                Ad2FetchSuccessCallback ad2SuccessCallback = new Ad2FetchSuccessCallback(this);
                FunctionConsumer ad2SuccessConsumer = new FunctionConsumer(ad2SuccessCallback);
                AdFetchFailureRetryCallback ad2FailureCallback = new AdFetchFailureRetryCallback(this);
                sectionStoriesSubscription = storyTypeSingle2.subscribe(ad2SuccessConsumer, new FunctionConsumer(ad2FailureCallback));
            }
            // The loading indicator is hidden by the top-stories and latest-stories success
            // handlers.
            feedView.showLoading();
            UseCaseFactory factory = this.useCaseFactory;
            // getLoungeId must hold a decimal long; any other text makes parseLong throw
            // NumberFormatException out of attach before the lounge, widget and top-stories
            // requests start.
            long channelId = Long.parseLong(this.configProvider.getLoungeId());
            Single channelSingle = new StoriesByChannelSingle(factory.rxTransformerProvider, factory.storiesEntityGateway, channelId, 10, 1).provide();
            OnLoungeSuccess consumer = new OnLoungeSuccess(this);
            FunctionConsumer consumer2 = new FunctionConsumer(consumer);
            OnLoungeFailure action = new OnLoungeFailure(this);
            loungeSubscription = channelSingle.subscribe(consumer2, new FunctionConsumer(action));
            UseCaseFactory factory2 = this.useCaseFactory;
            String coronaUrl = this.configProvider.getCoronaApiUrl();
            Single coronaSingle = new FetchCoronaWidgetUseCase(factory2.rxTransformerProvider, factory2.storiesEntityGateway, coronaUrl).provide();
            OnCoronaSuccess runnable = new OnCoronaSuccess(this);
            FunctionConsumer consumer3 = new FunctionConsumer(runnable);
            OnCoronaFailure action2 = new OnCoronaFailure(this);
            coronaSubscription = coronaSingle.subscribe(consumer3, new FunctionConsumer(action2));
            // Starts the chain top stories → first latest page; the page request is made from the
            // top-stories callbacks, not here.
            loadTopStories();
        }
    }

    public final FeedView getMvpView() {
        return this.mvpView;
    }

    public final ConfigProvider getConfigProvider() {
        return this.configProvider;
    }

    /**
     * Index 0 gives the section title; any other index, negative ones included, gives the
     * subtitle.
     */
    public final String getSectionTitle(int index) {
        if (index != 0) {
            return ((HomeState) getPresentationModel()).sectionSubtitle;
        }
        return ((HomeState) getPresentationModel()).sectionTitle;
    }

    public final int getSpanForPosition(int position) {
        // A null lookup result means no span is stored for that position and maps to 0.
        Integer num = ((HomeState) getPresentationModel()).selectedOptions.get(position);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public final void loadNextPage() {
        // One page at a time: the first page the feed asks for after top stories and the list's
        // scroll paging can ask together, and pages must arrive in order.
        if (this.latestStoriesSubscription != null && !this.latestStoriesSubscription.isDisposed()) {
            return;
        }
        UseCaseFactory factory = this.useCaseFactory;
        // The page number is bumped before the request, so the first call after onDetach resets it
        // to 0 asks for page 1; onLatestStoriesFailure undoes the bump.
        int pageIndex = ++((HomeState) getPresentationModel()).pageIndex;
        Single<NewsListWrapper> fetchLatestStories = new LatestStoriesSingle(factory.rxTransformerProvider, factory.storiesEntityGateway, pageIndex).provide();
        Function1<NewsListWrapper, Unit> ad1SuccessCallback = wrapper -> {
            onLatestStoriesSuccess(wrapper);
            return Unit.INSTANCE;
        };
        FunctionConsumer h1 = new FunctionConsumer(ad1SuccessCallback);
        Function1<Throwable, Unit> ad1FailureCallback = error -> {
            onLatestStoriesFailure(error);
            return Unit.INSTANCE;
        };
        // Replacing the field here is what arms the guard at the top of this method until the
        // Single finishes.
        latestStoriesSubscription = fetchLatestStories.subscribe(h1, new FunctionConsumer(ad1FailureCallback));
    }

    /**
     * New sections are appended to those already held, so pages build up in the order they arrive.
     */
    private void onLatestStoriesSuccess(NewsListWrapper wrapper) {
        HomeState state = (HomeState) getPresentationModel();
        state.sections.addAll(wrapper.getSections());
        state.hasMore = wrapper.getLastPage();
        // The view is looked up again for each call because mvpView is null whenever no view is
        // attached.
        FeedView feedView = (FeedView) this.mvpView;
        if (feedView != null) {
            feedView.stopRefreshing();
        }
        FeedView feedView2 = (FeedView) this.mvpView;
        if (feedView2 != null) {
            feedView2.showLatestStories();
        }
        FeedView feedView3 = (FeedView) this.mvpView;
        if (feedView3 != null) {
            feedView3.hideLoading();
        }
    }

    /**
     * Example: with isLoading false and pageIndex bumped to 3, the failure sets it back to 2, so
     * the next loadNextPage asks for page 3 again.
     */
    private void onLatestStoriesFailure(Throwable error) {
        error.printStackTrace();
        HomeState state = (HomeState) getPresentationModel();
        // A failed refresh goes back to the saved page, a failed next page steps back one page.
        if (state.isLoading) {
            state.pageIndex = state.totalCount;
        } else {
            state.pageIndex--;
        }
        state.isLoading = false;
        FeedView feedView = (FeedView) this.mvpView;
        if (feedView != null) {
            feedView.stopRefreshing();
        }
        // The error view only appears when nothing at all is on screen; with any heroes or
        // sections loaded, the failure just stops the refresh.
        if (state.sections.isEmpty() && state.heroes.isEmpty()) {
            FeedView feedView2 = (FeedView) this.mvpView;
            if (feedView2 != null) {
                feedView2.showError();
            }
        }
    }

    /**
     * Unlike loadNextPage this has no in-flight check, so each call starts a new request and
     * replaces topStoriesSubscription.
     */
    public final void loadTopStories() {
        UseCaseFactory factory = this.useCaseFactory;
        Single<TopStoryListWrapper> fetchTopStoriesAndHeroes = new TopStoriesSingle(factory.rxTransformerProvider, factory.storiesEntityGateway).provide();
        Function1<TopStoryListWrapper, Unit> c1 = wrapper -> {
            onTopStoriesSuccss(wrapper);
            return Unit.INSTANCE;
        };
        FunctionConsumer h1 = new FunctionConsumer(c1);
        Function1<Throwable, Unit> d1 = error -> {
            onTopStoriesFailure(error);
            return Unit.INSTANCE;
        };
        topStoriesSubscription = fetchTopStoriesAndHeroes.subscribe(h1, new FunctionConsumer(d1));
    }

    private void onTopStoriesSuccss(TopStoryListWrapper wrapper) {
        HomeState state = (HomeState) getPresentationModel();
        // isLoading marks a refresh: the first top-stories result after it drops the old heroes
        // and sections, and clearing the flag makes later page failures step back one page instead
        // of restoring totalCount.
        if (state.isLoading) {
            state.heroes.clear();
            state.sections.clear();
            state.isLoading = false;
        }
        FeedView feedView = (FeedView) this.mvpView;
        if (feedView != null) {
            feedView.stopRefreshing();
        }
        // Hero items come first and top stories follow them, all in the one heroes list that
        // showTopStories draws from.
        state.heroes.addAll(wrapper.getHeroes());
        state.heroes.addAll(wrapper.getTop_stories());
        FeedView feedView2 = (FeedView) this.mvpView;
        if (feedView2 != null) {
            feedView2.showTopStories();
        }
        FeedView feedView3 = (FeedView) this.mvpView;
        if (feedView3 != null) {
            feedView3.hideLoading();
        }
        // Latest stories are only requested after top stories are in state, so the first page is
        // appended below them.
        loadNextPage();
    }

    private void onTopStoriesFailure(Throwable error) {
        // A top-stories failure is not shown to the user; paging still starts, and
        // onLatestStoriesFailure shows the error if both lists end up empty.
        loadNextPage();
    }

    @Override
    public void onDetach() {
        // Resets pageIndex to 0 and clears heroes but keeps sections, then disposes all six
        // subscriptions so no callback touches the view afterwards; any exception is printed
        // rather than thrown.
        try {
            HomeState state = (HomeState) getPresentationModel();
            state.pageIndex = 0;
            state.heroes.clear();
            Disposable disposable = this.latestStoriesSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
            Disposable disposable2 = this.topStoriesSubscription;
            if (disposable2 != null) {
                disposable2.dispose();
            }
            Disposable disposable3 = this.heroStoriesSubscription;
            if (disposable3 != null) {
                disposable3.dispose();
            }
            Disposable disposable4 = this.sectionStoriesSubscription;
            if (disposable4 != null) {
                disposable4.dispose();
            }
            if (this.loungeSubscription != null) {
                this.loungeSubscription.dispose();
            }
            if (this.coronaSubscription != null) {
                this.coronaSubscription.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Lounge per StoryCard in list order and hands them to the view together with the
     * unchanged position; returns null when no view is attached and Unit otherwise.
     */
    public final Unit showStories(int position) {
        FeedView feedView = (FeedView) this.mvpView;
        Unit result;
        if (feedView != null) {
            Iterable<StoryCard> storyCards = ((HomeState) getPresentationModel()).storyCards;
            ArrayList<Lounge> arrayList = new ArrayList<>(((HomeState) getPresentationModel()).storyCards.size());
            for (StoryCard storyCard : storyCards) {
                arrayList.add(new Lounge(storyCard.getStoryId(), storyCard.getPromoTall(), storyCard.getType(), storyCard.getHeadline(),
                        storyCard.getUrl()));
            }
            feedView.showLounges(arrayList, position);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
