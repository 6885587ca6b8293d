/*
 * Handles a failed config save for HomePresenter by printing the error's stack trace. Then, only
 * if a view is attached, it sends the view the same onConfigProcessed signal the success path
 * sends. It hides no progress indicator.
 */
package app.home.presenter;

// Bound reference to HomePresenter's config-save failure callback.
public final class ConfigSaveFailureHandler extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override
    public v.k a(Throwable error) {
        HomePresenter presenter = (HomePresenter) this.b_3;
        error.printStackTrace();
        if (presenter.mvpView != null) {
            presenter.mvpView.onConfigProcessed();
        }
        return v.k.a;
    }

    public ConfigSaveFailureHandler(final HomePresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String c() {
        return "onConfigSaveFailed";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(HomePresenter.class);
    }

    @Override
    public final String e() {
        return "onConfigSaveFailed(Ljava/lang/Throwable;)V";
    }
}
