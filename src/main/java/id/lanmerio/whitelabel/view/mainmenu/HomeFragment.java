/*
 * Runs the home screen. onCreate chooses a verification dialog variant from the stored application
 * assets, creates the purchase bottom sheet and binds the shared DataSource to the home view
 * model. onCreateView inflates the layout, routes the balance and transfer cards to onClick and
 * starts loading. onViewCreated sets up the banner pager and its auto-advance timer, the menu list
 * and a loading observer, and onDestroy cancels the timer and removes both observers. openPurchase
 * and the balance tap start activities through the main view model's launch.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpHomeDashboard;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.reflect.KClass;
import unnamed.ActionDispatcher;
import unnamed.BannerCountDownTimer;
import unnamed.BannerPageListener;
import unnamed.BannerTransformer;
import unnamed.CallbackDispatcher;
import androidx.viewpager2.widget.CompositePageTransformer;
import unnamed.ContentAdapter;
import unnamed.DataSource;
import unnamed.DialogHelper;
import unnamed.DismissListener;
import unnamed.FragmentRef;
import unnamed.HomeCallback;
import unnamed.HomeProducerFactory;
import unnamed.ItemClickHandler;
import unnamed.KClassLookup;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseDialog;
import unnamed.ObserverHolder;

/**
 * The fragment is itself the click listener for the two dashboard cards, and onClick tells them
 * apart by comparing against views in the current root view.
 */
public final class HomeFragment extends FragmentRef implements View.OnClickListener {
    public final LazyDelegate mainViewModel;

    public SwipeRefreshLayout swipeRefresh;

    public BannerCountDownTimer countDownTimerBanner;
    public ContentAdapter vpBannerAdapter;
    public TextView headerText;

    public int selectedIndex;

    public PurchaseDialog bottomSheet;
    public AlertDialog verificationDialog;

    public final BannerPageListener bannerPageListener;

    /**
     * Kept so the forever-registered loading observer can be removed again in onViewCreated and
     * onDestroy, because that registration is not tied to a lifecycle.
     */
    private ObserverHolder loadingObserverHolder;

