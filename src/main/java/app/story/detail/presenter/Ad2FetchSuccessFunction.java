package app.story.detail.presenter;

import app.core.ui.view.detail.StoryView;

import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.g;
import app.util.jvm.j;
import v.o.c;

public final class Ad2FetchSuccessFunction extends f implements l<String, k> {
    public Ad2FetchSuccessFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String c() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final c d() {
        return j.a(StoryPresenter.class);
    }

    @Override
    public final String e() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    /**
     * Success callback for the second ad request. A null value never returns normally, and with no
     * view attached the value is dropped without error.
     */
    @Override
    public k a(String str) {
        if (str != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.b_3;
            StoryView storyView = (StoryView) storyPresenter.view;
            if (storyView != null) {
                storyView.showAd2(str);
            }
            return k.a;
        }
        g.a("p1");
        throw null;
    }
}
