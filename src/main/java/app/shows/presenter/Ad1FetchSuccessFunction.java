/*
 * Success callback for HeroShowsPresenter's first ad request. It stores the received string in the
 * presentation model's name field, which getAdId returns for position 0. It asks the view to
 * redraw row 0 once the shows list exists.
 */
package app.shows.presenter;

import app.state.channel.ChannelListState;
import app.mvp.view.shows.HeroView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad1FetchSuccessFunction extends FunctionReference implements Function1 {

    public Ad1FetchSuccessFunction(HeroShowsPresenter heroShowsPresenter) {
        super(1, heroShowsPresenter);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HeroShowsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Unit invoke(Object strObject) {
        String str = (String) strObject;
        Intrinsics.checkParameterIsNotNull(str, "p1");
        // receiver is the presenter passed to the constructor, which super(1, ...) binds as the
        // target of this one-argument function.
        HeroShowsPresenter heroShowsPresenter = (HeroShowsPresenter) this.receiver;
        ((ChannelListState) heroShowsPresenter.getPresentationModel()).name = str;
        // Before channelWrapper is set, getItemCount reports 0 rows, so nothing is redrawn here.
        // The stored name is read later, when the shows load and the whole list is notified.
        if (((ChannelListState) heroShowsPresenter.getPresentationModel()).channelWrapper != null) {
            HeroView mvpView = heroShowsPresenter.mvpView;
            if (mvpView != null) {
                mvpView.refreshItem(0);
            }
        }
        return Unit.INSTANCE;
    }
}
