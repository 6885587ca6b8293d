// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.api;

import android.content.Context;
import android.widget.ImageView;

import app.common2.ViewUtils;
import app.tracking.VisibilityMonitor;

/** A native-API recommendation view: watched by a VisibilityMonitor while attached, until it was half seen. */
public class TBImageView extends ImageView {
    private final VisibilityMonitor monitor;
    private boolean seen;

    public TBImageView(Context context, String publisherId) {
        super(context);
        monitor = new VisibilityMonitor(this, publisherId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!seen) monitor.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        monitor.stop();
        super.onDetachedFromWindow();
    }

    public void checkVisibility() {
        if (!seen && ViewUtils.getVisiblePercent(this) >= 50) {
            seen = true;
            monitor.stop();
        }
    }
}
