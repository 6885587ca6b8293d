package app.home.presenter;

import app.feed.view.FeedView;

/**
 * Failure callback for the lounge fetch. Stories are left as they were, but the lounge view is
 * still refreshed.
 */
public final class OnLoungeFailure extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    public OnLoungeFailure(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String c() {
        return "onLoungeFailure";
    }

    public final v.o.c d() {
        return v.m.b.j.a(HomeFeedPresenter.class);
    }

    public final String e() {
        return "onLoungeFailure(Ljava/lang/Throwable;)V";
    }

    public final Object a(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.b_3;
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateLounge();
        }
        return v.k.a;
    }
}
