package app.presenter.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

/**
 * Runs when the database save in ConfigSavePresenter completes. It marks the presentation model as
 * saved and, if pendingSave was left by an earlier onConfigReady call, calls onConfigReady again
 * so the version check happens now. saved must be set before that call; otherwise onConfigReady
 * would only set pendingSave again.
 */
public final class ConfigSaveSuccessFunction extends FunctionReference implements Function0 {

    @Override
    public Object invoke() {
        ConfigSavePresenter presenter = (ConfigSavePresenter) this.receiver;
        presenter.getPresentationModel().saved = true;
        if (presenter.getPresentationModel().pendingSave) {
            presenter.onConfigReady();
        }
        return Unit.INSTANCE;
    }

    public ConfigSaveSuccessFunction(ConfigSavePresenter presenter) {
        super(0, presenter);
    }

    @Override
    public final String getName() {
        return "onConfigSaveSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ConfigSavePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onConfigSaveSuccess()V";
    }

}
