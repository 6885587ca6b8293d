package app.story.detail.presenter;

import app.model.stories.PollState;
import app.view.detail.GalleryDetailView;

/**
 * Unlike the first two ad adapters, this one keeps the ad in PollState.ad3 before notifying the
 * view. The value therefore survives when no view is attached, and showAd3 takes no argument.
 */
public final class Ad3FetchSuccessRef extends v.m.b.f implements v.m.a.l<String, v.k> {
    public Ad3FetchSuccessRef(StoryDetailPresenter storyDetailPresenter) {
        super(1, storyDetailPresenter);
    }

    @Override
    public final String c() {
        return "onAd3FetchSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onAd3FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object a(Object o) {
        String str = (String) o;
        // A null ad string always ends in an exception before the model is changed.
        if (str == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        StoryDetailPresenter presenter = (StoryDetailPresenter) this.b_3;
        ((PollState) presenter.getPresentationModel()).ad3 = str;
        GalleryDetailView galleryDetailView = (GalleryDetailView) presenter.mvpView;
        if (galleryDetailView != null) {
            galleryDetailView.showAd3();
        }
        return v.k.a;
    }
}
