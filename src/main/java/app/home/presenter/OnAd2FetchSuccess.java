package app.home.presenter;

import app.state.channel.DebateState;

/**
 * Success callback bound to a DebatePresenter. The string becomes the subtitle, read by
 * getAdUnitId for any index other than 0.
 */
public final class OnAd2FetchSuccess extends v.m.b.f implements v.m.a.l<String, v.k> {
    public OnAd2FetchSuccess(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

    public final String c() {
        return "onAd2FetchSuccess";
    }

    public final v.o.c d() {
        return v.m.b.j.a(DebatePresenter.class);
    }

    public final String e() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    public final Object a(Object obj) {
        DebatePresenter receiver = (DebatePresenter) this.b_3;
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        ((DebateState) receiver.getPresentationModel()).subtitle = (String) obj;
        return v.k.a;
    }
}
