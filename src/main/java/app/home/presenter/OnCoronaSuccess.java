package app.home.presenter;

import app.feed.view.FeedView;
import app.model.menu.HomeState;
import app.stories.StoryRedirectSingle;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.CoronaWidget;

/**
 * Success callback bound to a HomeFeedPresenter: stores the corona widget, starts the live blog
 * story fetch and refreshes the view.
 */
public final class OnCoronaSuccess extends v.m.b.f implements v.m.a.l<CoronaWidget, v.k> {
    public OnCoronaSuccess(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String c() {
        return "onCoronaSuccess";
    }

    public final v.o.c d() {
        return v.m.b.j.a(HomeFeedPresenter.class);
    }

    public final String e() {
        return "onCoronaSuccess(Lcom/jalralio/domain/entities/CoronaWidget;)V";
    }

    public final Object a(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.b_3;
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        ((HomeState) receiver.getPresentationModel()).coronaWidget = (CoronaWidget) obj;
        String liveBlogSlug = ((CoronaWidget) obj).getLive_blog_slug();
        UseCaseFactory useCaseFactory = receiver.useCaseFactory;
        // The story endpoint is the live blog slug without its ".html" suffix
        String endPoint = v.q.h.a(liveBlogSlug, ".html", "", false, 4);
        ((t.c.p) new StoryRedirectSingle(useCaseFactory.schedulers, useCaseFactory.storyRepository, endPoint).provide())
                .a(new CoronaStoryConsumer(receiver), CoronaStoryErrorConsumer.INSTANCE);
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateCorona();
        }
        return v.k.a;
    }
}
