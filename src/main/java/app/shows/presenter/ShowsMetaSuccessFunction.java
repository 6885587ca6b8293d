/*
 * Success callback bound to an EpisodePresenter for a shows-with-metadata result. It replaces the
 * state's metaData with the received one, appends the received shows to the existing list and asks
 * the view to release images.
 */
package app.shows.presenter;

import app.state.channel.ChannelState;
import app.view.shows.ShowsView;
import com.jalralio.domain.entities.ShowsMetaWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ShowsMetaSuccessFunction extends FunctionReference implements Function1 {

    public ShowsMetaSuccessFunction(EpisodePresenter episodePresenter) {
        super(1, episodePresenter);
    }

    @Override
    public final String getName() {
        return "onShowsFetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EpisodePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onShowsFetchSuccess(Lcom/jalralio/domain/entities/ShowsMetaWrapper;)V";
    }

    @Override
    public Unit invoke(Object showsMetaWrapperObject) {
        ShowsMetaWrapper showsMetaWrapper = (ShowsMetaWrapper) showsMetaWrapperObject;
        Intrinsics.checkParameterIsNotNull(showsMetaWrapper, "p1");
        EpisodePresenter episodePresenter = (EpisodePresenter) this.receiver;
        ((ChannelState) episodePresenter.getPresentationModel()).metaData = showsMetaWrapper.getMetaData();
        ((ChannelState) episodePresenter.getPresentationModel()).shows.addAll(showsMetaWrapper.getShows());
        // Unlike ShowsFetchSuccessFunction, this leaves the loader, error and header alone.
        // releaseImages is skipped when no view is set.
        ShowsView mvpView = episodePresenter.mvpView;
        if (mvpView != null) {
            mvpView.releaseImages();
        }
        return Unit.INSTANCE;
    }
}
