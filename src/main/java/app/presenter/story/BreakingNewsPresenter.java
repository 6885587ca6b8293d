/*
 * Presents breaking news. On attach it starts one fetch of breaking news and routes each emission
 * and any error through handlers bound to this presenter. The state's isLoaded flag is set as soon
 * as the subscription starts, so later attaches with the same state do not fetch again. Detaching
 * disposes the handle kept in pendingSubscription and swallows any exception that raises.
 */
package app.presenter.story;

import app.support.Logger;
import app.usecases.UseCaseFactory;
import app.usecase.breakingnews.FetchBreakingNewsUseCase;
import app.mvp.base.MvpPresenter;
import app.model.news.BreakingNewsState;
import app.view.story.BreakingNewsView;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class BreakingNewsPresenter extends MvpPresenter<BreakingNewsView, BreakingNewsState> {
    /**
     * Handle returned by subscribing to the breaking-news fetch in attach.
     */
    public Disposable subscription;
    public Disposable pendingSubscription;
    public final UseCaseFactory useCaseFactory;

    public BreakingNewsPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void attach(BreakingNewsView breakingNewsView, BreakingNewsState breakingNewsState) {
        BreakingNewsView view = breakingNewsView;
        BreakingNewsState state = breakingNewsState;
        Intrinsics.checkNotNullParameter(view, "mvpView");
        // A null state falls to the else branch, where the not-null check throws.
        if (state != null) {
            super.attach(view, state);
            if (!state.isLoaded) {
                Logger.INSTANCE.log("Breaking===> Api call started");
                UseCaseFactory factory = this.useCaseFactory;
                Flowable flowable = (Flowable) new FetchBreakingNewsUseCase(factory.rxTransformerProvider, factory.databaseEntityGateway).provide();
                ErrorConsumer onNext = new ErrorConsumer(new BreakingNewsSuccessFunction(this));
                ErrorConsumer onError = new ErrorConsumer(new BreakingNewsFailureFunction(this));
                if (flowable == null) {
                    throw null;
                }
                // Subscribe with the two handlers, an empty completion action and an unbounded request
                // The subscriber itself is kept as the handle for this stream.
                this.subscription = flowable.subscribe(onNext, onError);
                // This is set when the subscription starts, not when data arrives, so a failed
                // fetch is not repeated by a later attach with this state.
                state.isLoaded = true;
            }
        } else {
            Intrinsics.checkNotNullParameter(state, "presentationModel");
        }
    }

    @Override
    public void onDetach() {
        try {
            Disposable pending = this.pendingSubscription;
            if (pending != null) {
                pending.dispose();
            }
        } catch (Exception ignored) {
        }
    }
}
