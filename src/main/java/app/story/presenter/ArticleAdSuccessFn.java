package app.story.presenter;

import app.story.view.ArticleView;

/**
 * Bound to ArticlePresenter; passes a fetched ad string to the article view.
 */
public final class ArticleAdSuccessFn extends v.m.b.f implements v.m.a.l<String, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        String str = (String) value;
        if (str != null) {
            ArticleView articleView = (ArticleView) ((ArticlePresenter) this.b_3).mvpView;
            // If mvpView is null the ad is dropped silently, and the callback still completes
            // normally.
            if (articleView != null) {
                articleView.showAd(str);
            }
            return v.k.a;
        }
        // A null ad string never reaches the view; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public ArticleAdSuccessFn(ArticlePresenter articlePresenter) {
        super(1, articlePresenter);
    }

    @Override
    public final String c() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(ArticlePresenter.class);
    }

    @Override
    public final String e() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }
}
