/*
 * Error callback bound to a HomeFeedPresenter. It leaves HomeState untouched and asks an attached
 * view to run updateCorona, so the view redraws with whatever coronaWidget the state already
 * holds.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.feed.view.FeedView;

public final class OnCoronaFailure extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public OnCoronaFailure(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String getName() {
        return "onCoronaFailure";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    public final String getSignature() {
        return "onCoronaFailure(Ljava/lang/Throwable;)V";
    }

    public final Object invoke(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.receiver;
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateCorona();
        }
        return Unit.INSTANCE;
    }
}
