package app.story.presenter;

/**
 * Bound to StoryPresenter as the story-fetch error callback; unlike the article screen, no error
 * is shown.
 */
public final class StoryFetchFailureFn extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        Throwable throwable = (Throwable) value;
        // A non-null error just returns, leaving the view in whatever state it had.
        if (throwable != null) {
            // the presenter ignores story failures; only the receiver is checked
            if ((StoryPresenter) this.b_3 == null) {
                throw null;
            }
            return v.k.a;
        }
        // A null error is rejected; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public StoryFetchFailureFn(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String c() {
        return "onFetchStoryFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}
