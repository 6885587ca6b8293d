package app.home.presenter;

import app.support.Logger;

// Bound reference to MenuTabsPresenter's tab-fetch failure callback.
public final class MenuTabsFailureHandler extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override
    public v.k a(Throwable error) {
        // Only logs. The menu list stays null so the next attach fetches again, and the view's
        // selection is left unchanged.
        Logger.logThrowable(error);
        return v.k.a;
    }

    public MenuTabsFailureHandler(final MenuTabsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String c() {
        return "onFetchTabsFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(MenuTabsPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchTabsFailure(Ljava/lang/Throwable;)V";
    }
}
