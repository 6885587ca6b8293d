/*
 * Failure callback bound to an EpisodePresenter. It steps the state's page counter back by one and
 * does nothing else: the view is not told, and the Throwable is only null-checked.
 */
package app.shows.presenter;

import app.state.channel.ChannelState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ShowsMetaFailureFunction extends FunctionReference implements Function1 {

    public ShowsMetaFailureFunction(EpisodePresenter episodePresenter) {
        super(1, episodePresenter);
    }

    @Override
    public final String getName() {
        return "onShowsFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EpisodePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onShowsFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Unit invoke(Object thObject) {
        Throwable th = (Throwable) thObject;
        Intrinsics.checkParameterIsNotNull(th, "p1");
        EpisodePresenter episodePresenter = (EpisodePresenter) this.receiver;
        ChannelState channelState = (ChannelState) episodePresenter.getPresentationModel();
        // Plain decrement on the shared ChannelState; for example, page 3 becomes 2. This is the
        // same state object that ShowsFetchSuccessFunction fills.
        channelState.page--;
        return Unit.INSTANCE;
    }
}
