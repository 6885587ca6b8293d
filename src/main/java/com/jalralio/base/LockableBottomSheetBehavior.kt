/*
 * Lets a bottom sheet be frozen in place. While locked is true, each touch entry point returns
 * false before calling BottomSheetBehavior, so the sheet does not intercept or handle touches and
 * starts no nested scroll. Unlocking restores the base handling from the next event on.
 */
package com.jalralio.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behaviour that ignores drags while locked, as when the device is offline.
 */
class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {
    /**
     * False by default, so a new sheet drags normally; it is read again on every touch event.
     */
    var locked = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
        !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
