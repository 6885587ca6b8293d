/*
 * Success callback for EpisodePresenter's channel-and-shows request. It copies the channel into
 * the ChannelState and appends the received shows. It then tells the view to hide the error and
 * the loader, release images and show the channel name as header. Each view call is skipped when
 * no view is set, while the state update happens regardless.
 */
package app.shows.presenter;

import app.state.channel.ChannelState;
import app.view.shows.ShowsView;
import com.jalralio.domain.entities.Channel;
import com.jalralio.domain.entities.ShowsWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ShowsFetchSuccessFunction extends FunctionReference implements Function1 {

    public ShowsFetchSuccessFunction(EpisodePresenter episodePresenter) {
        super(1, episodePresenter);
    }

    @Override
    public final String getName() {
        return "onFetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(EpisodePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchSuccess(Lcom/jalralio/domain/entities/ShowsWrapper;)V";
    }

    @Override
    public Unit invoke(Object showsWrapperObject) {
        ShowsWrapper showsWrapper = (ShowsWrapper) showsWrapperObject;
        Intrinsics.checkParameterIsNotNull(showsWrapper, "p1");
        EpisodePresenter episodePresenter = (EpisodePresenter) this.receiver;
        ((ChannelState) episodePresenter.getPresentationModel()).channel = showsWrapper.getChannel();
        ((ChannelState) episodePresenter.getPresentationModel()).shows.addAll(showsWrapper.getShows());
        ShowsView mvpView = episodePresenter.mvpView;
        if (mvpView != null) {
            mvpView.hideError();
        }
        ShowsView mvpView2 = episodePresenter.mvpView;
        if (mvpView2 != null) {
            mvpView2.hideLoader();
        }
        ShowsView mvpView3 = episodePresenter.mvpView;
        if (mvpView3 != null) {
            mvpView3.releaseImages();
        }
        ShowsView mvpView4 = episodePresenter.mvpView;
        if (mvpView4 != null) {
            String name;
            // The header comes from the channel just stored. A null channel or a null name gives
            // an empty header; for example, a wrapper without a channel sets "".
            Channel channel = ((ChannelState) episodePresenter.getPresentationModel()).channel;
            if (channel == null || (name = channel.getName()) == null) {
                name = "";
            }
            mvpView4.setHeaderName(name);
        }
        return Unit.INSTANCE;
    }
}
