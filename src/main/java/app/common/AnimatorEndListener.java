package app.common;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // onEnd runs first. Then every listener on the animator, not just this one, is removed, so
        // a restarted animation reports nothing.
        this.onEnd.invoke();
        if (animation != null) {
            animation.removeAllListeners();
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public final kotlin.jvm.functions.Function0 onEnd;

    public AnimatorEndListener(kotlin.jvm.functions.Function0 onEnd) {
        this.onEnd = onEnd;
    }
}
