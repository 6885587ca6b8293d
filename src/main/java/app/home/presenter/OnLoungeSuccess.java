package app.home.presenter;

import app.feed.view.FeedView;
import app.model.menu.HomeState;
import com.jalralio.domain.entities.ChannelWrapper;

/**
 * Success callback that appends the lounge stories to the home state and refreshes the lounge
 * view.
 */
public final class OnLoungeSuccess extends v.m.b.f implements v.m.a.l<ChannelWrapper, v.k> {
    public OnLoungeSuccess(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String c() {
        return "onLoungeSuccess";
    }

    public final v.o.c d() {
        return v.m.b.j.a(HomeFeedPresenter.class);
    }

    public final String e() {
        return "onLoungeSuccess(Lcom/jalralio/domain/entities/ChannelWrapper;)V";
    }

    public final Object a(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.b_3;
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        ((HomeState) receiver.getPresentationModel()).storyCards.addAll(((ChannelWrapper) obj).getStories());
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateLounge();
        }
        return v.k.a;
    }
}
