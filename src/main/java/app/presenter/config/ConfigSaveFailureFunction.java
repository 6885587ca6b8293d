/*
 * Turns a failed config save into an error on the splash screen. invoke casts its argument to
 * Throwable and passes the localized message to the presenter's view through showError. The view
 * is read from the bound ConfigSavePresenter at call time, so nothing is shown if it is null at
 * that moment. getName, getOwner and getSignature name the presenter method this function value
 * stands for.
 */
package app.presenter.config;

import app.core.ui.view.splash.SplashView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class ConfigSaveFailureFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        SplashView view = (SplashView) ((ConfigSavePresenter) this.receiver).mvpView;
        if (view != null) {
            // getLocalizedMessage can be null for a Throwable created without a message; it is
            // passed on unchanged.
            view.showError(throwable.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    public ConfigSaveFailureFunction(ConfigSavePresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onConfigSaveFailed";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ConfigSavePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onConfigSaveFailed(Ljava/lang/Throwable;)V";
    }

}
