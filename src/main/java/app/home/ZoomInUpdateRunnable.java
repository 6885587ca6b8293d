package app.home;

import a.f.b.d.h.a.vl2;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import com.jalralio.R;

import app.util.jvm.g;

public final class ZoomInUpdateRunnable implements Runnable {

    public final UpdateCheckListener owner;

    public ZoomInUpdateRunnable(UpdateCheckListener updateCheckListener) {
        this.owner = updateCheckListener;
    }

    @Override
    public final void run() {
        // A missing update card is tolerated at both lookups, and the animation is then not
        // started.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.owner.fragment.findCachedView(ViewIds.cl_update);
        if (constraintLayout != null) {
            vl2.d(constraintLayout);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.fragment.e0(), R.anim.zoom_in);
        g.a((Object) loadAnimation, "AnimationUtils.loadAnima…activity, R.anim.zoom_in)");
        // Two seconds here overrides whatever duration the zoom_in resource declares.
        loadAnimation.setDuration(2000);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.owner.fragment.findCachedView(ViewIds.cl_update);
        if (constraintLayout2 != null) {
            constraintLayout2.startAnimation(loadAnimation);
        }
    }
}
