/*
 * Tells the host fragment's story listener about touches without consuming them. Down (0) and move
 * (2) report false; any other action, such as up or cancel, reports true. Returning false lets the
 * touched view handle the event as usual.
 */
package app.news.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ui.callbacks.VisibilityListener;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    VisibilityListener visibilityListener = host.storyListener;
    if (visibilityListener != null) {
      Intrinsics.checkNotNullExpressionValue(event, "motionEvent");
      visibilityListener.onVisibilityChanged(!(event.getAction() == 0 || event.getAction() == 2));
    }
    return false;
  }

  public TouchListener(final VideoDetailInfoFragment host) {
    this.host = host;
  }

  public final VideoDetailInfoFragment host;

}
