package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;

/**
 * The history pager's callbacks: case 1 keeps the selected tab in the shared view model, so the
 * tab is restored when the screen comes back; case 0 lets pull-to-refresh work only while the
 * pager is not being swiped, so a sideways swipe is not taken for a pull.
 */
public final class PagerCallback extends ViewPager2.OnPageChangeCallback {
    public final HistoryFragment fragment;
    public final int caseIndex;

    public PagerCallback(HistoryFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.caseIndex == 1) {
            this.fragment.getMainViewModel().currentTab = position;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        SwipeRefreshLayout swipeRefresh = this.fragment.swipeRefresh;
        if (this.caseIndex == 0 && swipeRefresh != null) {
            swipeRefresh.setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
        }
    }
}
