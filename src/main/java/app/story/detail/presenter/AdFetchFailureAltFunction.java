package app.story.detail.presenter;

import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.g;
import app.util.jvm.j;
import v.o.c;

public final class AdFetchFailureAltFunction extends f implements l<Throwable, k> {
    public AdFetchFailureAltFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String c() {
        return "onAdFetchFailure";
    }

    @Override
    public final c d() {
        return j.a(StoryPresenter.class);
    }

    @Override
    public final String e() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    /**
     * Failure callback for the second ad request. It updates no view, and a null argument ends in
     * throw null instead of returning.
     */
    @Override
    public k a(Throwable th) {
        if (th != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.b_3;
            if (storyPresenter == null) {
                throw null;
            }
            return k.a;
        } else {
            g.a("p1");
            throw null;
        }
    }
}
