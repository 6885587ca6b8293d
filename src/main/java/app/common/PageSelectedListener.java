package app.common;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener implements ViewPager.j {
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void k(int position) {
        // Only k reaches the callback, with its int boxed. The other two methods ignore their
        // calls.
        this.callback.a(Integer.valueOf(position));
    }

    public void m(int state) {
    }

    public final v.m.a.l callback;

    public PageSelectedListener(v.m.a.l callback) {
        this.callback = callback;
    }
}
