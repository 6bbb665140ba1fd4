/*
 * Called by TabLayoutMediator for each tab position; it sets the tab's text from the adapter's tab
 * list at that same position. The list must therefore hold a ViewPagerTab for every position the
 * pager reports.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import id.lanmerio.whitelabel.model.ViewPagerTab;

/**
 * Names each history tab after the label of its page.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HistoryPagerAdapter adapter;
    public final int caseIndex;

    public TabConfigurator(HistoryPagerAdapter adapter, int caseIndex) {
        this.adapter = adapter;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((ViewPagerTab) this.adapter.tabs.get(position)).getLabel());
    }
}
