package app.story.presenter;

import app.story.view.LoungeView;

/**
 * Bound to StoryPresenter; passes a fetched ad string to its view as the callback for a successful
 * ad fetch.
 */
public final class StoryAdSuccessFn extends v.m.b.f implements v.m.a.l<String, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        String str = (String) value;
        if (str != null) {
            LoungeView loungeView = (LoungeView) ((StoryPresenter) this.b_3).mvpView;
            // If mvpView is null the ad is dropped silently, and the callback still completes
            // normally.
            if (loungeView != null) {
                loungeView.showAd(str);
            }
            return v.k.a;
        }
        // A null ad string never reaches the view; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public StoryAdSuccessFn(StoryPresenter storyPresenter) {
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
}
