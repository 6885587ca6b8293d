/*
 * Failure callback for EpisodePresenter's channel-and-shows request, given to ShowsFetchConsumer
 * as the error consumer. It hides the loader whenever a view is set, then shows the error only
 * when the state holds no shows. The Throwable itself is only null-checked.
 */
package app.shows.presenter;

import app.state.channel.ChannelState;
import app.view.shows.ShowsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ShowsFetchFailureFunction extends FunctionReference implements Function1 {

    public ShowsFetchFailureFunction(EpisodePresenter episodePresenter) {
        super(1, episodePresenter);
    }

    @Override
    public final String getName() {
        return "onFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EpisodePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Unit invoke(Object thObject) {
        Throwable th = (Throwable) thObject;
        Intrinsics.checkParameterIsNotNull(th, "p1");
        EpisodePresenter episodePresenter = (EpisodePresenter) this.receiver;
        ShowsView mvpView = episodePresenter.mvpView;
        if (mvpView != null) {
            mvpView.hideLoader();
        }
        // If shows are already in the list, they stay on screen without an error. An empty list
        // gets the error view, provided a view is set.
        if (((ChannelState) episodePresenter.getPresentationModel()).shows.isEmpty()) {
            ShowsView mvpView2 = episodePresenter.mvpView;
            if (mvpView2 != null) {
                mvpView2.showError();
            }
        }
        return Unit.INSTANCE;
    }
}
