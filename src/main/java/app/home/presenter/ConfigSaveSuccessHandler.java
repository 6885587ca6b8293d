package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
// Bound reference to HomePresenter's config-save success callback.
public final class ConfigSaveSuccessHandler extends FunctionReference implements Function0 {
    /**
     * Order: apply the config, notify the view, start a refresh whose result and errors are
     * ignored, then hide progress. Progress is hidden before the refresh finishes.
     */
    @Override
    public kotlin.Unit a() {
        HomePresenter presenter = (HomePresenter) this.receiver;
        presenter.configProvider.applyConfig();
        if (presenter.mvpView != null) {
            presenter.mvpView.onConfigProcessed();
        }
        presenter.useCaseFactory.refreshUseCase().execute().a(EmptyAction.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        if (presenter.mvpView != null) {
            presenter.mvpView.hideProgress();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConfigSaveSuccessHandler(final HomePresenter receiver) {
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "onConfigSaveSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onConfigSaveSuccess()V";
    }
}
