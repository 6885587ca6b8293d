/*
 * Function0 callback that opens the home screen through the splash activity. It holds only the
 * activity reference and returns Unit.
 */
package app.splash;

import com.jalralio.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        this.activity.openHome();
        return Unit.INSTANCE;
    }

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
