/*
 * Runs when the dot animation ends. It starts the dot animation through the companion, then slides
 * the title image by minus 90 dp over 400 ms. When the slide ends, it tells the presenter the
 * configuration is ready. The animator lives in the activity's pendingAnimator field and is read
 * back with a null check for each step.
 */
package app.splash;

import app.util.ViewUtils;

import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ViewIds;

import com.jalralio.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Animates the title image and hands over to the presenter after it. */
public final class RepublicTextAnimator extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        SplashActivity.Companion.startDotAnimation(this.activity);
        SplashActivity splashActivity = this.activity;
        AppCompatImageView appCompatImageView = (AppCompatImageView) splashActivity.findViewById(ViewIds.republicText);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "republicText");
        // The dp value is multiplied by -1, so the offset is negative.
        splashActivity.pendingAnimator = ViewUtils.translateAnimator(appCompatImageView, ViewUtils.dpToPx(90.0f) * -1, 1.0f, 400, 1.0f, 1.0f);
        ObjectAnimator objectAnimator = splashActivity.pendingAnimator;
        if (objectAnimator != null) {
            ViewUtils.prepareAnimator(objectAnimator);
        }
        ObjectAnimator objectAnimator2 = splashActivity.pendingAnimator;
        if (objectAnimator2 != null) {
            // The end callback is attached before start(), so the presenter call is registered
            // before the animation can finish.
            ViewUtils.doOnEnd(objectAnimator2, new SplashNavigationAction(splashActivity));
        }
        ObjectAnimator objectAnimator3 = splashActivity.pendingAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.start();
        }
        return Unit.INSTANCE;
    }

    public RepublicTextAnimator(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
