package app.story.detail.presenter;

import app.view.detail.GalleryDetailView;

/**
 * Passes a fetched first-ad string to the attached gallery view. When no view is attached the ad
 * is dropped, because it is not stored in the model.
 */
public final class Ad1FetchSuccessRef extends v.m.b.f implements v.m.a.l<String, v.k> {
    public Ad1FetchSuccessRef(StoryDetailPresenter storyDetailPresenter) {
        super(1, storyDetailPresenter);
    }

    @Override
    public final String c() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object a(Object o) {
        String str = (String) o;
        // A null ad string always ends in an exception before the view is reached.
        if (str == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        GalleryDetailView galleryDetailView = (GalleryDetailView) ((StoryDetailPresenter) this.b_3).mvpView;
        if (galleryDetailView != null) {
            galleryDetailView.showAd1(str);
        }
        return v.k.a;
    }
}
