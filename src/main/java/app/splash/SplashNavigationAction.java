/*
 * Function0 callback chained to the end of the title animation. It calls the splash presenter's
 * onConfigReady and returns Unit.
 */
package app.splash;

import com.jalralio.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        this.activity.getPresenter().onConfigReady();
        return Unit.INSTANCE;
    }

    public SplashNavigationAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
