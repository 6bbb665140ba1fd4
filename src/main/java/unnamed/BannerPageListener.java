package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

/**
 * When a banner is selected (turned by hand or by the timer), the home banner timer starts again,
 * so the next automatic turn comes a full interval later.
 */
public final class BannerPageListener extends ViewPager2.OnPageChangeCallback {
    public final int caseIndex;
    public final HomeFragment fragment;

    public BannerPageListener(int caseIndex, HomeFragment fragment) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        BannerCountDownTimer timer = this.fragment.countDownTimerBanner;
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }
}
