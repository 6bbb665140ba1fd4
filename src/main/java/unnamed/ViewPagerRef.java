/*
 * Wraps a ViewPager2 so it can be passed where a ViewPagerHost is expected; it only holds the
 * reference.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRef implements ViewPagerHost {

    public final ViewPager2 viewPager;

    public ViewPagerRef(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }
}
