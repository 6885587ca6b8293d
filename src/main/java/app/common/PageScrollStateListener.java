package app.common;

import androidx.viewpager.widget.ViewPager;

public final class PageScrollStateListener implements ViewPager.OnPageChangeListener {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int state) {
    }

    public void onPageScrollStateChanged(int state) {
        // Only m reaches the callback, with its int boxed. a and k ignore their calls.
        this.callback.invoke(Integer.valueOf(state));
    }

    public final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback;

    public PageScrollStateListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
