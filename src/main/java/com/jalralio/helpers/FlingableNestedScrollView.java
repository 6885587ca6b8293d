/*
 * A ScrollView that forwards the nested-scroll events it starts to childHelper. As a parent, it
 * accepts only vertical nested scrolls and relays them by starting a nested scroll of its own.
 * parentHelper holds the axes of the accepted scroll until that scroll stops. Children are
 * measured with an unspecified height so that content can be taller than the view, and each scroll
 * change reaches an optional listener after ScrollView has handled it.
 */
package com.jalralio.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import r.i.m.f;
import r.i.m.g;
import r.i.m.j;
import r.i.m.n;
import r.i.m.o;

/**
 * A ScrollView that takes part in nested scrolling, both as a nested scrolling child and as a
 * nested scrolling parent for vertical scrolls.
 */

public class FlingableNestedScrollView extends ScrollView implements f, n {



    /**
     * Written by onNestedScrollAccepted and onStopNestedScroll, and read by getNestedScrollAxes.
     */
    public final j parentHelper = new j();
    /**
     * Built around this view; its field d holds the enabled flag that setNestedScrollingEnabled
     * writes and isNestedScrollingEnabled reads.
     */
    public final g childHelper = new g(this);;

    public OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(FlingableNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public FlingableNestedScrollView(Context context) {
        super(context);
        // Each constructor enables nested scrolling through the override below; field initializers
        // have already run by this point, so childHelper exists.
        setNestedScrollingEnabled(true);
    }

    public FlingableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public FlingableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return super.computeHorizontalScrollExtent();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    @Override
    public int computeVerticalScrollOffset() {
        // Never report a negative vertical scroll offset.
        return Math.max(0, super.computeVerticalScrollOffset());
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();

    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.a(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.a(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.a(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.a(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.a();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.a();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.d;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Uses the same childHelper call as dispatchNestedPreFling, so a child's pre-fling is
        // treated exactly like one this view starts itself.
        return childHelper.a(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Reuses the call behind dispatchNestedPreScroll with the child's own consumed array and
        // no window offset, so whatever is recorded there reaches the child.
        childHelper.a(dx, dy, consumed, null);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Records the accepted axes, then starts this view's own nested scroll on the vertical
        // axis (value 2), the only axis onStartNestedScroll accepts.
        parentHelper.a = axes;
        startNestedScroll(2);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only when the vertical bit, View.SCROLL_AXIS_VERTICAL = 2, is set. For example,
        // axes 3 (both axes) is accepted, while axes 1 (horizontal only) is refused.
        return (nestedScrollAxes & 2) != 0;
    }

    @Override
    public void onStopNestedScroll(View target) {
        // Clears the recorded axes to 0 and ends this view's own nested scroll, undoing both steps
        // of onNestedScrollAccepted.
        parentHelper.a(0);
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        g childHelper = this.childHelper;
        if (childHelper.d) {
            o.C(childHelper.c);
        }
        childHelper.d = enabled;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.a(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.c(0);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /**
     * Measures a child view, taking the horizontal padding of the parent into account.
     * The child's height is left unspecified.
     */
    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();

        // Only the left and right padding are taken off the width. For example, padding 16 + 16 on
        // a 400 px EXACTLY spec leaves 368 px for a match_parent child.
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft()+getPaddingRight(), lp.width);

        // An unspecified height of size 0 lets the child take whatever height it needs, which is
        // what makes its content scrollable; heightUsed is not used.
        final int childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Measures a child view, taking the horizontal padding of the parent, the child's margins
     * and the width already used into account. The child's height is left unspecified.
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

        // Padding, horizontal margins and widthUsed are all subtracted. For example, 400 px with
        // padding 16 + 16, margins 8 + 8 and widthUsed 0 leaves 352 px.
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() +
                        lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        // Only the vertical margins go into the height spec, and under UNSPECIFIED that size is
        // just a hint; parentHeightMeasureSpec and heightUsed are ignored.
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                lp.topMargin + lp.bottomMargin, MeasureSpec.UNSPECIFIED);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // super runs first so that ScrollView finishes its own handling before the listener sees
        // the new position.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        OnScrollChangeListener listener = onScrollChangeListener;
        if (listener != null) {
            listener.onScrollChanged(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
