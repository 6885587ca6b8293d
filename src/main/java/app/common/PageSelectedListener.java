package app.common;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener implements ViewPager.OnPageChangeListener {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Only k reaches the callback, with its int boxed. The other two methods ignore their
        // calls.
        this.callback.invoke(Integer.valueOf(position));
    }

    public void onPageScrollStateChanged(int state) {
    }

    public final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback;

    public PageSelectedListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
