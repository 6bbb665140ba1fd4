package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the banners beside the current one: the page in the middle has full height, a page one
 * position away 85 %.
 */
public final class BannerTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        float nearness = 1.0f - Math.abs(position);
        page.setScaleY(0.85f + nearness * 0.15f);
    }
}
