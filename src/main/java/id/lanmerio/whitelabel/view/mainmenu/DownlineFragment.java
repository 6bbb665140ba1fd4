/*
 * Shows three lists (downlines, commissions, withdrawals) as swipeable pages, with pull-to-refresh
 * and buttons that open other screens. onCreate loads the session and puts the three tab
 * descriptions on the main view model. onViewCreated then builds a ViewPager2 of nested Page
 * fragments and asks the activity-scoped ReferralViewModel for all three lists. Each Page picks
 * one of that view model's LiveData lists by its "tab" argument and rebuilds its rows whenever the
 * list changes. The selected tab index lives on the main view model, so a recreated view returns
 * to the last tab.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ViewPagerTab;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AccountRepository;
import unnamed.DataSource;
import unnamed.FragmentRef;
import unnamed.MultiActionClickListener;
import unnamed.MultiTaskAdapter;
import unnamed.ReferralViewModel;

/**
 * The downline tab: the customer's downlines, commissions and withdrawals (`GET api/referral/...`),
 * one page each. The toolbar's button adds a downline (DownlineActivity, MultiActionClickListener
 * 13); buttons open the commission withdrawal, the own markups and the referral code (AffiliateFragment);
 * pull-to-refresh reloads the page on show (MultiTaskAdapter tag 10).
 */
public final class DownlineFragment extends FragmentRef {
    /**
     * Null until onViewCreated assigns it, which is why the page scroll callback checks it before
     * use.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Scoped to the activity through requireActivity, so this fragment and every Page it hosts get
     * the same instance, and its lists outlive this fragment's view.
     */
    public final ReferralViewModel getDownlineViewModel() {
        return new ViewModelProvider(requireActivity()).get(ReferralViewModel.class);
    }

