/*
 * Saves data to the database once a splash view is attached, then lets the view run its version
 * check, whichever of the save and the config comes first. attach starts the save, and its outcome
 * returns through ConfigSaveSuccessFunction and ConfigSaveFailureFunction, adapted to RxJava by
 * SubscribeAction and ConsumerAdapter. The saved and pendingSave flags in ConfigSaveState record
 * which side arrived first.
 */
package app.presenter.config;

import app.support.ConfigProvider;
import app.support.UserSessionStore;
import app.usecases.DatabaseSaveUseCase;
import app.usecases.UseCaseFactory;
import app.mvp.base.MvpPresenter;
import app.state.config.ConfigSaveState;
import app.core.ui.view.splash.SplashView;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class ConfigSavePresenter extends MvpPresenter<SplashView, ConfigSaveState> {

    public final UseCaseFactory useCaseFactory;
    public final UserSessionStore userInfoProvider;
    public final ConfigProvider configProvider;

    @Override
    public void attach(SplashView mvpView, ConfigSaveState presentationModel) {
        super.attach(mvpView, presentationModel);

        // The completion callback receives the presenter through ConfigSaveSuccessFunction, and
        // the error callback goes through ConfigSaveFailureFunction.
        new DatabaseSaveUseCase(useCaseFactory.rxTransformerProvider,
                useCaseFactory.databaseEntityGateway).provide()
                .subscribe(new SubscribeAction(new ConfigSaveSuccessFunction(this)),
                        new ConsumerAdapter(new ConfigSaveFailureFunction(this)));
    }

    /**
     * Either order leads to checkVersion. If this runs first, pendingSave is set. The success
     * callback then sets saved and calls this again, which reaches checkVersion. If the save
     * finished first, saved is already true and the check runs at once.
     */
    public final void onConfigReady() {
        if (getPresentationModel().saved) {
            if (mvpView != null) mvpView.checkVersion(configProvider.getAppVersionAndroid());
        } else {
            getPresentationModel().pendingSave = true;
        }
    }

}
