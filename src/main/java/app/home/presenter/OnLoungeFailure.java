/*
 * Error callback bound to a HomeFeedPresenter. It leaves storyCards as they are and asks an
 * attached view to run updateLounge, so the view redraws with the stories the state already holds.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.feed.view.FeedView;

public final class OnLoungeFailure extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public OnLoungeFailure(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String getName() {
        return "onLoungeFailure";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    public final String getSignature() {
        return "onLoungeFailure(Ljava/lang/Throwable;)V";
    }

    public final Object invoke(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.receiver;
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateLounge();
        }
        return Unit.INSTANCE;
    }
}
