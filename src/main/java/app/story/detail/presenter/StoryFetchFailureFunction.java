package app.story.detail.presenter;

import app.mvp.base.MvpPresenter;
import app.core.ui.view.detail.StoryView;

import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.g;
import app.util.jvm.j;
import v.o.c;

public final class StoryFetchFailureFunction extends f implements l<Throwable, k> {
    public StoryFetchFailureFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String c() {
        return "onFetchStoryFailure";
    }

    @Override
    public final c d() {
        return j.a(StoryPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }

    /**
     * Failure callback of the story request. It hides the loading indicator before showing the
     * error, and each step is skipped when no view is attached. A null error never returns
     * normally.
     */
    @Override
    public k a(Throwable th) {
        if (th != null) {
            MvpPresenter storyPresenter = (StoryPresenter) this.b_3;
            StoryView x = (StoryView) storyPresenter.view;
            if (x != null) {
                x.hideLoading();
            }
            StoryView x2 = (StoryView) storyPresenter.view;
            if (x2 != null) {
                x2.showError();
            }
            return k.a;
        } else {
            g.a("p1");
            throw null;
        }
    }
}
