/*
 * Timer task that finishes the splash activity after its transition. The call is posted with
 * runOnUiThread because java.util.Timer runs tasks on its own background thread.
 */
package app.splash;

import androidx.core.app.ActivityCompat;

import com.jalralio.ui.SplashActivity;

import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    @Override
    public void run() {
        this.activity.runOnUiThread(() -> ActivityCompat.finishAfterTransition(this.activity));
    }

    public SplashTimerTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
