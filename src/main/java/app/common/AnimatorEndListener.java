package app.common;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // onEnd runs first. Then every listener on the animator, not just this one, is removed, so
        // a restarted animation reports nothing.
        this.onEnd.a();
        if (animation != null) {
            animation.removeAllListeners();
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public final v.m.a.a_2 onEnd;

    public AnimatorEndListener(v.m.a.a_2 onEnd) {
        this.onEnd = onEnd;
    }
}
