/*
 * Success callback for HeroShowsPresenter's second ad request. The received string goes into the
 * presentation model's description field, which getAdId returns for every position other than 0.
 */
package app.shows.presenter;

import app.state.channel.ChannelListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad2FetchSuccessFunction extends FunctionReference implements Function1 {

    public Ad2FetchSuccessFunction(HeroShowsPresenter heroShowsPresenter) {
        super(1, heroShowsPresenter);
    }

    @Override
    public final String getName() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HeroShowsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Unit invoke(Object strObject) {
        String str = (String) strObject;
        Intrinsics.checkParameterIsNotNull(str, "p1");
        HeroShowsPresenter heroShowsPresenter = (HeroShowsPresenter) this.receiver;
        ((ChannelListState) heroShowsPresenter.getPresentationModel()).description = str;
        return Unit.INSTANCE;
    }
}
