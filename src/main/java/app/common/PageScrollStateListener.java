package app.common;

import androidx.viewpager.widget.ViewPager;

public final class PageScrollStateListener implements ViewPager.j {
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void k(int state) {
    }

    public void m(int state) {
        // Only m reaches the callback, with its int boxed. a and k ignore their calls.
        this.callback.a(Integer.valueOf(state));
    }

    public final v.m.a.l callback;

    public PageScrollStateListener(v.m.a.l callback) {
        this.callback = callback;
    }
}
