/*
 * Handles a successful config save for HomePresenter. It applies the config through the
 * presenter's provider, tells an attached view the config was processed, starts the refresh use
 * case and then hides the view's progress.
 */
package app.home.presenter;

// Bound reference to HomePresenter's config-save success callback.
public final class ConfigSaveSuccessHandler extends v.m.b.f implements v.m.a.a_2<v.k> {
    @Override
    public v.k a() {
        HomePresenter presenter = (HomePresenter) this.b_3;
        presenter.configProvider.applyConfig();
        if (presenter.mvpView != null) {
            presenter.mvpView.onConfigProcessed();
        }
        // The refresh's completion and its errors both go to no-op callbacks, so neither changes
        // presenter or view state.
        presenter.useCaseFactory.refreshUseCase().execute().a(EmptyAction.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        if (presenter.mvpView != null) {
            presenter.mvpView.hideProgress();
        }
        return v.k.a;
    }

    public ConfigSaveSuccessHandler(final HomePresenter receiver) {
        super(0, receiver);
    }

    @Override
    public final String c() {
        return "onConfigSaveSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(HomePresenter.class);
    }

    @Override
    public final String e() {
        return "onConfigSaveSuccess()V";
    }
}
