package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
// Bound reference to HomePresenter's config-save failure callback.
public final class ConfigSaveFailureHandler extends FunctionReference implements Function1 {
    /**
     * The view still gets onConfigProcessed, as on success. Progress is not hidden here and no
     * refresh runs.
     */
    @Override
    public kotlin.Unit a(Throwable error) {
        HomePresenter presenter = (HomePresenter) this.receiver;
        error.printStackTrace();
        if (presenter.mvpView != null) {
            presenter.mvpView.onConfigProcessed();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConfigSaveFailureHandler(final HomePresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onConfigSaveFailed";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onConfigSaveFailed(Ljava/lang/Throwable;)V";
    }
}