    public HomeFragment() {
        KClass viewModelClass = KClassLookup.kClassOf(DataSource.class);
        HomeProducerFactory f = new HomeProducerFactory(this, 0);
        HomeProducerFactory g = new HomeProducerFactory(this, 1);
        HomeProducerFactory h = new HomeProducerFactory(this, 2);
        this.mainViewModel = new LazyDelegate(viewModelClass, f, h, g);
        // A single listener instance is created per fragment, and each recreated banner pager
        // registers this same object.
        this.bannerPageListener = new BannerPageListener(2, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both countDownTimerBanner and vpBannerAdapter are assigned only in onViewCreated, so
        // either may still be null here.
        if (countDownTimerBanner != null) {
            countDownTimerBanner.cancel();
        }
        // Detach the banner adapter's observer from the view model
        if (vpBannerAdapter != null) {
            ((DataSource) vpBannerAdapter.viewModel).banners.removeObserver((androidx.lifecycle.Observer) vpBannerAdapter.observer);
        }
        // The loading observer was added with observeForever, so it stays registered until it is
        // removed by hand here.
        if (loadingObserverHolder != null) {
            getHomeViewModel().loadingStatus.removeObserver((androidx.lifecycle.Observer) loadingObserverHolder);
        }
    }

    public final DataSource getMainViewModel() {
        return (DataSource) this.mainViewModel.getValue();
    }

    @Override
    public final void onClick(View v) {
        // The account is parsed from userInfoString on every click, but only the transfer branch
        // reads it.
        Account account = new Gson().fromJson(getHomeViewModel().userInfoString, Account.class);
        View rootView = getView();
        // When there is no root view, each comparison is against null, so v.equals returns false
        // and neither branch runs.
        if (v.equals(rootView == null ? null : rootView.findViewById(R.id.cl_balance))) {
            Intent it = new Intent(getContext(), DepositActivity.class);
            // The page extra is a fixed id, and the token comes from the home view model's
            // session.
            it.putExtra("page", 2131361888);
            it.putExtra("token", getHomeViewModel().token);
            getMainViewModel().launch(it);
        } else if (v.equals(rootView == null ? null : rootView.findViewById(R.id.cl_transfer))) {
            ArrayList tempTransfer = (ArrayList) getMainViewModel().transfers.getValue();
            // The bottom sheet path applies only when the transfers list has exactly two entries
            // and the second one is active; for example, [A, B(active)] shows the sheet, while [A]
            // or [A, B(inactive)] falls through to the verification check.
            if (tempTransfer != null && tempTransfer.size() == 2) {
                ArrayList currentTransfers = (ArrayList) getMainViewModel().transfers.getValue();
                Transfer secondTransfer = currentTransfers == null ? null : (Transfer) currentTransfers.get(1);
                if (secondTransfer != null && secondTransfer.getActive()) {
                    if (bottomSheet != null) {
                        // Checking isShowing prevents a second tap from showing the sheet again
                        // while it is already open.
                        boolean showing = bottomSheet.isShowing();
                        if (!showing) {
                            if (bottomSheet != null) {
                                bottomSheet.showDeliveryOptions(getMainViewModel());
                            }
                            if (bottomSheet != null) {
                                bottomSheet.show(getChildFragmentManager(), "sheet_deposit");
                            }
                        }
                    }
                    // Returning here also covers the already-showing case, so an active second
                    // transfer never reaches the TransferActivity path.
                    return;
                }
            }
            // Only the status "APPROVED" opens TransferActivity; any other value, null included,
            // shows the verification dialog.
            if (Objects.equals(account.getAccount_verified_status(), "APPROVED")) {
                ArrayList array = (ArrayList) getMainViewModel().transfers.getValue();
                Transfer navigation = null;
                // The page comes from the first transfer's getNevigation, and it stays null when
                // the list is null or empty.
                if (array != null && !array.isEmpty()) {
                    navigation = (Transfer) array.get(0);
                }
                Intent intent = new Intent(getContext(), TransferActivity.class);
                intent.putExtra("page", navigation == null ? null : navigation.getNevigation());
                intent.putExtra("token", getHomeViewModel().token);
                intent.putExtra("userInfoString", getHomeViewModel().userInfoString);
                // The activity is started from the fragment's context with FLAG_ACTIVITY_NEW_TASK,
                // and nothing starts when the fragment is detached and getContext returns null.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                if (verificationDialog != null) {
                    verificationDialog.show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle second = getArguments();
        if (second != null) {
            second.getString("param1");
            second.getString("param2");
        }

        // The "assets" JSON in the "application" preferences decides, through its premium addon
        // flag, which dialog variant is built.
        String string = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Application application = new Gson().fromJson(string, Application.class);

        String string1 = getString(2132017258);
        string1.getClass();

        String str2 = getString(2132017262);
        str2.getClass();

        Drawable drawable = DialogHelper.loadDrawable(requireContext(), 2131231076);
        String str3 = getString(2132017257);
        str3.getClass();
        // The premium variant uses buildPremiumDialog with an extra text and HomeCallback index 1,
        // and the other variant uses buildDialog with index 2.
        if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            String str4 = getString(2132017258);
            str4.getClass();

            String str5 = getString(2132017263);
            str5.getClass();

            Drawable drawable1 = DialogHelper.loadDrawable(requireContext(), 2131231076);
            String str6 = getString(2132017261);
            str6.getClass();

            String str7 = getString(2132017255);
            str7.getClass();

            HomeCallback dialogDismissLis = new HomeCallback(this, 1);

            verificationDialog = DialogHelper.buildPremiumDialog(requireContext(), str4, str5, drawable1, str6, str7, dialogDismissLis);
        } else {
            HomeCallback dialogDismissLis2 = new HomeCallback(this, 2);
            verificationDialog = DialogHelper.buildDialog(requireContext(), string1, str2, drawable, str3, dialogDismissLis2);
        }
        // The sheet is created once per fragment instance in onCreate, so it survives view
        // recreation, and onClick reuses it.
        bottomSheet = new PurchaseDialog(requireContext(), 0);
        bottomSheet.context = new DismissListener(this, 15);
        // Binding happens once per onCreate, before any view exists, so the DataSource is linked
        // to the home session before the adapters read it.
        getMainViewModel().bind(getHomeViewModel());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        View layout = inflater.inflate(2131558535, container, false);
        if (layout == null) {
            return null;
        }

        // These fields are cached here, before onViewCreated runs; that method reads swipeRefresh
        // to attach its listener.
        swipeRefresh = layout.findViewById(R.id.translucent);
        headerText = layout.findViewById(R.id.tv_transfer_status);
        CpHomeDashboard comp = (CpHomeDashboard) layout.findViewById(R.id.cl_balance);
        if (comp != null) {
            comp.setOnClickListener(this);
        }
        CpHomeDashboard comp2 = (CpHomeDashboard) layout.findViewById(R.id.cl_transfer);
        if (comp2 != null) {
            comp2.setOnClickListener(this);
        }
        // A load is started every time the view is created, including recreation after the user
        // returns to the screen.
        getHomeViewModel().load();
        return layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new CallbackDispatcher(12, this));
        }

        // When the view is recreated on the same fragment, the old adapter's banners observer is
        // removed first, so only one adapter observes the banners list at a time.
        if (vpBannerAdapter != null) {
            ((DataSource) vpBannerAdapter.viewModel).banners.removeObserver((androidx.lifecycle.Observer) vpBannerAdapter.observer);
        }
        vpBannerAdapter = new ContentAdapter(getMainViewModel(), new HomeCallback(this, 0));

        CompositePageTransformer vpBannerTransformer = new CompositePageTransformer();
        BannerTransformer pageTransformerForPortrait = new BannerTransformer();
        vpBannerTransformer.addTransformer(pageTransformerForPortrait);

        ViewPager2 vpBanner = view.findViewById(R.id.vpNews);
        vpBanner.setPageTransformer(vpBannerTransformer);
        // Turning off clipping lets neighbouring banner pages draw beside the current one, and
        // offscreen limit 3 keeps three pages bound on each side.
        vpBanner.setClipToPadding(false);
        vpBanner.setClipChildren(false);
        vpBanner.setOffscreenPageLimit(3);

        // ViewPager2's first child is its internal RecyclerView, and the overscroll glow is turned
        // off there.
        View childViewBanner = vpBanner.getChildAt(0);
        if (childViewBanner != null) {
            childViewBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        vpBanner.registerOnPageChangeCallback(bannerPageListener);
        vpBanner.setAdapter(vpBannerAdapter);

        RecyclerView rvMyAcc = view.findViewById(R.id.rvMenu);
        rvMyAcc.setAdapter(new MultiTypeAdapter(getMainViewModel(), new ItemClickHandler(1, this), (byte) 0));
        // Any earlier timer is cancelled before a new one is bound to this pager, so only the
        // current pager is advanced.
        if (countDownTimerBanner != null) {
            countDownTimerBanner.cancel();
        }
        BannerCountDownTimer viewPagerCounter = new BannerCountDownTimer(this, vpBanner);
        countDownTimerBanner = viewPagerCounter;
        countDownTimerBanner.start();

        // The previous forever observer is dropped before a new one is made, which keeps exactly
        // one loading observer across view recreations.
        if (loadingObserverHolder != null) {
            getHomeViewModel().loadingStatus.removeObserver((androidx.lifecycle.Observer) loadingObserverHolder);
            loadingObserverHolder = null;
        }
        ShimmerFrameLayout shimerSearch = view.findViewById(R.id.shimmer_layout);
        if (shimerSearch != null) {
            // The shimmer starts hidden, and from then on the loading observer, which is handed
            // the shimmer view, controls its state.
            shimerSearch.setVisibility(View.GONE);
            LiveDataSource isLoading = getHomeViewModel().loadingStatus;
            ActionDispatcher loadingObserver = new ActionDispatcher(15, shimerSearch, this);
            loadingObserverHolder = new ObserverHolder(loadingObserver, 13);
            isLoading.observeForever(loadingObserverHolder);
        }

        // This runs after the loading observer is registered, so that observer is in place when
        // the loading state changes here.
        getHomeViewModel().setLoading(false);
    }

    /**
     * Builds the purchase intent from the group's page, the session token and user info, the
     * product's name and ids (the numeric id is sent as a string) and the whole product as JSON
     * under "customer", plus the voucher string, then launches it through the main view model in
     * the same way as the deposit path.
     */
    public final void openPurchase(HomeProductGroup homeProductGroup, HomeProduct product, String injectVC) {
        Intent i = new Intent(getContext(), PurchaseActivity.class);
        i.putExtra("page", homeProductGroup.getPage());
        i.putExtra("token", getHomeViewModel().token);
        i.putExtra("userInfoString", getHomeViewModel().userInfoString);

        i.putExtra("category_name", product.getProduct_name());
        i.putExtra("category_product_id", product.getProduct_id());
        i.putExtra("category_id", String.valueOf(product.getId()));
        i.putExtra("customer", new Gson().toJson(product));
        i.putExtra("inject_voucher", injectVC);
        this.getMainViewModel().launch(i);
    }
}
