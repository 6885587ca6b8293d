/*
 * Lets a CoordinatorLayout child that holds a SparkPlayer and an overlay be dragged vertically
 * between a full-size position and a small floating window at the bottom end corner. onLayoutChild
 * finds the player and overlay, computes the two top offsets and places the child for the current
 * state. Touch events pass through onInterceptTouchEvent and onTouchEvent into a ViewDragHelper,
 * whose callback resizes the player and fades the overlay in step with the drag. Releases and taps
 * choose a target state, SettleRunnable advances the slide each animation frame, and setState
 * records the final state, which is also saved and restored with the instance state.
 */
package com.spark.library;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.customview.view.AbsSavedState;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.spark.player.SparkPlayer;
import com.spark.player.internal.DensityUtil;

import java.lang.ref.WeakReference;

/**
 * An interaction behavior plugin for a child view of {@link CoordinatorLayout}
 * to support dragging the player between its full and its floating size.
 *
 */
public class FloatingPlayerBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Player aspect ratio from get_aspect; it stays 0 until a player layout change reports one,
     * and while it is 0 no drag can start.
     */
    float aspectRatio = 0;
    SparkPlayer player;

    private int height, width;
    /**
     * Player size captured when leaving STATE_EXPANDED; drag interpolation starts from it.
     */
    private int startHeight, startWidth;
    private View overlayView;
    /**
     * maxWidth caps the longer side of the floating player; margin is the floating gap from the
     * bottom and end edges.
     */
    private int parentHeight, parentWidth, maxWidth, margin;

    private boolean ignoreTouch;
    private VelocityTracker velocityTracker;
    private int activePointerId;
    private int lastTouchY;
    private GestureDetector gestureDetector;

    private ViewDragHelper dragHelper;
    WeakReference<V> viewRef;
    /**
     * collapsedOffset is the child's top in STATE_EXPANDED and expandedOffset its top in
     * STATE_COLLAPSED, as settleToState and onLayoutChild use them.
     */
    private int collapsedOffset, expandedOffset;
    /**
     * Starts as STATE_EXPANDED, so the first layout places the child at full size.
     */
    int state = 3;

    public FloatingPlayerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity, or the cast throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        maxWidth = DensityUtil.dpToPx(context, 300);
        margin = DensityUtil.dpToPx(context, 10);
        // Caps the size at half the smaller screen side: if 300 dp is 900 px on a 1080 by 1920
        // screen, maxWidth becomes 540.
        maxWidth = Math.min(maxWidth, Math.min(metrics.heightPixels, metrics.widthPixels)/2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap acts only when not expanded; returning true lets onInterceptTouchEvent
                // leave the tap to the child instead of starting a drag.
                if (STATE_EXPANDED != state) {
                    // Before the first layout there is no view to slide, so only the state changes
                    // and onLayoutChild places the child expanded.
                    if (viewRef == null) {
                        state = STATE_EXPANDED;
                    } else {
                        final V child = viewRef.get();
                        if (child != null) {
                            ViewParent parent = child.getParent();
                            // While a layout is pending, the slide is posted so it runs after that
                            // layout has recomputed the offsets.
                            if (parent != null && parent.isLayoutRequested() && ViewCompat.isLaidOut(child)) {
                                child.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        settleToState(child, STATE_EXPANDED);
                                    }
                                });
                            } else {
                                settleToState(child, STATE_EXPANDED);
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    private static final int STATE_EXPANDED = 3;
    private static final int STATE_COLLAPSED = 4;

    /**
     * Fits the longer side to maxWidth: with maxWidth 300, ratio 16/9 gives 300 by 168 and ratio
     * 0.5 gives 150 by 300; a ratio of 0 takes the second branch and gives width 0.
     */
    void updateSize() {
        int newHeight;
        int newWidth;
        if (aspectRatio > 1) {
            // landscape
            newWidth = maxWidth;
            newHeight = (int)((float)newWidth/aspectRatio);
        } else {
            newHeight = maxWidth;
            newWidth = (int)((float)newHeight*aspectRatio);
        }
        if (height != newHeight || width != newWidth) {
            // size changed
            height = Math.max(0, newHeight);
            width = Math.max(0, newWidth);
            expandedOffset = parentHeight - newHeight;

            // Only a floating child needs a new layout to show the new size.
            if (state == STATE_COLLAPSED && viewRef != null) {
                View view = viewRef.get();
                if (view != null)
                    view.requestLayout();
            }
        }
    }

    /**
     * Repeated states return early, so the full size is captured once per exit from
     * STATE_EXPANDED.
     */
    private void setState(int newState) {
        if (state == newState) {
            return;
        }

        if (state == STATE_EXPANDED) {
            startHeight = player.getHeight();
            startWidth = player.getWidth();
        }

        // Controls and the ad overlay are enabled only at full size; expanding while paused also
        // shows the controls.
        player.set_controls_state(newState == STATE_EXPANDED);
        player.set_ad_overlay_visibility(newState == STATE_EXPANDED);
        if (newState == STATE_EXPANDED && !player.getPlayWhenReady()) {
            player.set_controls_visibility(true);
        }

        state = newState;
        viewRef.get();
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Refuses a second capture during a drag, any view other than the laid-out child, and
            // any drag before the aspect ratio is known.
            return state != STATE_DRAGGING && viewRef != null && viewRef.get() == child && aspectRatio!=0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // This parameter is ViewDragHelper's state and shadows the field.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) player.getLayoutParams();
            // factor runs from 0 at top 0 to 1 at expandedOffset, blending the start size into the
            // floating size: with expandedOffset 1000, top 500, startWidth 1080 and width 300, the
            // width becomes 1080 + (300 - 1080) * 0.5 = 690.
            float factor = (float)top/(float) expandedOffset;
            params.width = (int) (startWidth
                    + (width - startWidth)*factor
            );
            params.height = (int) (startHeight
                    + (height - startHeight)*factor
            );
            // Margins grow from 0 to margin, and END gravity keeps the shrinking player at the end
            // side.
            params.rightMargin = (int)(0 + (margin  - 0)*factor);
            params.bottomMargin = (int)(0 + (margin  - 0)*factor);
            params.gravity = Gravity.END;
            player.setLayoutParams(params);

            int minAlpha = 0x00;
            int maxAlpha = 0xff;
            // Alpha falls linearly from 255 to 0; at factor 0.5 it is (int) 127.5 = 127, so the
            // overlay ends up about half transparent.
            int alpha = (int)(maxAlpha + (minAlpha - maxAlpha)*factor);
            overlayView.setAlpha((float)alpha/255);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top;
            int targetState;
            // Any upward velocity expands and any downward velocity floats; only zero velocity
            // picks the nearer top, so with offsets 0 and 1000 a release at 400 expands.
            if (yvel < 0) { // moving up
                top = collapsedOffset;
                targetState = STATE_EXPANDED;
            } else if (yvel == 0.f) {
                int currentTop = releasedChild.getTop();
                if (Math.abs(currentTop - collapsedOffset) < Math.abs(currentTop - expandedOffset)) {
                    top = collapsedOffset;
                    targetState = STATE_EXPANDED;
                } else {
                    top = expandedOffset;
                    targetState = STATE_COLLAPSED;
                }
            } else {
                top = expandedOffset;
                targetState = STATE_COLLAPSED;
            }
            // settleCapturedViewAt returns true while movement remains, so the state stays
            // SETTLING until SettleRunnable finishes; otherwise the child is already in place.
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                setState(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
            } else {
                setState(targetState);
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return expandedOffset - collapsedOffset;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the child between its full-size and floating tops.
            return MathUtils.clamp(top, collapsedOffset, expandedOffset);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left blocks horizontal movement.
            return child.getLeft();
        }
    };

    /**
     * Advances a slide one animation frame at a time; its state field is the state applied once
     * continueSettling reports the slide finished.
     */
    private final class SettleRunnable implements Runnable {

        private final View view;

        private final int state;

        SettleRunnable(View view, int state) {
            this.view = view;
            this.state = state;
        }

        @Override
        public void run() {
            if (dragHelper == null || !dragHelper.continueSettling(true)) {
                setState(state);
            } else {
                ViewCompat.postOnAnimation(view, this);
            }
        }
    }

    /**
     * Only STATE_COLLAPSED and STATE_EXPANDED are valid targets; any other value throws
     * IllegalArgumentException.
     */
    final void settleToState(View child, int state) {
        int top;
        if (state == STATE_COLLAPSED) {
            top = expandedOffset;
        } else if (state == STATE_EXPANDED) {
            top = collapsedOffset;
        } else {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setState(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
        } else {
            setState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        // Only the state int is persisted; offsets and sizes are recomputed on the next layout.
        return new SavedState(super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        // The parcel must be the SavedState produced by onSaveInstanceState, or the cast throws.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());
        // Intermediate states are restored as collapsed state
        if (ss.state == STATE_DRAGGING || ss.state == STATE_SETTLING) {
            this.state = STATE_COLLAPSED;
        } else {
            this.state = ss.state;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        // Read before the parent resets the position, so a drag or slide in progress keeps its top
        // after layout.
        int savedTop = child.getTop();
        // First let the parent lay it out
        parent.onLayoutChild(child, layoutDirection);
        // Offset the child for the current state
        parentHeight = parent.getHeight();
        parentWidth = parent.getWidth();
        // For a child filling a 2000 px parent, collapsedOffset is 0; with floating height 168 and
        // margin 30, expandedOffset is 2000 - 168 - 30 = 1802, never below collapsedOffset.
        collapsedOffset = Math.max(0, parentHeight - child.getHeight());
        expandedOffset = Math.max(parentHeight - height - margin, collapsedOffset);
        if (state == STATE_EXPANDED) {
            ViewCompat.offsetTopAndBottom(child, collapsedOffset);
        } else if (state == STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, expandedOffset);
        } else if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }

        // Refreshed on every layout so the drag callback and tap handler see the current child.
        viewRef = new WeakReference<>(child);
        // The player is bound once: the child must be a ViewGroup with exactly two children, the
        // first a SparkPlayer and the second the overlay that fades during a drag.
        if (player == null && child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 2) {
            player = (SparkPlayer) ((ViewGroup) child).getChildAt(0);
            updateSize();
            // Each player layout re-reads the aspect ratio and recomputes the floating size only
            // when it changed.
            player.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    float newAspect = player.get_aspect();
                    if (newAspect != aspectRatio) {
                        aspectRatio = newAspect;
                        updateSize();
                    }
                }
            });
            overlayView = ((ViewGroup) child).getChildAt(1);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Touches outside the player, or on a hidden child, are marked ignored and never
        // intercepted.
        if (!child.isShown() || !parent.isPointInChildBounds(player, (int)event.getX(), (int)event.getY())) {
            ignoreTouch = true;
            return false;
        }

        // When floating, a tap the detector handles is left to the child.
        if (state == STATE_COLLAPSED && gestureDetector.onTouchEvent(event)) {
            return false;
        }

        trackVelocity(event);

        boolean shouldIntercept = false;
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int eventX = (int)event.getX(), eventY = (int)event.getY();
                lastTouchY = eventY;
                // trackVelocity has just reset activePointerId on a down, so ignoreTouch here
                // reflects whether the down lies inside the child.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID &&
                        !parent.isPointInChildBounds(child, eventX, eventY)) {
                    ignoreTouch = true;
                } else {
                    ignoreTouch = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // An ignored gesture ends here, clearing the flag for the next one without asking
                // the drag helper.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (ignoreTouch) {
                    ignoreTouch = false;
                    return false;
                }
                break;
            default:
                break;
        }

        if (!ignoreTouch && dragHelper.shouldInterceptTouchEvent(event)) {
            shouldIntercept = true;
        }
        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }

        int action = event.getActionMasked();
        // A new down during a drag is consumed without disturbing the capture.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        trackVelocity(event);
        if (action == MotionEvent.ACTION_MOVE && !ignoreTouch) {
            // Vertical travel past the touch slop since the last down captures the child
            // explicitly, so a drag starts even when the helper has not captured it.
            if (Math.abs((float) lastTouchY - event.getY()) > dragHelper.getTouchSlop()) {
                dragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
            }
        }
        return !ignoreTouch;
    }

    private void trackVelocity(MotionEvent event) {
        // Each down starts a fresh tracker, recycling the old one.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Parcels the behavior state as one int after the superclass state; the creator reads it back
     * in the same order.
     */
    protected static final class SavedState extends AbsSavedState {
        final int state;

        SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }

        SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(state);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new ClassLoaderCreator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel parcel) {
                        return new SavedState(parcel, null);
                    }

                    @Override
                    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
                        return new SavedState(parcel, loader);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
