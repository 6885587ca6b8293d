package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class RotationPageTransformer implements ViewPager.PageTransformer {
    public void transformPage(View view, float page) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // A page of 0 or below pivots on the right edge, and a page above 0 pivots on the left.
        view.setPivotX((float)(page <= (float)0 ? view.getWidth() : 0));
        view.setPivotY(view.getHeight() * 0.5F);
        // Rotation is 90 degrees per unit of page: -0.5 gives -45, and 1 gives 90, edge-on.
        view.setRotationY(90.0F * page);
    }
}
