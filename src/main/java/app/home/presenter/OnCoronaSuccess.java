/*
 * Success callback bound to a HomeFeedPresenter. It stores the received widget in HomeState and
 * starts a story redirect lookup from the widget's live blog slug. It then asks the view to
 * refresh the widget without waiting for that lookup.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.feed.view.FeedView;
import app.model.menu.HomeState;
import app.stories.StoryRedirectSingle;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.CoronaWidget;

public final class OnCoronaSuccess extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public OnCoronaSuccess(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String getName() {
        return "onCoronaSuccess";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    public final String getSignature() {
        return "onCoronaSuccess(Lcom/jalralio/domain/entities/CoronaWidget;)V";
    }

    public final Object invoke(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.receiver;
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        ((HomeState) receiver.getPresentationModel()).coronaWidget = (CoronaWidget) obj;
        String liveBlogSlug = ((CoronaWidget) obj).getLive_blog_slug();
        UseCaseFactory useCaseFactory = receiver.useCaseFactory;
        // The story endpoint is the live blog slug without its ".html" suffix
        String endPoint = liveBlogSlug.replace(".html", "");
        // The redirect result goes to RedirectConsumer and any error to ErrorIgnoreConsumer. The
        // returned Disposable is not kept, so nothing here can cancel the lookup.
        new StoryRedirectSingle(useCaseFactory.rxTransformerProvider, useCaseFactory.storiesEntityGateway, endPoint).provide()
                .subscribe(new RedirectConsumer(receiver), ErrorIgnoreConsumer.INSTANCE);
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateCorona();
        }
        return Unit.INSTANCE;
    }
}
