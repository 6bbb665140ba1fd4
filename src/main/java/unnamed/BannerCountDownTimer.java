package unnamed;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Turns the home banners: every 5 seconds the pager moves to the next banner, after the last one
 * back to the first, for as long as the timer runs (cancelled in the fragment's onDestroy).
 */
public final class BannerCountDownTimer extends CountDownTimer {
    public final Fragment fragment;
    public final ViewPager2 pager;

    public BannerCountDownTimer(Fragment fragment, ViewPager2 pager) {
        super(5000L, 1000L);
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count > 0 && this.fragment.isAdded()) {
            this.pager.setCurrentItem((this.pager.getCurrentItem() + 1) % count, true);
        }
        start();
    }
}