    /** The session the lists are read with. */
    public final AccountRepository getRequestParams() {
        return getSession();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no token is set in memory, load takes the stored one from prefs "account", so the
        // list requests in onViewCreated carry it.
        getSession().load();
        // The order of this list fixes what each position means in Page: 0 is downlines, 1
        // commissions, 2 withdrawals.
        getMainViewModel().downlineTabs = Arrays.asList(new ViewPagerTab("downline", "Downline"),
                new ViewPagerTab("komisi", "Komisi"), new ViewPagerTab("withdrawal", "Penarikan"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_downline, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DataSource mainViewModel = getMainViewModel();
        List tabs = mainViewModel.downlineTabs;
        ViewPager2 pager = view.findViewById(R.id.downline_pager);
        // Built with this fragment, so pages are child fragments and Page's requireParentFragment
        // returns this DownlineFragment.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabs.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // A Page carries only its index; its rows come from the shared view model, so a
                // page the adapter recreates still shows the current list.
                Page page = new Page();
                Bundle arguments = new Bundle();
                arguments.putInt("tab", position);
                page.setArguments(arguments);
                return page;
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Stored so that setCurrentItem below can reopen this tab when the view is
                // rebuilt.
                mainViewModel.downlineTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is off while a page swipe is under way, so a diagonal drag does
                // not trigger both gestures.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
                }
            }
        });
        TabLayout tabLayout = view.findViewById(R.id.downline_tabs);
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(((ViewPagerTab) tabs.get(position)).getLabel())).attach();
        // The false jumps straight to the remembered tab with no scroll animation.
        pager.setCurrentItem(mainViewModel.downlineTabIndex, false);

        FragmentManager fragmentManager = getChildFragmentManager();
        swipeRefreshLayout = view.findViewById(R.id.downline_refresh);
        swipeRefreshLayout.setOnRefreshListener(new MultiTaskAdapter(10, fragmentManager, this));
        CpToolbar toolbar = view.findViewById(R.id.downline_toolbar);
        ImageButton button = toolbar.findViewById(R.id.tv_bank_name);
        button.setOnClickListener(new MultiActionClickListener(13, toolbar, this));

        view.findViewById(R.id.downline_withdraw).setOnClickListener(v -> open(DownlineActivity.class, 2131361891));
        view.findViewById(R.id.downline_markup).setOnClickListener(v -> open(AccountActivity.class, R.id.accountMarkupReferralFragment));
        view.findViewById(R.id.downline_referral).setOnClickListener(v -> androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.affiliateFragment));

        ReferralViewModel viewModel = getDownlineViewModel();
        // All three lists are reset and loaded here, whichever tab is shown, so switching tabs
        // shows data already requested.
        viewModel.resetFirstTab(new ArrayList(), false);
        viewModel.loadFirstTab(getRequestParams(), null);
        viewModel.resetSecondTab(new ArrayList());
        viewModel.loadSecondTab(getRequestParams(), null);
        viewModel.resetThirdTab(new ArrayList());
        viewModel.loadThirdTab(getRequestParams(), null);
    }

    /** The commission withdrawal (DownlineActivity) or the own markups and referral code (AccountActivity). */
    private void open(Class<?> activity, int page) {
        // The session's token and customer JSON travel as extras beside the page id.
        Intent intent = new Intent(requireContext(), activity);
        intent.putExtra("page", page);
        intent.putExtra("token", getSession().token);
        intent.putExtra("userInfoString", getSession().userInfoString);
        startActivity(intent);
    }

    /** One tab's rows: a downline's name and phone, or a commission's or withdrawal's amount and date. */
    public static final class Page extends Fragment {
        /**
         * Created in onCreateView and emptied and refilled by show on each list update.
         */
        private LinearLayout rows;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout is built in code: a vertical LinearLayout inside a ScrollView, so a long
            // list can scroll.
            ScrollView scroll = new ScrollView(inflater.getContext());
            rows = new LinearLayout(inflater.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(rows);
            return scroll;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // The cast holds because DownlineFragment's adapter creates each Page as its child.
            ReferralViewModel viewModel = ((DownlineFragment) requireParentFragment()).getDownlineViewModel();
            int tab = requireArguments().getInt("tab");
            // Any index other than 0 or 1 falls to the withdrawal list.
            LiveData list = tab == 0 ? viewModel.downlineList : tab == 1 ? viewModel.komisiList : viewModel.withdrawalList;
            // Tied to the view lifecycle, so updates stop once the page's view is destroyed and
            // show never writes to a dead layout.
            list.observe(getViewLifecycleOwner(), items -> show(tab, (List) items));
        }

        private void show(int tab, List items) {
            // Clearing first makes each update replace the rows; a null list leaves the page
            // empty.
            rows.removeAllViews();
            if (items == null) {
                return;
            }
            for (Object item : items) {
                // Items that are not already a JsonObject are converted with Gson; one that does
                // not serialise to a JSON object makes getAsJsonObject throw.
                JsonObject row = item instanceof JsonObject ? (JsonObject) item : new com.google.gson.Gson().toJsonTree(item).getAsJsonObject();
                View text = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, rows, false);
                // For tab 2, the row {"nominal":5000,"status":"sukses"} shows "Rp 5000" and
                // "sukses " (status plus a space, then an empty date, since created_at is
                // missing).
                String first = tab == 0 ? value(row, "name") : "Rp " + value(row, "nominal");
                String second = tab == 0 ? value(row, "phone")
                        : tab == 1 ? value(row, "from") + " " + value(row, "created_at") : value(row, "status") + " " + value(row, "created_at");
                ((TextView) text.findViewById(android.R.id.text1)).setText(first);
                ((TextView) text.findViewById(android.R.id.text2)).setText(second);
                // The row was inflated with attach false and the rows parent only for its layout
                // params, so it is added here exactly once.
                rows.addView(text);
            }
        }

        private static String value(JsonObject row, String key) {
            JsonElement value = row.get(key);
            // A missing key or a JSON null reads as an empty string; a nested object or array
            // makes getAsString throw.
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }
}
