/*
 * A WebView inside a scrolling parent that decides, on each touch, whether the parent may take
 * over the gesture, and that shows a JavaScript progress bar when the parent reaches its bottom.
 * onAttachedToWindow finds the parent scroll view and records its on-screen top in mTopScrollview;
 * until that is set, the touch logic stays off. onTouchEvent then acts only while this view sits
 * at or above that top. It uses the start point, the vertical delta and ScrollDirectionListener to
 * choose between requestDisallowInterceptTouchEvent(true) and (false). Scroll listeners added on
 * attach are removed on detach, and clearDependencies drops the remaining helpers.
 */
package app.taboola.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.taboola.android.js.TaboolaJs;
import com.taboola.android.listeners.ScrollToTopListener;
import com.taboola.android.utils.SdkDetailsHelper;

public class ScrollInterceptWebView extends WebView {
    public static final String TAG = ScrollInterceptWebView.class.getSimpleName();
    /**
     * Ratio by which horizontal travel must exceed vertical travel before a swipe counts as
     * horizontal.
     */
    public static final float OFFSET_DELTA_X = 1.4f;
    /**
     * Minimum horizontal travel, in touch-coordinate pixels, for a horizontal swipe.
     */
    public static final int MIN_DISTANCE = 120;

    public float mOldPointX = 0f;
    public float mOldPointY = 0f;
    public final int[] mViewLocation = new int[2];
    public GestureDetector mGestureDetector;
    public ScrollDirectionListener mGestureDetectorListener;
    public ScrollToTopListener mScrollTopListener;
    public boolean mScrolledToTop;
    public ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    public ScrollListenerHub mParentOnScrollChangedListenerImpl;
    /**
     * Set by carouselTouchStart and cleared on ACTION_UP or ACTION_CANCEL in horizontal mode; a
     * horizontal swipe that began on the carousel stays with this view instead of going to the
     * parent.
     */
    public boolean mLastClickDownWasOnCarousel;
    /**
     * On-screen y of the parent scroll view; -1 means no parent has been found, which keeps
     * interception off.
     */
    public int mTopScrollview = -1;
    /**
     * Start y minus current y of the gesture, so it is negative while the finger moves down.
     */
    public float mDeltaY;
    public boolean mShouldInterceptScroll = false;
    public View mScrollviewParent;
    public boolean mEnableHorizontalScroll = false;
    public boolean mProgressBarEnabled = true;
    /**
     * Lets the first arrival at the parent's bottom show the progress bar even when this view is
     * not at its own top.
     */
    public boolean mIsFirstTimeReachedEnd = true;
    public boolean mIsOnline = true;

    public ScrollInterceptWebView(Context context) {
        super(context);
        mGestureDetectorListener = new ScrollDirectionListener();
        mGestureDetector = new GestureDetector(getContext(), mGestureDetectorListener);
    }

