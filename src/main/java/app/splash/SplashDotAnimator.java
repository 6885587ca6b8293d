/*
 * Starts the background flash through the activity companion, then animates the dot image over 300
 * ms using a 25 dp value. When that ends, it runs RepublicTextAnimator. The animator is stored in
 * the activity's spareAnimator field and read back from it to prepare, chain and start.
 */
package app.splash;

import app.util.ViewUtils;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import app.res.ViewIds;

import com.jalralio.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Animates the dot image and chains the text animation after it. */
public final class SplashDotAnimator extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        SplashActivity.Companion.startBgFlashAnimation(this.activity);
        SplashActivity splashActivity = this.activity;
        ImageView imageView = (ImageView) splashActivity.findViewById(ViewIds.dotImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "dotImage");
        splashActivity.spareAnimator = ViewUtils.moveAnimator(imageView, 300, 1.0f, ViewUtils.dpToPx(25.0f), 0.0f, 1.0f);
        ObjectAnimator objectAnimator = splashActivity.spareAnimator;
        if (objectAnimator != null) {
            ViewUtils.prepareAnimator(objectAnimator);
        }
        ObjectAnimator objectAnimator2 = splashActivity.spareAnimator;
        if (objectAnimator2 != null) {
            // Chaining through doOnEnd makes the title animation wait for the dot to finish.
            // Registering it before start() ensures the callback is in place first.
            ViewUtils.doOnEnd(objectAnimator2, new RepublicTextAnimator(splashActivity));
        }
        ObjectAnimator objectAnimator3 = splashActivity.spareAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.start();
        }
        return Unit.INSTANCE;
    }

    public SplashDotAnimator(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
