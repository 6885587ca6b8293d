package app.story.detail.presenter;

import app.view.detail.StoryView;

/**
 * Counterpart of the gallery first-ad adapter for StoryPresenter. It shows the ad through
 * showFirstAd on the StoryView, and the ad is dropped when no view is attached.
 */
public final class Ad1FetchSuccessViewRef extends v.m.b.f implements v.m.a.l<String, v.k> {
    public Ad1FetchSuccessViewRef(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String c() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryPresenter.class);
    }

    @Override
    public final String e() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object a(Object o) {
        String str = (String) o;
        if (str == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        StoryView storyView = (StoryView) ((StoryPresenter) this.b_3).mvpView;
        if (storyView != null) {
            storyView.showFirstAd(str);
        }
        return v.k.a;
    }
}