    public ScrollInterceptWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetectorListener = new ScrollDirectionListener();
        mGestureDetector = new GestureDetector(getContext(), mGestureDetectorListener);
    }

    public ScrollInterceptWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetectorListener = new ScrollDirectionListener();
        mGestureDetector = new GestureDetector(getContext(), mGestureDetectorListener);
    }

    /**
     * Creates the hub once; later calls keep the existing one.
     */
    private void initParentViewScrollChangeListener() {
        if (mParentOnScrollChangedListenerImpl == null) {
            mParentOnScrollChangedListenerImpl = new ScrollListenerHub(mScrollviewParent);
        }
    }

    private boolean isScrollInterceptionEnabled() {
        return mShouldInterceptScroll && mTopScrollview > -1;
    }

    /**
     * True when this view's top is at or above the parent's top on screen, meaning the widget has
     * been scrolled up to the parent's edge.
     */
    private boolean isWidgetAtScreenTop() {
        getLocationOnScreen(mViewLocation);
        return mViewLocation[1] <= mTopScrollview;
    }

    /**
     * Needs the detector's horizontal verdict plus both distance checks: with dx 200 and mDeltaY
     * 100, 200 > 120 and 200 >= 140, so the swipe is horizontal; with dx 150 and mDeltaY 120, 150
     * < 168, so it is not.
     */
    private boolean isHorizontalScrolling(MotionEvent ev) {
        final float x = Math.abs(mOldPointX - ev.getX());
        return mGestureDetectorListener.isHorizontal && x > MIN_DISTANCE && x >= Math.abs(mDeltaY) * OFFSET_DELTA_X;
    }

    private void showProgressBarJS() {
        TaboolaJs.getInstance().showProgressBar(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollInterceptionEnabled() && isWidgetAtScreenTop()) {
            boolean shouldInterceptEvent = false;

            // The detector is fed only in horizontal mode, so otherwise isHorizontal keeps its
            // last value.
            if (mEnableHorizontalScroll) {
                mGestureDetector.onTouchEvent(ev);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mOldPointY = ev.getY();
                    mOldPointX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mDeltaY = mOldPointY - ev.getY();
                    if (mEnableHorizontalScroll) {
                        shouldInterceptEvent = isHorizontalScrolling(ev);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (mEnableHorizontalScroll) {
                        mLastClickDownWasOnCarousel = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mEnableHorizontalScroll) {
                        // Once the finger lifts, the parent is kept from intercepting, and the
                        // carousel flag is reset for the next gesture.
                        requestDisallowInterceptTouchEvent(true);
                        mLastClickDownWasOnCarousel = false;
                    }
                    return super.onTouchEvent(ev);
                // Other actions, such as extra pointers, skip the decision below and go straight
                // to the WebView.
                default:
                    return super.onTouchEvent(ev);
            }

            // A horizontal swipe lets the parent intercept unless it began on the carousel.
            // Otherwise the parent may intercept only when this view cannot scroll further up and
            // the finger moves down, for example mDeltaY -30 at the content top. In every other
            // case the WebView keeps the gesture.
            if (shouldInterceptEvent ? !mLastClickDownWasOnCarousel : (!canScrollVertically(-1) && mDeltaY < 0)) {
                requestDisallowInterceptTouchEvent(false);
            }
            else {
                requestDisallowInterceptTouchEvent(true);
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A parent set earlier is reused; detach clears it so that the next attach looks it up
        // again.
        if (mScrollviewParent == null) {
            mScrollviewParent = SdkDetailsHelper.getParentScrollView(this);
        }

        if (null != mScrollviewParent) {
            int[] coordinates = new int[2];
            mScrollviewParent.getLocationOnScreen(coordinates);
            // Recording the parent's top turns on isScrollInterceptionEnabled and sets the
            // reference used by isWidgetAtScreenTop.
            mTopScrollview = coordinates[1];

            if (mShouldInterceptScroll && mProgressBarEnabled && mIsOnline) {
                initParentViewScrollChangeListener();
                // The listener is built once and reused until detach clears it.
                if (onScrollChangedListener == null) {
                    onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // When canScrollVertically(1) is false, the parent cannot scroll
                            // further down, so its end is reached.
                            boolean isScrolledToBottom = (mScrollviewParent != null) && !mScrollviewParent.canScrollVertically(1);
                            // After the first time, the progress bar is shown at the parent's end
                            // only while this view is at its own top.
                            if (isScrolledToBottom && (isScrolledToTop() || mIsFirstTimeReachedEnd)) {
                                mIsFirstTimeReachedEnd = false;
                                if (mShouldInterceptScroll) {
                                    showProgressBarJS();
                                }
                            }
                        }
                    };
                }
                mParentOnScrollChangedListenerImpl.addListener(onScrollChangedListener);
            }
        }

        if (SdkDetailsHelper.shouldRemoveFocus(this)) {
            setFocusable(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mParentOnScrollChangedListenerImpl != null) {
            // Removing and nulling the listener stops the hub from calling into a detached view,
            // and makes the next attach build a fresh listener.
            mParentOnScrollChangedListenerImpl.removeListener(onScrollChangedListener);
            onScrollChangedListener = null;
        }
        mScrollviewParent = null;

        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This value is read through isScrolledToTop by the parent-scroll listener.
        mScrolledToTop = getScrollY() == 0;
        if (mScrolledToTop) {
            // Fires only when not moving down: t 0 with oldt 40 gives -40, so the listener is
            // notified, and t 0 with oldt 0 also notifies.
            boolean isScrollingTowardsTheTopOfElement = (t - oldt) <= 0;
            if (isScrollingTowardsTheTopOfElement && mScrollTopListener != null) {
                mScrollTopListener.onTaboolaWidgetOnTop();
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean isScrolledToTop() {
        return mScrolledToTop;
    }

    public void registerScrollToTopListener(ScrollToTopListener listener) {
        mScrollTopListener = listener;
    }

    public void unregisterScrollToTopListener() {
        mScrollTopListener = null;
    }

    public void carouselTouchStart(){
        mLastClickDownWasOnCarousel = true;
    }

    /**
     * Determines whether the user's swipe is mainly horizontal, based on the angle
     * between the start and the current point of the scroll gesture.
     */
    public static class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
        public boolean isHorizontal;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 != null && e2 != null) {
                // Screen y grows downward, so e1.y - e2.y makes upward motion positive. Moving 100
                // right and 30 down gives atan2(-30, 100), about -16.7 degrees, which falls in the
                // first range and counts as horizontal.
                float angle = (float) Math.toDegrees(Math.atan2(e1.getY() - e2.getY(), e2.getX() - e1.getX()));
                isHorizontal = ((angle > -45 && angle <= 45) || (angle >= 135 && angle < 180) || (angle < -135 && angle > -180));
            }
            // Returning false leaves the scroll unconsumed, so the detector only records the
            // direction.
            return false;
        }
    }

    /**
     * Detaches the parent scroll hub and drops the references to the detector, its listener and
     * the scroll listener.
     */
    public void clearDependencies() {
        mGestureDetector = null;
        mGestureDetectorListener = null;
        onScrollChangedListener = null;
        if (mParentOnScrollChangedListenerImpl != null) {
            mParentOnScrollChangedListenerImpl.detach();
            mParentOnScrollChangedListenerImpl = null;
        }
    }
}
