/*
 * Watches layout passes of the feedback form to judge whether the soft keyboard is open. It
 * compares the window's visible bottom with the root view's height and stores the result in the
 * fragment's keyboardShown flag.
 */
package app.feedback;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.res.ViewIds;
import app.view.SettingsView;

/**
 * Listener for keyboard height calculation.
 * It tracks whether the keyboard is shown and notifies the listener when it closes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackFragment fragment;

    @Override
    public final void onGlobalLayout() {
        // Stays null when the form view is missing, in which case nothing is updated.
        Integer viewSplitHeight = null;
        Rect screenRect = new Rect();
        LinearLayout feedbackParent = (LinearLayout) fragment.findViewCached(ViewIds.llFeedbackParent);
        if (feedbackParent != null) {
            feedbackParent.getWindowVisibleDisplayFrame(screenRect);
        }
        feedbackParent = (LinearLayout) fragment.findViewCached(ViewIds.llFeedbackParent);

        View rootView;
        Integer screenHeight;
        if (feedbackParent != null && (rootView = feedbackParent.getRootView()) != null) {
            screenHeight = rootView.getHeight();
        } else {
            screenHeight = null;
        }
        if (screenHeight != null) {
            // This is the hidden strip below the visible frame. A 2000 px root with visible bottom
            // 1200 gives 800 px, above the 300 px limit, so the keyboard counts as shown; a bottom
            // of 1950 gives 50 px and counts as closed.
            viewSplitHeight = screenHeight - screenRect.bottom;
        }
        if (viewSplitHeight != null) {
            double keyboardValue = (double)viewSplitHeight.intValue();
            // If more than 15% of the screen, its probably a keyboard...
            double threshold = (double)screenHeight.intValue() * 0.15d;
            FeedbackFragment f;
            boolean shown;
            if (keyboardValue > threshold) {
                f = fragment;
                shown = true;
            } else {
                // keyboard was closed: notify the listener once
                if (!fragment.keyboardShown) {
                    return;
                }
                // Only a change from shown to closed reaches here, so showSettings runs once per
                // close and the flag is then reset.
                SettingsView listener = fragment.feedbackListener;
                if (listener != null) {
                    listener.showSettings();
                }
                f = fragment;
                shown = false;
            }
            f.keyboardShown = shown;
        }
    }

    public KeyboardLayoutListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
