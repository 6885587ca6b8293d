package app.presenter.config;

import app.core.ui.view.splash.SplashView;
import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.j;

/**
 * Save-failure callback; it only reports, leaving saved and pendingSave unchanged, so a pending
 * navigation stays pending.
 */
public final class ConfigSaveFailureFunction extends f implements l<Throwable, k> {

    @Override
    public Object a(Object o) {
        Throwable throwable = (Throwable) o;
        // With no view bound the error is dropped; the message is null if the throwable carries
        // none.
        SplashView view = (SplashView) ((ConfigSavePresenter) this.b_3).mvpView;
        if (view != null) {
            view.showError(throwable.getLocalizedMessage());
        }
        return k.a;
    }

    public ConfigSaveFailureFunction(ConfigSavePresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String c() {
        return "onConfigSaveFailed";
    }

    @Override
    public final v.o.c d() {
        return j.a(ConfigSavePresenter.class);
    }

    @Override
    public final String e() {
        return "onConfigSaveFailed(Ljava/lang/Throwable;)V";
    }

}
