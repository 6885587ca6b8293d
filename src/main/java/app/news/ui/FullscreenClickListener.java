/*
 * Toggles fullscreen for a video player fragment. Each click flips the fullscreen button's
 * selected state, then acts on the new state. For non-vertical videos it switches the screen
 * orientation and system UI; on entering fullscreen it also schedules a return to sensor-driven
 * rotation two seconds later. For vertical videos it sends close or refresh to the shared
 * vertical-video listener and to the host. Finally, the resulting state is logged to analytics.
 */
package app.news.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import app.res.ViewIds;
import app.common.AnalyticsTracker;
import app.ui.callbacks.ContentActions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    // The button is found through the fragment's view cache. The later steps need the button and
    // throw if it is absent.
    ImageButton imageButton = (ImageButton) this.player.findCachedView(ViewIds.exo_fullscreen_button);
    if (imageButton != null) {
      ImageButton exo_fullscreen_button = (ImageButton) this.player.findCachedView(ViewIds.exo_fullscreen_button);
      Intrinsics.checkNotNullExpressionValue(exo_fullscreen_button, "exo_fullscreen_button");
      imageButton.setSelected(!exo_fullscreen_button.isSelected());
    }
    // This check runs after the flip, so isSelected below is the state the user just chose.
    if (!this.player.getPresenter().hasVerticalVideos()) {
      ImageButton exo_fullscreen_button = (ImageButton) this.player.findCachedView(ViewIds.exo_fullscreen_button);
      Intrinsics.checkNotNullExpressionValue(exo_fullscreen_button, "exo_fullscreen_button");
      if (exo_fullscreen_button.isSelected()) {

        Activity activity = this.player.getActivity();
        if (activity != null) {
          // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE: either landscape direction, following the
          // sensor.
          activity.setRequestedOrientation(6);
        }

        FragmentActivity activity1 = this.player.getActivity();
        if (activity1 != null) {

          VideoPlayerFragment videoPlayerFragment2 = this.player;
          Intrinsics.checkNotNullExpressionValue(activity1, "it");
          videoPlayerFragment2.hideSystemUi(activity1);
        }

        // The timer subscription is stored in the fragment's adDisposable field, replacing any
        // earlier value. Its callback runs on the main thread after two seconds.
        this.player.adDisposable =
            Observable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                              @Override
                              public void accept(Object obj) {
                                Long it = (Long) obj;
                                if (it == null) {
                                  Intrinsics.checkNotNullParameter(it, "it");
                                  throw null;
                                }
                                VideoPlayerFragment videoPlayerFragment = player;
                                // If fullscreen has been locked in the meantime, the landscape
                                // request stays. Otherwise 4 (SCREEN_ORIENTATION_SENSOR) lets the
                                // device rotate freely again.
                                if (!videoPlayerFragment.isFullscreenLocked) {
                                  Activity activity = videoPlayerFragment.getActivity();
                                  if (activity != null) {
                                    activity.setRequestedOrientation(4);
                                  }
                                }
                              }
                            });
      }
      else {
        Activity activity = this.player.getActivity();
        if (activity != null) {
          // 1 is SCREEN_ORIENTATION_PORTRAIT; leaving fullscreen restores portrait and the system
          // bars.
          activity.setRequestedOrientation(1);
        }
        this.player.showSystemUi();
      }
    }
    else {
      ImageButton exo_fullscreen_button = (ImageButton) this.player.findCachedView(ViewIds.exo_fullscreen_button);
      Intrinsics.checkNotNullExpressionValue(exo_fullscreen_button, "exo_fullscreen_button");
      if (exo_fullscreen_button.isSelected()) {
        // For vertical videos, a selected button leads to close and an unselected one leads to
        // refresh. Each goes first to the static listener, then to the host if one is attached.
        VideoPlayerFragment.getVerticalVideoListener().onClose();
        ContentActions contentActions = this.player.hostListener;
        if (contentActions != null) {
          contentActions.onClose();
        }
      }
      else {
        VideoPlayerFragment.getVerticalVideoListener().onRefresh();
        ContentActions contentActions = this.player.hostListener;
        if (contentActions != null) {
          contentActions.onRefresh();
        }
      }
    }
    VideoPlayerFragment videoPlayerFragment1 = this.player;
    AnalyticsTracker analyticsTracker = videoPlayerFragment1.analytics;
    if (analyticsTracker != null) {
      ImageButton exo_fullscreen_button = (ImageButton) videoPlayerFragment1.findCachedView(ViewIds.exo_fullscreen_button);
      Intrinsics.checkNotNullExpressionValue(exo_fullscreen_button, "exo_fullscreen_button");

      // The label is "Maximize" when the button ended up selected and "minimize" otherwise; both
      // are sent exactly as written.
      analyticsTracker.trackEvent("Player", "Click",
              exo_fullscreen_button.isSelected() ? "Maximize" : "minimize");
    }
  }
  public FullscreenClickListener(final VideoPlayerFragment player) {
    this.player = player;
  }

  public final VideoPlayerFragment player;
}
