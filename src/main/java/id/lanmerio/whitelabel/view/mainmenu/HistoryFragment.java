/*
 * Shows transaction history as a tabbed pager. onCreate fills the shared DataSource's tab list
 * with three ViewPagerTab entries, and onViewCreated builds a HistoryPagerAdapter from that list,
 * links it to the TabLayout through TabLayoutMediator and restores the page stored in currentTab.
 * Both view models sit behind LazyDelegate fields, so they are resolved on the first getValue call
 * rather than in the constructor. onCreate has to run before onViewCreated, because the adapter
 * reads the tabs list that onCreate sets.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ViewPagerTab;

import kotlin.reflect.KClass;
import unnamed.ArrayUtils2;
import unnamed.DataSource;
import unnamed.FragmentRef;
import unnamed.HistoryPagerAdapter;
import unnamed.HistoryProducerFactory;
import unnamed.KClassLookup;
import unnamed.LazyDelegate;
import unnamed.MultiActionClickListener;
import unnamed.MultiTaskAdapter;
import unnamed.PagerCallback;
import unnamed.TabConfigurator;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.TransactionHistoryViewModel;
import unnamed.Translations;

public final class HistoryFragment extends FragmentRef {
    public final LazyDelegate mainViewModel;
    public final LazyDelegate historyViewModel;
    public final PagerCallback pageCallback;
    public final PagerCallback pageScrollCallback;
    public SwipeRefreshLayout swipeRefresh;

    public HistoryFragment() {
        KClass viewModelClass = KClassLookup.kClassOf(DataSource.class);
        HistoryProducerFactory f = new HistoryProducerFactory(this, 0);
        HistoryProducerFactory g = new HistoryProducerFactory(this, 1);
        HistoryProducerFactory h = new HistoryProducerFactory(this, 2);
        // The producers are passed in the order 0, 2, 1, so the second argument is the one built
        // with index 2; keep this argument order when editing.
        this.mainViewModel = new LazyDelegate(viewModelClass, f, h, g);
        viewModelClass = KClassLookup.kClassOf(TransactionHistoryViewModel.class);
        HistoryProducerFactory f3 = new HistoryProducerFactory(this, 3);
        HistoryProducerFactory f2 = new HistoryProducerFactory(this, 4);
        HistoryProducerFactory h3 = new HistoryProducerFactory(this, 5);
        this.historyViewModel = new LazyDelegate(viewModelClass, f3, h3, f2);
        this.pageCallback = new PagerCallback(this, 1);
        this.pageScrollCallback = new PagerCallback(this, 0);
    }

    public final DataSource getMainViewModel() {
        return (DataSource) this.mainViewModel.getValue();
    }

    public final TransactionHistoryViewModel getHistoryViewModel() {
        return (TransactionHistoryViewModel) this.historyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle second = getArguments();
        if (second != null) {
            second.getString("param1");
            second.getString("param2");
        }
        DataSource mainViewModel = getMainViewModel();
        // Each tab pairs a fixed key with its translated title, and every onCreate replaces the
        // whole list, so the pager always gets exactly these three entries.
        mainViewModel.tabs = ArrayUtils2.asList(new ViewPagerTab[]{
                new ViewPagerTab("Prabayar", Translations.translate("Prabayar")),
                new ViewPagerTab("Pascabayar", Translations.translate("Pascabayar")),
                new ViewPagerTab("Top Up", Translations.translate("Top Up"))
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        return inflater.inflate(2131558534, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        HistoryPagerAdapter adapter = new HistoryPagerAdapter(this, getMainViewModel().tabs);
        ViewPager2 vp = view.findViewById(R.id.vpHistory);
        vp.setAdapter(adapter);
        // pageCallback is registered before the stored page is restored, so it is also told about
        // the setCurrentItem jump further down.
        vp.registerOnPageChangeCallback(pageCallback);
        TabLayout tl = view.findViewById(R.id.tlHistory);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tl, vp, new TabConfigurator(adapter, 1));
        // attach must come after setAdapter, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        tabLayoutMediator.attach();
        // getTabAt returns null for an index outside the tab range, so the select call is guarded;
        // the pager jump below still uses the same index.
        Tab tab = tl.getTabAt(getMainViewModel().currentTab);
        if (tab != null) {
            tab.select();
        }
        // Passing false jumps straight to the page without a smooth scroll animation.
        vp.setCurrentItem(getMainViewModel().currentTab, false);
        // pageScrollCallback is registered only after the restore, so it does not see the initial
        // jump to currentTab.
        vp.registerOnPageChangeCallback(pageScrollCallback);
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.translucent);

        // The refresh view is optional in this layout, and the listener is set only when it is
        // found.
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new MultiTaskAdapter(12, fragmentManager, this));
        }
        CpToolbar toolbar = view.findViewById(R.id.hrcError);
        // Neither the toolbar nor the button lookup is null-checked, so the layout must contain
        // both views.
        ImageButton button = toolbar.findViewById(R.id.tv_bank_name);
        button.setOnClickListener(new MultiActionClickListener(14, fragmentManager, this));
    }
}
