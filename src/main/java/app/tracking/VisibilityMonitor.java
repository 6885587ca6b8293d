/*
 * Rechecks the visibility of a monitored TBTextView or TBImageView on the handler taken from the
 * API instance for its publisher. start posts pollTask every 400 ms, and each run checks
 * visibility; polling stops after the first accepted scroll or once 5 s have passed. In the
 * meantime, the scroll listener schedules a check shortly after scrolling. stop removes the
 * listener and every pending task.
 */
package app.tracking;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.taboola.android.api.TBImageView;
import com.taboola.android.api.TBTextView;
import com.taboola.android.api.TaboolaApi;

/**
 * Checks the visibility of a monitored {@link TBImageView} or {@link TBTextView} after it is
 * started and again shortly after each scroll of its view tree.
 */
public class VisibilityMonitor {
    public boolean isActive = false;

    public boolean hasScrolled = false;

    public long startTime;

    public final String publisherId;

    public Handler handler;

    public View monitoredView;

    public long lastScrollTime = 0;

    public ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            long currTime = System.currentTimeMillis();
            // Throttles reactions to one per 100 ms, and each accepted scroll replaces any pending
            // check with one 300 ms later. For example, scrolls at 0 and 150 ms give a single
            // check at 450 ms, while a scroll at 50 ms is ignored.
            if (lastScrollTime + 100 < currTime) {
                hasScrolled = true;
                lastScrollTime = currTime;
                handler.removeCallbacks(checkVisibilityTask);
                handler.postDelayed(checkVisibilityTask, 300);
            }
        }
    };

    public Runnable checkVisibilityTask = new Runnable() {
        @Override
        public void run() {
            checkVisibility(monitoredView);
        }
    };

    private void checkVisibility(View v) {
        if (monitoredView != null) {
            // Views of any other type are ignored.
            if (v instanceof TBTextView) {
                TBTextView view = ((TBTextView) monitoredView);
                view.checkVisibility();
            } else if (v instanceof TBImageView) {
                TBImageView view = ((TBImageView) monitoredView);
                view.checkVisibility();
            }
        }
    }

    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // The run that first sees a scroll or the timeout does not repost, but it still
            // performs one last check.
            boolean isTimeout = (startTime + 5000) < System.currentTimeMillis();
            if (!(hasScrolled || isTimeout)) {
                if (handler != null) {
                    handler.postDelayed(pollTask, 400);
                }
            }

            checkVisibility(monitoredView);
        }
    };

    public VisibilityMonitor(View itemView, String publisherId) {
        this.publisherId = publisherId;
        monitoredView = itemView;
        handler = TaboolaApi.getInstance(publisherId).getVisibilityMonitoringHandler();
    }

    /**
     * Guarded by isActive, so repeated stop or start calls do nothing.
     */
    public synchronized void stop() {
        if (isActive) {
            isActive = false;
            monitoredView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            handler.removeCallbacks(checkVisibilityTask);
            handler.removeCallbacks(pollTask);
        }
    }

    public synchronized void start() {
        if (!isActive) {
            isActive = true;
            startTime = System.currentTimeMillis();
            // The first poll runs 400 ms after start.
            handler.postDelayed(pollTask, 400);
            monitoredView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }
}
