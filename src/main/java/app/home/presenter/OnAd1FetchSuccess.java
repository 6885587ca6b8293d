package app.home.presenter;

import app.debate.view.DebateView;
import app.state.channel.DebateState;

/**
 * Success callback bound to a DebatePresenter. The string becomes the state's description, which
 * getAdUnitId(0) returns.
 */
public final class OnAd1FetchSuccess extends v.m.b.f implements v.m.a.l<String, v.k> {
    public OnAd1FetchSuccess(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

    public final String c() {
        return "onAd1FetchSuccess";
    }

    public final v.o.c d() {
        return v.m.b.j.a(DebatePresenter.class);
    }

    public final String e() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    public final Object a(Object obj) {
        DebatePresenter receiver = (DebatePresenter) this.b_3;
        if (obj == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        DebateState debateState = (DebateState) receiver.getPresentationModel();
        debateState.description = (String) obj;
        // Position 0 is redrawn only once debates exist; with no items the view is not notified.
        if ((!((DebateState) receiver.getPresentationModel()).items.isEmpty() ? v.k.a : null) != null) {
            DebateView debateView = (DebateView) receiver.mvpView;
            if (debateView != null) {
                debateView.notifyDescriptionChanged(0);
            }
        }
        return v.k.a;
    }
}
