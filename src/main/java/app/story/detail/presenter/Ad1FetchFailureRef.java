package app.story.detail.presenter;

/**
 * Handles a failed first-ad fetch by calling the same static onAdFetchFailure that the second and
 * third ads use.
 */
public final class Ad1FetchFailureRef extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    public Ad1FetchFailureRef(StoryDetailPresenter storyDetailPresenter) {
        super(1, storyDetailPresenter);
    }

    @Override
    public final String c() {
        return "onAdFetchFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object a(Object o) {
        Throwable th = (Throwable) o;
        // A null error always ends in an exception.
        if (th == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        StoryDetailPresenter.onAdFetchFailure((StoryDetailPresenter) this.b_3, th);
        return v.k.a;
    }
}
