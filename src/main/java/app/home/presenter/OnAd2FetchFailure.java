package app.home.presenter;

/**
 * Failure callback for the second ad fetch. Any non-null error gives the same result and changes
 * no state.
 */
public final class OnAd2FetchFailure extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    public OnAd2FetchFailure(DebatePresenter debatePresenter) {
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
        if (obj != null) {
            return v.k.a;
        }
        v.m.b.g.a("p1");
        throw null;
    }
}
