/*
 * A ViewPager that refuses all touch input. It never intercepts or consumes a touch event and
 * reports that it cannot scroll horizontally, so user swipes do not move between pages and page
 * changes have to be made from code.
 */
package com.jalralio.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;



public final class NonSwipeAbleViewPager
        extends ViewPager {
    public NonSwipeAbleViewPager(
            @NotNull Context context,
            @NotNull AttributeSet attrs) {
        super(context, attrs);
        // These null checks run after both values have already been passed to super; a null
        // argument makes the constructor throw.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (attrs == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attrs, "attrs");
            throw null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        if (event == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        // Returning false passes the event on to the child views instead of letting the pager
        // claim the gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        if (event == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

}
