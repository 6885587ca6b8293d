/*
 * Ignores every tick, and when the countdown finishes it loads an interstitial ad through the home
 * activity, but only if the presenter's config provider reports interstitials as enabled.
 */
package app.home;

import android.os.CountDownTimer;

import com.jalralio.ui.home.HomeActivity;

public final class HomeCountdownTimer extends CountDownTimer {
    public final HomeActivity activity;

    @Override
    public void onTick(long j) {
    }

    public HomeCountdownTimer(HomeActivity homeActivity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = homeActivity;
    }

    @Override
    public void onFinish() {
        if (this.activity.getPresenter().configProvider.isInterstitialAdEnabled()) {
            this.activity.loadInterstitialAd();
        }
    }
}
