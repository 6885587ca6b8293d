package app.home.presenter;

import app.debate.view.DebateView;
import app.mvp.base.MvpPresenter;
import app.state.channel.DebateState;
import app.support.ConfigProvider;
import app.usecase.debate.FetchPreviousDebatesUseCase;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.DebateMetaWrapper;
import com.jalralio.domain.entities.MetaData;

/**
 * Presenter for the debate list: pages debates in sets of ten, loads two ad strings and keeps all
 * of it in DebateState.
 */
public final class DebatePresenter extends MvpPresenter<DebateView, DebateState> {
    /**
     * Kept so onDetach can reach both ad requests; the debate page request is not stored.
     */
    public t.c.v.b ad1Subscription;
    public t.c.v.b ad2Subscription;
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;

    public DebatePresenter(UseCaseFactory useCaseFactory2, ConfigProvider configProvider2) {
        if (useCaseFactory2 == null) {
            v.m.b.g.a("useCaseFactory");
            throw null;
        } else if (configProvider2 != null) {
            this.useCaseFactory = useCaseFactory2;
            this.configProvider = configProvider2;
        } else {
            v.m.b.g.a("configProvider");
            throw null;
        }
    }

    @Override
    public void attach(DebateView debateView, DebateState debateState) {
        if (debateView == null) {
            v.m.b.g.a("mvpView");
            throw null;
        } else if (debateState != null) {
            super.attach(debateView, debateState);
            // The indicator shows only while hasMore is false, which is then set true; hasMore is
            // not cleared here.
            if (!debateState.hasMore) {
                debateView.showLoadingIndicator();
                debateState.hasMore = true;
            }
            // State that already holds items is shown as is; ads and debates load only when the
            // list is empty.
            if (debateState.items.isEmpty()) {
                // Ads are skipped when the slug is empty or ads are off; debates still load.
                if (!v.m.b.g.a((Object) debateState.slug, (Object) "") && this.configProvider.isAdEnabled()) {
                    // mask 4: the last boolean argument takes its default value
                    t.c.p singleObservable2 = (t.c.p) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((DebateState) getPresentationModel()).slug, true, false, 4).provide();
                    OnAd1FetchSuccess onAd1FetchSuccess = new OnAd1FetchSuccess(this);
                    ReactiveConsumer success = new ReactiveConsumer(onAd1FetchSuccess);
                    OnAd1FetchFailure onAd1FetchFailure = new OnAd1FetchFailure(this);
                    this.ad1Subscription = singleObservable2.a(success, new ReactiveConsumer(onAd1FetchFailure));
                    // Same slug as the first request, with the second argument false instead of
                    // true.
                    t.c.p singleObservable3 = (t.c.p) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, ((DebateState) getPresentationModel()).slug, false, false, 4).provide();
                    OnAd2FetchSuccess onAd2FetchSuccess = new OnAd2FetchSuccess(this);
                    ReactiveConsumer success2 = new ReactiveConsumer(onAd2FetchSuccess);
                    OnAd2FetchFailure onAd2FetchFailure = new OnAd2FetchFailure(this);
                    this.ad2Subscription = singleObservable3.a(success2, new ReactiveConsumer(onAd2FetchFailure));
                }
                loadDebates();
            }
        } else {
            v.m.b.g.a("presentationModel");
            throw null;
        }
    }

    /**
     * Index 0 gives the description and any other index gives the subtitle; both stay null until
     * their fetch succeeds.
     */
    public final String getAdUnitId(int index) {
        if (index == 0) {
            return ((DebateState) getPresentationModel()).description;
        }
        return ((DebateState) getPresentationModel()).subtitle;
    }

    public final void loadDebates() {
        // The page is raised before the request. From page 0 this asks for page 1, and the failure
        // handler lowers it back.
        int page = ++((DebateState) getPresentationModel()).page;
        t.c.p singleObservable2 = (t.c.p) new FetchPreviousDebatesUseCase(this.useCaseFactory.schedulers, this.useCaseFactory.debateRepository, 10, page).provide();
        DebateSuccessHandler debateSuccessHandler = new DebateSuccessHandler(this);
        ReactiveConsumer success = new ReactiveConsumer(debateSuccessHandler);
        DebateFailureHandler debateFailureHandler = new DebateFailureHandler(this);
        singleObservable2.a(success, new ReactiveConsumer(debateFailureHandler));
    }

    /**
     * Appends one page of debates and replaces metaData with that page's meta, so isLastPage
     * follows the latest page.
     */
    final class DebateSuccessHandler extends v.m.b.f implements v.m.a.l<DebateMetaWrapper, v.k> {
        public DebateSuccessHandler(DebatePresenter debatePresenter) {
            super(1, debatePresenter);
        }

        public final String c() {
            return "onDebateFetchSuccess";
        }

        public final v.o.c d() {
            return v.m.b.j.a(DebatePresenter.class);
        }

        public final String e() {
            return "onDebateFetchSuccess(Lcom/jalralio/domain/entities/DebateMetaWrapper;)V";
        }

        public final Object a(Object obj) {
            DebatePresenter receiver = (DebatePresenter) this.b_3;
            if (obj == null) {
                v.m.b.g.a("p1");
                throw null;
            }
            DebateState debateState = (DebateState) receiver.getPresentationModel();
            debateState.items.addAll(((DebateMetaWrapper) obj).getTheDebates());
            debateState.metaData = ((DebateMetaWrapper) obj).getMeta();
            DebateView debateView = (DebateView) receiver.mvpView;
            if (debateView != null) {
                // Inserted rows are announced first, then the loading indicator is hidden.
                debateView.notifyDebatesInserted();
            }
            DebateView debateView2 = (DebateView) receiver.mvpView;
            if (debateView2 != null) {
                debateView2.hideLoadingIndicator();
            }
            return v.k.a;
        }
    }

    /**
     * Undoes the page increment so the next load asks for the same page again.
     */
    final class DebateFailureHandler extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
        public DebateFailureHandler(DebatePresenter debatePresenter) {
            super(1, debatePresenter);
        }

        public final String c() {
            return "onDebateFetchFailure";
        }

        public final v.o.c d() {
            return v.m.b.j.a(DebatePresenter.class);
        }

        public final String e() {
            return "onDebateFetchFailure(Ljava/lang/Throwable;)V";
        }

        public final Object a(Object obj) {
            DebatePresenter receiver = (DebatePresenter) this.b_3;
            if (obj == null) {
                v.m.b.g.a("p1");
                throw null;
            }
            ((DebateState) receiver.getPresentationModel()).page--;
            // The empty state shows only when no page has loaded; a later page failing keeps the
            // list.
            if (((DebateState) receiver.getPresentationModel()).items.isEmpty()) {
                DebateView debateView = (DebateView) receiver.mvpView;
                if (debateView != null) {
                    debateView.showEmptyState();
                }
            }
            return v.k.a;
        }
    }

    /**
     * At most three: 2 items give 2 and 7 items give 3. Any exception gives 0.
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
     * Item count minus two, so 5 items give 3. Any exception gives 0.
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
     * False until a page's meta arrives, and again after onDetach clears it.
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
            t.c.v.b bVar = this.ad1Subscription;
            if (bVar != null) {
                bVar.b();
            }
            t.c.v.b bVar2 = this.ad2Subscription;
            if (bVar2 != null) {
                bVar2.b();
            }
        } catch (Exception exc) {
            // Errors are printed and not rethrown, so detach always completes.
            exc.printStackTrace();
        }
    }

    /**
     * The position must be a valid item index. The title is "Debate-" plus the hashtag. The result
     * is null when no view is attached.
     */
    public final v.k openDebate(int currentPosition) {
        DebateView debateView = (DebateView) this.mvpView;
        if (debateView != null) {
            return debateView.openDebateScreen(String.valueOf(((DebateState) getPresentationModel()).items.get(currentPosition).getDebateId()), new StringBuilder().append("Debate-").append(((DebateState) getPresentationModel()).items.get(currentPosition).getHashTag()).toString(), ((DebateState) getPresentationModel()).items.get(currentPosition).getUrl());
        }
        return null;
    }

    /**
     * A position with no entry in countsByKey gives 0.
     */
    public final int getPositionValue(int position) {
        Integer num = ((DebateState) getPresentationModel()).countsByKey.get(position);
        return num != null ? num.intValue() : 0;
    }
}
