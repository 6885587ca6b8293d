package app.splash;

import com.jalralio.ui.SplashActivity;

import java.util.TimerTask;

/**
 * run executes on the Timer's background thread, not the main thread.
 */
public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    @Override
    public void run() {
        r.i.e.a_2.b(this.activity);
    }

    public SplashTimerTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
