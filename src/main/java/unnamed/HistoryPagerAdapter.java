package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import id.lanmerio.whitelabel.model.ViewPagerTab;

import java.util.List;

/**
 * The pages of the history screen, one per tab (Prabayar, Pascabayar, Top Up): each a history
 * list whose "type" argument is the tab's key.
 */
public final class HistoryPagerAdapter extends FragmentStateAdapter {
    public final List tabs;

    public HistoryPagerAdapter(Fragment fragment, List tabs) {
        super(fragment);
        this.tabs = tabs;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        DepositHistoryFragment page = new DepositHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", ((ViewPagerTab) this.tabs.get(position)).getKey());
        page.setArguments(arguments);
        return page;
    }
}
