package app.home.presenter;

/**
 * Failure callback for the first ad fetch. The error is dropped and state is left as it was.
 */
public final class OnAd1FetchFailure extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    public OnAd1FetchFailure(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

    public final String c() {
        return "onAdFetchFailure";
    }

    public final v.o.c d() {
        return v.m.b.j.a(DebatePresenter.class);
    }

    public final String e() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    public final Object a(Object obj) {
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        return v.k.a;
    }
}
