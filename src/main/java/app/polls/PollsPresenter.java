/*
 * Drives the polls screen. Attach with an empty model can fetch two ad strings, and it always
 * fetches a user id; both outcomes of that fetch lead to loadPolls, which requests the next page
 * and appends it to the PagedPollState. Callbacks are Kotlin function references wrapped in
 * FunctionConsumer, and they report to the FeedbackView in mvpView, checking it for null on each
 * call. The model also answers view queries: poll count, vote percentages, ad slugs and filter
 * ids. onDetach disposes the stored subscriptions and clears the polls.
 */
package app.polls;

import app.model.paging.PagedPollState;
import app.mvp.base.MvpPresenter;
import app.support.ConfigProvider;
import app.support.UserSessionStore;
import app.usecase.poll.FetchPollListUseCase;
import app.usecase.user.FetchUserIdUseCase;
import app.usecases.UseCaseFactory;
import app.view.polls.FeedbackView;
import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollListWrapper;
import com.jalralio.domain.entities.PollOptions;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PollsPresenter extends MvpPresenter<FeedbackView, PagedPollState> {
    /**
     * Supplies the timestamp sent as userId to the use cases and the email sent as previousPollId,
     * and receives the id saved by saveUserIdAndRefresh.
     */
    public final UserSessionStore userInfoProvider;
    /**
     * Set back to false by PollRemoveAction once a removal has been applied to the view.
     */
    public boolean scheduled;
    public final UseCaseFactory useCaseFactory;
    public final ConfigProvider configProvider;
    @Nullable
    public Disposable fetchDisposable;
    @Nullable
    public Disposable retryDisposable;
    @Nullable
    public Disposable ad2Disposable;
    /**
     * Each loadPolls call overwrites this, so onDetach disposes only the most recent page request.
     */
    public Disposable pollsDisposable;

    /**
     * currentPage is incremented before the request, so a model at page 0 asks for page 1; the
     * failure handler decrements it so the next call asks for the same page again.
     */
    public final void loadPolls() {
        UseCaseFactory factory = this.useCaseFactory;
        int pageSize = this.getModel().pageSize;
        int page = ++this.getModel().currentPage;
        String previousPollId = this.userInfoProvider.getEmail();
        // A null email throws here, after currentPage has already been incremented and before any
        // request is made.
        if(previousPollId == null) throw new IllegalArgumentException("previousPollId");
        Single single = (Single)new FetchPollListUseCase(factory.rxTransformerProvider, factory.pollEntityGateway, pageSize, page, previousPollId).provide();

        // Handles a fetched page. When isFinished is set, the old polls are cleared first so the
        // page replaces them rather than being appended; then meta and the new polls are stored.
        final class PollsSuccessHandler extends FunctionReference implements Function1 {
            PollsSuccessHandler(PollsPresenter receiver) {
                super(1, receiver);
            }

            @Override
            public final String getName() {
                return "onPollsSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(PollsPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onPollsSuccess(Lcom/jalralio/domain/entities/PollListWrapper;)V";
            }

            /** The Function1 entry point: the value is a PollListWrapper. */
            @Override
            public Object invoke(Object value) {
                return invoke((PollListWrapper) value);
            }

            public Unit invoke(@NotNull PollListWrapper p1) {
                if(p1 == null) throw new IllegalArgumentException("");
                else {
                    PollsPresenter presenter = (PollsPresenter)this.receiver;
                    if(presenter.getModel().isFinished) {
                        presenter.getModel().polls.clear();
                    }

                    PagedPollState state = presenter.getModel();
                    state.metaData = p1.getMeta();
                    state.polls.addAll(p1.getPolls());
                    // An empty list that is not on the last page requests the next page at once
                    // and repeats until polls arrive or isLastPage holds; for example, empty pages
                    // 1 and 2 followed by polls on page 3 make three requests.
                    if(presenter.getModel().polls.isEmpty() && !presenter.getModel().isLastPage()) {
                        presenter.loadPolls();
                    } else if(presenter.getModel().polls.isEmpty() && presenter.getModel().isLastPage()) {
                        FeedbackView view = (FeedbackView)presenter.mvpView;
                        if(view != null) {
                            view.showEmptyState();
                        }

                        view = (FeedbackView)presenter.mvpView;
                        if(view != null) {
                            view.hideLoading();
                        }
                    } else {
                        // Otherwise show the list and hide both the loading and empty states; each
                        // view call re-reads mvpView and is skipped when it is null.
                        FeedbackView view = (FeedbackView)presenter.mvpView;
                        if(view != null) {
                            view.showPolls();
                        }

                        view = (FeedbackView)presenter.mvpView;
                        if(view != null) {
                            view.hideLoading();
                        }

                        view = (FeedbackView)presenter.mvpView;
                        if(view != null) {
                            view.hideEmptyState();
                        }
                    }

                }
                return Unit.INSTANCE;
            }
        }

        PollsSuccessHandler successHandler = new PollsSuccessHandler(this);
        FunctionConsumer successConsumer = new FunctionConsumer(successHandler);

        // On error, the empty state is shown only if nothing has been loaded yet, loading is
        // hidden either way, and currentPage is rolled back.
        final class PollsFailureHandler extends FunctionReference implements Function1 {
            PollsFailureHandler(PollsPresenter receiver) {
                super(1, receiver);
            }

            @Override
            public final String getName() {
                return "onPollsFailure";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(PollsPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onPollsFailure(Ljava/lang/Throwable;)V";
            }

            /** The Function1 entry point: the value is a Throwable. */
            @Override
            public Object invoke(Object value) {
                return invoke((Throwable) value);
            }

            public Unit invoke(@NotNull Throwable p1) {
                if(p1 == null) throw new IllegalArgumentException("");
                else {
                    PollsPresenter presenter = (PollsPresenter)this.receiver;
                    if(presenter.getModel().polls.isEmpty()) {
                        FeedbackView view = (FeedbackView)presenter.mvpView;
                        if(view != null) {
                            view.showEmptyState();
                        }
                    }

                    FeedbackView view = (FeedbackView)presenter.mvpView;
                    if(view != null) {
                        view.hideLoading();
                    }

                    // For example, currentPage 2 became 3 in loadPolls; the request failed, so it
                    // returns to 2.
                    --presenter.getModel().currentPage;
                }
                return Unit.INSTANCE;
            }
        }

        PollsFailureHandler failureHandler = new PollsFailureHandler(this);
        // Passing an error consumer keeps a failed Single from reaching RxJava's global error
        // handler.
        this.pollsDisposable = single.subscribe(successConsumer, new FunctionConsumer(failureHandler));
    }

    @NotNull
    public final String adSlugFor(int position) {
        // Position 0 maps to query, filled by the first ad callback; any other position maps to
        // lastQuery, filled by the second.
        return position == 0? this.getModel().query : this.getModel().lastQuery;
    }

    public static final void saveUserIdAndRefresh(PollsPresenter presenter, String userId) {
        // The literal text "null" is stored as an empty id and any other value is stored as given;
        // polls are loaded afterwards in both cases.
        if(Intrinsics.areEqual(userId, "null")) {
            presenter.userInfoProvider.setUserId("");
        } else {
            presenter.userInfoProvider.setUserId(userId);
        }

        presenter.loadPolls();
    }

    @Override
    public void attach(@NotNull FeedbackView view, @NotNull PagedPollState model) {
        if(view == null) throw new IllegalArgumentException("");
        else if(model == null) throw new IllegalArgumentException("presentationModel");
        super.attach(view, model);
        // Fetching happens only when the model holds no polls, so re-attaching with a populated
        // model reuses it without new requests.
        if(model.polls.isEmpty()) {
            if(this.configProvider.isAdEnabled()) {
                // The ad fetches run only when ads are enabled; true selects the first ad string
                // and false the second, and their Disposables are not stored, so onDetach does not
                // cancel them.
                Single ad1 = (Single)this.useCaseFactory.storyTypeUseCase("polls", true).provide();
                ad1.subscribe(new FunctionConsumer(new Ad1FetchSuccessCallback(this)), new FunctionConsumer(new AdFetchFailureCallback(this)));
                Single ad2 = (Single)this.useCaseFactory.storyTypeUseCase("polls", false).provide();
                ad2.subscribe(new FunctionConsumer(new Ad2FetchSuccessCallback(this)), new FunctionConsumer(new AdFetchFailureRetryCallback(this)));
            }

            UseCaseFactory factory = this.useCaseFactory;
            String userId = String.valueOf(this.userInfoProvider.getTimestamp());
            if(userId == null) throw new IllegalArgumentException("userId");
            // Both success and failure of this fetch end in loadPolls, so polls load even without
            // a user id.
            Single single = (Single)new FetchUserIdUseCase(factory.rxTransformerProvider, factory.databaseEntityGateway, userId).provide();
            single.subscribe(new FunctionConsumer(new FetchSuccessCallback(this)), new FunctionConsumer(new FetchFailureCallback(this)));
        }
    }

    public final int pollCount() {
        int count = 0;
        // Any exception while reading the list yields 0 instead of propagating.
        try {
            count = this.getModel().polls.size();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * Finds the poll with pollId, sums its options' vote counts and returns the chosen option's
     * share in percent. For example, counts 1 and 3 with optionIndex 1 give 3 / 4 * 100 = 75.
     * All-zero counts give 0/0, which is NaN in float.
     */
    public final float percentageFor(int pollId, int optionIndex) {
        PagedPollState state = this.getModel();
        List<Poll> polls = state.polls;
        Iterator<Poll> iterator = polls.iterator();
        Poll match = null;
        while(iterator.hasNext()) {
            Poll poll = iterator.next();
            if(poll.getPollId() == pollId) {
                match = poll;
                break;
            }
        }

        // If no poll matched, match is null and indexOf usually gives -1, so the get below throws.
        int index = polls.indexOf(match);
        Iterator<PollOptions> options = state.polls.get(index).getPollOptions().iterator();
        float total = 0.0F;
        while(options.hasNext()) {
            total += (float)options.next().getVoteCount();
        }

        return ((PollOptions)state.polls.get(index).getPollOptions().get(optionIndex)).getVoteCount() / total * 100;
    }

    public final int pollIdAt(int index) {
        Integer value = this.getModel().filters.get(index);
        // A null entry yields 0 rather than a NullPointerException on unboxing.
        return value != null? value.intValue() : 0;
    }

    /** The presentation model (PagedPollState). */
    public final PagedPollState getModel() {
        return getPresentationModel();
    }

    /**
     * Static accessor used by the callback classes; it gives the same model as getModel.
     */
    public static final PagedPollState getPresentationModel(PollsPresenter presenter) {
        return (PagedPollState)presenter.getModel();
    }

    @Override
    public void onDetach() {
        // Everything runs inside one try, so an exception at any step is printed and the later
        // steps are skipped; because polls are cleared, the next attach finds an empty model and
        // fetches again.
        try {
            Disposable disposable = this.fetchDisposable;
            if(disposable != null) {
                disposable.dispose();
            }

            disposable = this.retryDisposable;
            if(disposable != null) {
                disposable.dispose();
            }

            PagedPollState state = this.getModel();
            state.metaData = null;
            state.polls.clear();

            disposable = this.ad2Disposable;
            if(disposable != null) {
                disposable.dispose();
            }

            disposable = this.pollsDisposable;
            if(disposable != null) {
                disposable.dispose();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public PollsPresenter(@NotNull UseCaseFactory useCaseFactory, @NotNull UserSessionStore userInfoProvider, @NotNull ConfigProvider configProvider) {
        // Each dependency is checked for null in turn, and the first null one is named in the
        // exception.
        if(useCaseFactory == null) throw new IllegalArgumentException("useCaseFactory");
        else if(userInfoProvider == null) throw new IllegalArgumentException("userInfoProvider");
        else if(configProvider == null) throw new IllegalArgumentException("configProvider");
        else {
            this.useCaseFactory = useCaseFactory;
            this.userInfoProvider = userInfoProvider;
            this.configProvider = configProvider;
        }
    }
}
