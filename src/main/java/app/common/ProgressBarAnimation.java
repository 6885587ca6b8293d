/*
 * Animates a ProgressBar between two progress values by linear interpolation on each animation
 * frame.
 */
package app.common;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressBarAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float fromProgress;
    public final float toProgress;

    public ProgressBarAnimation(ProgressBar progressBar, float fromProgress, float toProgress) {
        super();
        this.progressBar = progressBar;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // interpolatedTime is the interpolator's output, normally 0 to 1; from 20 to 80 at 0.5
        // gives 50, and the float is truncated toward zero by the int cast before setProgress.
        float value = this.fromProgress + (this.toProgress - this.fromProgress) * interpolatedTime;
        this.progressBar.setProgress((int)value);
    }
}
