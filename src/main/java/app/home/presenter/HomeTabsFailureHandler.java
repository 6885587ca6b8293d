package app.home.presenter;

import app.support.Logger;

// Bound reference to HomePresenter's tab-fetch failure callback.
public final class HomeTabsFailureHandler extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override
    public v.k a(Throwable error) {
        // Only logs. The model's menu list stays null, so the next attach fetches again.
        Logger.logThrowable(error);
        return v.k.a;
    }

    public HomeTabsFailureHandler(final HomePresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String c() {
        return "onFetchTabsFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(HomePresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchTabsFailure(Ljava/lang/Throwable;)V";
    }
}
