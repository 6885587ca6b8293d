/*
 * Success callback bound to a HomeFeedPresenter. It appends the received channel's stories to
 * HomeState.storyCards and then asks an attached view to run updateLounge.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.feed.view.FeedView;
import app.model.menu.HomeState;
import com.jalralio.domain.entities.ChannelWrapper;

public final class OnLoungeSuccess extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public OnLoungeSuccess(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String getName() {
        return "onLoungeSuccess";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    public final String getSignature() {
        return "onLoungeSuccess(Lcom/jalralio/domain/entities/ChannelWrapper;)V";
    }

    public final Object invoke(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.receiver;
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        ((HomeState) receiver.getPresentationModel()).storyCards.addAll(((ChannelWrapper) obj).getStories());
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateLounge();
        }
        return Unit.INSTANCE;
    }
}
