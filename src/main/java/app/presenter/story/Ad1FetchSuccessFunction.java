/*
 * Sends a fetched ad string to the top ad slot of the bound VideoDetailPresenter's view. invoke
 * casts the argument to String, rejects null and calls AdView.loadTopAd on the presenter's current
 * mvpView. getName, getOwner and getSignature make Kotlin reflection see the callback as that
 * presenter's onAd1FetchSuccess(String) function.
 */
package app.presenter.story;

import app.core.presentation.view.news.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad1FetchSuccessFunction extends FunctionReference implements Function1 {
    public Ad1FetchSuccessFunction(VideoDetailPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The view is cast to AdView, so a view of another type throws ClassCastException. A null
        // mvpView drops the string and Unit is still returned.
        AdView adView = (AdView) ((VideoDetailPresenter) this.receiver).mvpView;
        if (adView != null) {
            adView.loadTopAd(p1);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }
}
