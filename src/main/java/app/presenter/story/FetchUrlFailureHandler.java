package app.presenter.story;

import app.core.presentation.view.news.AdView;

/**
 * Handler bound to a VideoDetailPresenter. It passes a failed video url fetch on to that
 * presenter's view.
 */
public final class FetchUrlFailureHandler extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override
    public final String c() {
        return "onFetchUrlFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(VideoDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchUrlFailure(Ljava/lang/Throwable;)V";
    }

    public FetchUrlFailureHandler(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    /**
     * A failure reaches the view only when a view is attached, and is dropped otherwise. A null
     * throwable ends in throw null.
     */
    @Override
    public v.k a(Throwable throwable) {
        if (throwable != null) {
            AdView adView = (AdView) ((VideoDetailPresenter) this.b_3).mvpView;
            if (adView != null) {
                adView.onVideoUrlFailure();
            }
            return v.k.a;
        }
        v.m.b.g.a("p1");
        throw null;
    }
}
