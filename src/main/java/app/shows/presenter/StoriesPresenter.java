/*
 * Presenter for a paged story search. loadStories sends the state's title as search term, together
 * with a page number and the last card's story id. Its local success and failure callbacks merge
 * the result into StoryCardState and update the StoriesView. refresh restarts from page 0, and the
 * state's hasNext and isLoading flags decide whether a result replaces or extends the cards. Each
 * loadStories call disposes the previous subscription, and onDetach disposes it and clears the
 * paging state.
 */
package app.shows.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.stories.SearchStoriesSingle;
import app.mvp.base.MvpPresenter;
import app.state.channel.StoryCardState;
import app.shows.view.StoriesView;
import com.jalralio.domain.entities.StoryCardWrapper;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Binds the presentation state to the {@link StoriesView}. Loads data
 * from business layer and pushes into Presentation Model.
 */
public final class StoriesPresenter extends MvpPresenter<StoriesView, StoryCardState> {

    public final UseCaseFactory useCaseFactory;

    public final ConfigProvider configProvider;

    /**
     * The single live search subscription, replaced on each loadStories and null until the first
     * call.
     */
    public Disposable disposable;


    public StoriesPresenter(final UseCaseFactory useCaseFactory,
                            final ConfigProvider configProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        Intrinsics.checkParameterIsNotNull(configProvider, "configProvider");
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override
    public void onDetach() {
        if (disposable != null) {
            disposable.dispose();
        }
        // Resets to a first-page state so the next attach starts over. Any exception from reading
        // the state is printed and swallowed.
        try {
            getPresentationModel().page = 0;
            getPresentationModel().cards.clear();
            getPresentationModel().metaData = null;
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Setting hasNext to true marks the coming request as a refresh: the success callback then
     * replaces the cards, and a failure restores page from previousPage. For example, refreshing
     * at page 3 stores 3, requests page 1 and falls back to 3 on error.
     */
    public final void refresh() {
        getPresentationModel().hasNext = true;
        getPresentationModel().previousPage = getPresentationModel().page;
        getPresentationModel().page = 0;
        loadStories();
    }

    public final void loadStories() {
        // Disposing first drops any request still in flight, so its late result cannot merge into
        // the cards.
        if (disposable != null) {
            disposable.dispose();
        }
        StoriesView view = mvpView;
        if (view != null) {
            view.showProgress();
        }
        // The last card's story id is sent as ts only when past the first page with cards present;
        // a first page or an empty list sends 0. For example, page 2 with last card id 981 sends
        // 981.
        final long ts = getPresentationModel().page != 0 && !getPresentationModel().cards.isEmpty() ? getPresentationModel().cards.get(getPresentationModel().cards.size() - 1).getStoryId() : 0L;
        final UseCaseFactory factory = useCaseFactory;
        final String searchTerm = getPresentationModel().title;
        // Pre-increment, so page 0 requests 1 and page 1 requests 2, and the state already holds
        // that number before the result arrives.
        final int page = ++getPresentationModel().page;
        Intrinsics.checkParameterIsNotNull(searchTerm, "searchTerm");
        final Single searchStoriesSingle = (Single) new SearchStoriesSingle(factory.rxTransformerProvider,
            factory.storiesEntityGateway,
            searchTerm,
            10,
            page,
            ts).provide();

        final class StoriesSuccessFunction extends FunctionReference implements Function1 {

            public StoriesSuccessFunction(StoriesPresenter storiesPresenter) {
                super(1, storiesPresenter);
            }

            @Override
            public final String getName() {
                return "onStoriesSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(StoriesPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onStoriesSuccess(Lcom/jalralio/domain/entities/StoryCardWrapper;)V";
            }

            @Override
            public Unit invoke(Object wrapperObject) {
                StoryCardWrapper wrapper = (StoryCardWrapper) wrapperObject;
                Intrinsics.checkParameterIsNotNull(wrapper, "p1");
                StoriesPresenter presenter = (StoriesPresenter) this.receiver;
                // a refresh or a first page replaces the cards, paging appends to them
                boolean reset;
                // For example, the first load with both flags false clears the cards and reports
                // reset, as does any refresh. A page load with isLoading true and hasNext false
                // appends.
                if (!presenter.getPresentationModel().hasNext && presenter.getPresentationModel().isLoading) {
                    reset = false;
                } else {
                    presenter.getPresentationModel().cards.clear();
                    reset = true;
                }
                // Both flags are cleared before the update, so the next result replaces the cards
                // unless isLoading is set again.
                presenter.getPresentationModel().hasNext = false;
                presenter.getPresentationModel().isLoading = false;
                StoryCardState state = presenter.getPresentationModel();
                state.cards.addAll(wrapper.getStories());
                state.metaData = wrapper.getMetaData();
                StoriesView storiesView = presenter.mvpView;
                if (storiesView != null) {
                    // reset tells the view whether the list was replaced or extended.
                    storiesView.updateStories(reset);
                }
                StoriesView storiesView2 = presenter.mvpView;
                if (storiesView2 != null) {
                    storiesView2.hideProgress();
                }
                StoriesView storiesView3 = presenter.mvpView;
                if (storiesView3 != null) {
                    storiesView3.hideNoRecords();
                }
                return Unit.INSTANCE;
            }
        }

        final class StoriesFailureFunction extends FunctionReference implements Function1 {

            public StoriesFailureFunction(StoriesPresenter storiesPresenter) {
                super(1, storiesPresenter);
            }

            @Override
            public final String getName() {
                return "onStoriesFailure";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(StoriesPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onStoriesFailure(Ljava/lang/Throwable;)V";
            }

            @Override
            public Unit invoke(Object throwableObject) {
                Throwable throwable = (Throwable) throwableObject;
                Intrinsics.checkParameterIsNotNull(throwable, "p1");
                StoriesPresenter presenter = (StoriesPresenter) this.receiver;
                // roll the page counter back to where it was before this request
                if (presenter.getPresentationModel().hasNext) {
                    // A refresh set page to 0 and then incremented it, so previousPage holds the
                    // page to return to. Otherwise undoing the pre-increment is enough; for
                    // example, 4 goes back to 3.
                    presenter.getPresentationModel().page = presenter.getPresentationModel().previousPage;
                } else {
                    presenter.getPresentationModel().page--;
                }
                presenter.getPresentationModel().isLoading = false;
                presenter.getPresentationModel().hasNext = false;
                StoriesView storiesView = presenter.mvpView;
                if (storiesView != null) {
                    storiesView.hideProgress();
                }
                // Only this exact message is treated as an empty result. It resets page, cards and
                // metaData, redraws the view as not replaced and shows the no-records state. Other
                // errors leave the cards as they were.
                if (throwable.getLocalizedMessage() != null
                        && Intrinsics.areEqual(throwable.getLocalizedMessage(), "No records found!")) {
                    StoryCardState state = presenter.getPresentationModel();
                    state.page = 0;
                    state.cards.clear();
                    state.metaData = null;
                    StoriesView storiesView2 = presenter.mvpView;
                    if (storiesView2 != null) {
                        storiesView2.updateStories(false);
                    }
                    StoriesView storiesView3 = presenter.mvpView;
                    if (storiesView3 != null) {
                        storiesView3.showNoRecords();
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The stored subscription is what the next loadStories and onDetach dispose.
        disposable = searchStoriesSingle.subscribe(new StoriesFetchConsumer(new StoriesSuccessFunction(this)),
            new StoriesFetchConsumer(new StoriesFailureFunction(this)));
    }
}
