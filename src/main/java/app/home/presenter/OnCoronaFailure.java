package app.home.presenter;

import app.feed.view.FeedView;

/**
 * Failure callback for the corona fetch. State is left as it was, but the view is still refreshed.
 */
public final class OnCoronaFailure extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    public OnCoronaFailure(HomeFeedPresenter homeFeedPresenter) {
        super(1, homeFeedPresenter);
    }

    public final String c() {
        return "onCoronaFailure";
    }

    public final v.o.c d() {
        return v.m.b.j.a(HomeFeedPresenter.class);
    }

    public final String e() {
        return "onCoronaFailure(Ljava/lang/Throwable;)V";
    }

    public final Object a(Object obj) {
        HomeFeedPresenter receiver = (HomeFeedPresenter) this.b_3;
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        FeedView feedView = (FeedView) receiver.mvpView;
        if (feedView != null) {
            feedView.updateCorona();
        }
        return v.k.a;
    }
}
