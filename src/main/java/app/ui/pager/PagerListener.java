/*
 * Callback that receives a ViewPager to attach, along with selected page positions.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

public interface PagerListener {
    void attachPager(ViewPager viewPager);
    void onPageSelected(int position);
}
