package app.presenter.story;

import app.support.Logger;
import app.usecases.UseCaseFactory;
import app.usecase.breakingnews.FetchBreakingNewsUseCase;
import app.mvp.base.MvpPresenter;
import app.model.news.BreakingNewsState;
import app.core.presentation.view.news.BreakingNewsView;

/**
 * Presenter for the breaking news view. The feed is requested at most once per state object,
 * guarded by isLoaded.
 */
public final class BreakingNewsPresenter extends MvpPresenter<BreakingNewsView, BreakingNewsState> {
    public t.c.v.b subscription;
    public t.c.v.b pendingSubscription;
    public final UseCaseFactory useCaseFactory;

    public BreakingNewsPresenter(UseCaseFactory useCaseFactory) {
        if (useCaseFactory != null) {
            this.useCaseFactory = useCaseFactory;
        } else {
            v.m.b.g.a("useCaseFactory");
            throw null;
        }
    }

    @Override
    public void attach(BreakingNewsView breakingNewsView, BreakingNewsState breakingNewsState) {
        BreakingNewsView view = breakingNewsView;
        BreakingNewsState state = breakingNewsState;
        if (view == null) {
            v.m.b.g.a("mvpView");
            throw null;
        } else if (state != null) {
            super.attach(view, state);
            // isLoaded is set only after the subscribe call returns. An attach with an already
            // loaded state starts nothing.
            if (!state.isLoaded) {
                Logger.INSTANCE.log("Breaking===> Api call started");
                UseCaseFactory factory = this.useCaseFactory;
                t.c.g flowable = (t.c.g) new FetchBreakingNewsUseCase(factory.rxTransformerProvider, factory.databaseEntityGateway).provide();
                ErrorConsumer onNext = new ErrorConsumer(new BreakingNewsSuccessFunction(this));
                ErrorConsumer onError = new ErrorConsumer(new BreakingNewsFailureFunction(this));
                if (flowable == null) {
                    throw null;
                }
                // Subscribe with the two handlers, an empty completion action and an unbounded request
                t.c.x.a_2 onComplete = t.c.y.b.a_2.b;
                t.c.y.e.b.f onSubscribe = t.c.y.e.b.f.INSTANCE;
                t.c.y.b.b.a(onNext, "onNext is null");
                t.c.y.b.b.a(onError, "onError is null");
                t.c.y.b.b.a(onComplete, "onComplete is null");
                t.c.y.b.b.a(onSubscribe, "onSubscribe is null");
                t.c.y.h.c subscriber = new t.c.y.h.c<>(onNext, onError, onComplete, onSubscribe);
                flowable.a(subscriber);
                // The subscriber itself is kept as the handle for this stream.
                this.subscription = subscriber;
                state.isLoaded = true;
            }
        } else {
            v.m.b.g.a("presentationModel");
            throw null;
        }
    }

    /**
     * Disposes pendingSubscription if it is set. Any exception from disposing is swallowed, so
     * detaching never throws.
     */
    @Override
    public void onDetach() {
        try {
            t.c.v.b pending = this.pendingSubscription;
            if (pending != null) {
                pending.b();
            }
        } catch (Exception ignored) {
        }
    }
}
