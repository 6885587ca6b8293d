/*
 * Shows the home fragment's update card and plays the zoom_in animation on it, stretched to two
 * seconds. The card is looked up twice through the fragment's view cache, and each step is skipped
 * when the card is missing.
 */
package app.home;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.HomeFragment.UpdateCheckListener;
import app.res.ViewIds;
import app.util.ViewUtils;

import com.jalralio.R;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomInUpdateRunnable implements Runnable {

    public final UpdateCheckListener owner;

    public ZoomInUpdateRunnable(UpdateCheckListener updateCheckListener) {
        this.owner = updateCheckListener;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.owner.fragment.findCachedView(ViewIds.cl_update);
        if (constraintLayout != null) {
            ViewUtils.show(constraintLayout);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.fragment.getActivity(), R.anim.zoom_in);
        // The Kotlin check throws if loadAnimation returned null, before setDuration is called on
        // it.
        Intrinsics.checkNotNullExpressionValue((Object) loadAnimation, "AnimationUtils.loadAnima…activity, R.anim.zoom_in)");
        // The 2000 milliseconds here replace whatever duration the animation resource declares.
        loadAnimation.setDuration(2000);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.owner.fragment.findCachedView(ViewIds.cl_update);
        if (constraintLayout2 != null) {
            constraintLayout2.startAnimation(loadAnimation);
        }
    }
}
