/*
 * Hides the home activity's bottom sheet when the layout has one, and resets the floating ads'
 * bottom margin to 0, which undoes the margin the revealer sets.
 */
package app.home;

import app.util.ViewUtils;

import android.widget.FrameLayout;

import app.res.ViewIds;

import com.jalralio.ui.home.HomeActivity;

public final class BottomSheetCollapser implements Runnable {
    public final HomeActivity activity;

    public BottomSheetCollapser(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        // Stores the platform short animation time in the activity's shared counter, the same
        // field the revealer reads as its fade duration.
        this.activity.counter = this.activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(ViewIds.bottom_sheet);
        if (frameLayout != null) {
            ViewUtils.hide(frameLayout);
        }
        HomeActivity.setFloatingAdsBottomMargin(this.activity, 0.0f);
    }
}
