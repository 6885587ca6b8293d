/*
 * Presents a paged list of debates kept in a DebateState that the view reads from. On attach, when
 * the state holds no items, it may start two ad-related fetches and always requests the next page
 * of debates. The results come back through function-reference handlers that write into the same
 * presentation model and then notify the view when one is attached. The page counter is raised
 * before each debate request and lowered again on failure. onDetach empties the items and metaData
 * and disposes the two ad subscriptions, so a later attach with this state starts fetching again.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.debate.view.DebateView;
import app.mvp.base.MvpPresenter;
import app.state.channel.DebateState;
import app.support.ConfigProvider;
import app.usecase.debate.FetchPreviousDebatesUseCase;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.DebateMetaWrapper;
import com.jalralio.domain.entities.MetaData;

public final class DebatePresenter extends MvpPresenter<DebateView, DebateState> {
    /**
     * Handle for the first ad-related fetch; it stays null until attach starts that fetch, and
     * onDetach disposes it.
     */
    public io.reactivex.disposables.Disposable ad1Subscription;
    /**
     * Handle for the second ad-related fetch; it is disposed alongside ad1Subscription in
     * onDetach.
     */
    public io.reactivex.disposables.Disposable ad2Subscription;
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;

    /**
     * Both arguments are required; checkNotNullParameter throws for a null argument and puts the
     * given parameter name in the message.
     */
    public DebatePresenter(UseCaseFactory useCaseFactory2, ConfigProvider configProvider2) {
        if (useCaseFactory2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory2, "useCaseFactory");
            throw null;
        } else if (configProvider2 != null) {
            this.useCaseFactory = useCaseFactory2;
            this.configProvider = configProvider2;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider2, "configProvider");
            throw null;
        }
    }

    @Override
    public void attach(DebateView debateView, DebateState debateState) {
        if (debateView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debateView, "mvpView");
            throw null;
        } else if (debateState != null) {
            super.attach(debateView, debateState);
            // The loading indicator is shown only while hasMore is false, and setting the flag
            // afterwards keeps a later attach with the same state from showing it again.
            if (!debateState.hasMore) {
                debateView.showLoadingIndicator();
                debateState.hasMore = true;
            }
            // Fetching happens only when the list is empty, so re-attaching with a populated state
            // reuses its items without any request.
            if (debateState.items.isEmpty()) {
                // Ads are requested only for a non-empty slug and only when the config enables
                // them; the debate load below runs in either case.
                if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) debateState.slug, (Object) "") && this.configProvider.isAdEnabled()) {
                    // mask 4: the last boolean argument takes its default value
                    io.reactivex.Single singleObservable2 = (io.reactivex.Single) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((DebateState) getPresentationModel()).slug, true, false, 4).provide();
                    OnAd1FetchSuccess onAd1FetchSuccess = new OnAd1FetchSuccess(this);
                    Function1Consumer success = new Function1Consumer(onAd1FetchSuccess);
                    OnAd1FetchFailure onAd1FetchFailure = new OnAd1FetchFailure(this);
                    this.ad1Subscription = singleObservable2.subscribe(success, new Function1Consumer(onAd1FetchFailure));
                    // The second request differs only in passing false, and its result goes to the
                    // state's subtitle through OnAd2FetchSuccess.
                    io.reactivex.Single singleObservable3 = (io.reactivex.Single) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((DebateState) getPresentationModel()).slug, false, false, 4).provide();
                    OnAd2FetchSuccess onAd2FetchSuccess = new OnAd2FetchSuccess(this);
                    Function1Consumer success2 = new Function1Consumer(onAd2FetchSuccess);
                    OnAd2FetchFailure onAd2FetchFailure = new OnAd2FetchFailure(this);
                    this.ad2Subscription = singleObservable3.subscribe(success2, new Function1Consumer(onAd2FetchFailure));
                }
                loadDebates();
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debateState, "presentationModel");
            throw null;
        }
    }

    /**
     * Index 0 reads description, filled by the first ad fetch; any other index reads subtitle,
     * filled by the second. Until a fetch succeeds, it returns whatever the state already held.
     */
    public final String getAdUnitId(int index) {
        if (index == 0) {
            return ((DebateState) getPresentationModel()).description;
        }
        return ((DebateState) getPresentationModel()).subtitle;
    }

    public final void loadDebates() {
        // The counter is pre-incremented, so a state at page 0 requests page 1.
        // DebateFailureHandler decrements it, so the next call retries the same page.
        int page = ++((DebateState) getPresentationModel()).page;
        // Each request asks for 10 debates, for the page computed above.
        io.reactivex.Single singleObservable2 = (io.reactivex.Single) new FetchPreviousDebatesUseCase(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.debateEntityGateway, 10, page).provide();
        DebateSuccessHandler debateSuccessHandler = new DebateSuccessHandler(this);
        Function1Consumer success = new Function1Consumer(debateSuccessHandler);
        DebateFailureHandler debateFailureHandler = new DebateFailureHandler(this);
        // No Disposable is kept for this request, so onDetach has nothing to cancel for it.
        singleObservable2.subscribe(success, new Function1Consumer(debateFailureHandler));
    }

    /**
     * Appends the fetched page to items and replaces metaData, which isLastPage reads. It notifies
     * the view of the insert and then hides the loader, skipping both when no view is attached.
     */
    final class DebateSuccessHandler extends FunctionReference implements Function1 {
        public DebateSuccessHandler(DebatePresenter debatePresenter) {
            super(1, debatePresenter);
        }

        public final String getName() {
            return "onDebateFetchSuccess";
        }

        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(DebatePresenter.class);
        }

        public final String getSignature() {
            return "onDebateFetchSuccess(Lcom/jalralio/domain/entities/DebateMetaWrapper;)V";
        }

        public final Object invoke(Object obj) {
            DebatePresenter receiver = (DebatePresenter) this.receiver;
            if (obj == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
                throw null;
            }
            DebateState debateState = (DebateState) receiver.getPresentationModel();
            debateState.items.addAll(((DebateMetaWrapper) obj).getTheDebates());
            debateState.metaData = ((DebateMetaWrapper) obj).getMeta();
            DebateView debateView = (DebateView) receiver.mvpView;
            if (debateView != null) {
                debateView.notifyDebatesInserted();
            }
            DebateView debateView2 = (DebateView) receiver.mvpView;
            if (debateView2 != null) {
                debateView2.hideLoadingIndicator();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Rolls back the page increment from loadDebates. The empty state is shown only when no page
     * has loaded yet; otherwise the list is left as it was.
     */
    final class DebateFailureHandler extends FunctionReference implements Function1 {
        public DebateFailureHandler(DebatePresenter debatePresenter) {
            super(1, debatePresenter);
        }

        public final String getName() {
            return "onDebateFetchFailure";
        }

        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(DebatePresenter.class);
        }

        public final String getSignature() {
            return "onDebateFetchFailure(Ljava/lang/Throwable;)V";
        }

        public final Object invoke(Object obj) {
            DebatePresenter receiver = (DebatePresenter) this.receiver;
            if (obj == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
                throw null;
            }
            ((DebateState) receiver.getPresentationModel()).page--;
            if (((DebateState) receiver.getPresentationModel()).items.isEmpty()) {
                DebateView debateView = (DebateView) receiver.mvpView;
                if (debateView != null) {
                    debateView.showEmptyState();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Caps the count at 3, so 5 items give 3, 2 items give 2 and 0 items give 0. Any exception
     * gives 0.
     */
    public final int getVisibleCount() {
        int currentCount;
        int count = 0;
        try {
            DebateState debateState = (DebateState) getPresentationModel();
            if (debateState.items.size() > 2) {
                currentCount = 3;
            } else {
                currentCount = debateState.items.size();
            }
            return currentCount;
        } catch (Exception e) {
            return count;
        }
    }

    /**
     * Returns the item count minus 2, with no clamping, so 5 items give 3. Any exception gives 0.
     */
    public final int getOverflowCount() {
        int count = 0;
        try {
            return ((DebateState) getPresentationModel()).items.size() - 2;
        } catch (Exception e) {
            return count;
        }
    }

    /**
     * Returns false until a successful page has set metaData, and again after onDetach clears it.
     */
    public final boolean isLastPage() {
        MetaData meta = ((DebateState) getPresentationModel()).metaData;
        if (meta != null) {
            return meta.getLastPage();
        }
        return false;
    }

    @Override
    public void onDetach() {
        try {
            DebateState debateState = (DebateState) getPresentationModel();
            debateState.items.clear();
            debateState.metaData = null;
            io.reactivex.disposables.Disposable bVar = this.ad1Subscription;
            if (bVar != null) {
                bVar.dispose();
            }
            io.reactivex.disposables.Disposable bVar2 = this.ad2Subscription;
            if (bVar2 != null) {
                bVar2.dispose();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The position must index into items. The view gets the debate id as a string, a title of
     * "Debate-" plus the hashtag (hashtag "x" gives "Debate-x") and the URL. It returns null when
     * no view is attached.
     */
    public final kotlin.Unit openDebate(int currentPosition) {
        DebateView debateView = (DebateView) this.mvpView;
        if (debateView != null) {
            return debateView.openDebateScreen(String.valueOf(((DebateState) getPresentationModel()).items.get(currentPosition).getDebateId()), new StringBuilder().append("Debate-").append(((DebateState) getPresentationModel()).items.get(currentPosition).getHashTag()).toString(), ((DebateState) getPresentationModel()).items.get(currentPosition).getUrl());
        }
        return null;
    }

    /**
     * Looks up countsByKey by position and returns 0 when there is no entry.
     */
    public final int getPositionValue(int position) {
        Integer num = ((DebateState) getPresentationModel()).countsByKey.get(position);
        return num != null ? num.intValue() : 0;
    }
}
