package app.story.presenter;

import app.story.view.ArticleView;

/**
 * Bound to ArticlePresenter as the story-fetch error callback; any failure shows the error state
 * on the view.
 */
public final class ArticleFetchFailureFn extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            ArticleView articleView = (ArticleView) ((ArticlePresenter) this.b_3).mvpView;
            // If no view is attached (mvpView null) the error is not shown and is not kept for
            // later.
            if (articleView != null) {
                articleView.showError();
            }
            return v.k.a;
        }
        // A null error is rejected; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public ArticleFetchFailureFn(ArticlePresenter articlePresenter) {
        super(1, articlePresenter);
    }

    @Override
    public final String c() {
        return "onFetchStoryFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(ArticlePresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}
