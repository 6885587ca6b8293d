package app.presenter.config;

import v.k;
import v.m.a.a_2;
import app.util.jvm.f;
import app.util.jvm.j;

/**
 * Save-success callback bound to a ConfigSavePresenter.
 */
public final class ConfigSaveSuccessFunction extends f implements a_2<k> {

    @Override
    public Object a() {
        // Marks the save done, then replays a navigation request that arrived before the save
        // finished.
        ConfigSavePresenter presenter = (ConfigSavePresenter) this.b_3;
        // This must come before onConfigReady, which would otherwise only set pendingSave again
        // instead of opening the next screen.
        presenter.getPresentationModel().saved = true;
        if (presenter.getPresentationModel().pendingSave) {
            presenter.onConfigReady();
        }
        return k.a;
    }

    public ConfigSaveSuccessFunction(ConfigSavePresenter presenter) {
        super(0, presenter);
    }

    @Override
    public final String c() {
        return "onConfigSaveSuccess";
    }

    @Override
    public final v.o.c d() {
        return j.a(ConfigSavePresenter.class);
    }

    @Override
    public final String e() {
        return "onConfigSaveSuccess()V";
    }

}
