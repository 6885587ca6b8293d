package app.story.detail.presenter;

import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.g;
import app.util.jvm.j;
import v.o.c;

/**
 * Failure callback for the first ad request. A non-null error is consumed without touching the
 * view; a null argument ends in throw null.
 */
public final class AdFetchFailureFunction extends f implements l<Throwable, k> {
    public AdFetchFailureFunction(StoryPresenter storyPresenter) {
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

    @Override
    public k a(Throwable th) {
        if (th != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.b_3;
            if (storyPresenter == null) {
                throw null;
            }
            return k.a;
        }
        g.a("p1");
        throw null;
    }
}
