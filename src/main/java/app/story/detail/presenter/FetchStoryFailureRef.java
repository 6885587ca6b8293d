package app.story.detail.presenter;

import app.view.detail.GalleryDetailView;

/**
 * Handles a failed story load by showing the view's error state. The throwable is neither logged
 * nor kept, and a null throwable ends in an exception.
 */
public final class FetchStoryFailureRef extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    public FetchStoryFailureRef(StoryDetailPresenter storyDetailPresenter) {
        super(1, storyDetailPresenter);
    }

    @Override
    public final String c() {
        return "onFetchStoryFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object a(Object o) {
        if ((Throwable) o == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        GalleryDetailView galleryDetailView = (GalleryDetailView) ((StoryDetailPresenter) this.b_3).mvpView;
        if (galleryDetailView != null) {
            galleryDetailView.showError();
        }
        return v.k.a;
    }
}
