/*
 * Fades the home activity's bottom sheet in from fully transparent over the platform short
 * animation time, and sets the floating ads' bottom margin to 69.
 */
package app.home;

import android.widget.FrameLayout;

import app.res.ViewIds;

import com.jalralio.ui.home.HomeActivity;

public final class BottomSheetRevealer implements Runnable {
    public final HomeActivity activity;

    public BottomSheetRevealer(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        this.activity.counter = this.activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(ViewIds.bottom_sheet);
        // Alpha has to be 0 before the view becomes visible (0 is View.VISIBLE), or it would show
        // fully opaque for a frame before the fade starts.
        frameLayout.setAlpha(0.0f);
        frameLayout.setVisibility(0);
        // A null listener clears any listener an earlier animation left on the view's animator.
        frameLayout.animate().alpha(1.0f).setDuration((long) this.activity.counter).setListener(null);
        HomeActivity.setFloatingAdsBottomMargin(this.activity, 69.0f);
    }
}
