/*
 * Shows one purchase's details and starts its payment request as soon as the view exists. onCreate
 * reads the app config from shared preferences, builds the loading sheet, and parses the view
 * model's customer JSON as prepaid or postpaid data by categoryName, pushing it into the matching
 * live data. onViewCreated attaches a renderer to each live data and then calls processPayment.
 * processPayment shows a non-cancelable loading sheet and launches a coroutine chosen by category
 * and by which id is set. onCreate must run first, because processPayment does nothing while
 * loadingSheet is null.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;

import unnamed.BottomSheet;
import unnamed.ClickListener;
import unnamed.DetailFactory;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.LoadingSheet;
import unnamed.FragmentLifecycleScope;
import unnamed.Intrinsics;
import unnamed.BottomSheetState;
import unnamed.TransactionDetailCoroutine;
import unnamed.Reflection;
import unnamed.OperatorRepository;
import unnamed.LiveDataSource;
import unnamed.DetailPurchaseRenderer;
import unnamed.ObserverHolder;

public final class DetailPurchaseFragment extends FragmentRef {
    /**
     * Created in onCreate; processPayment also returns early while this sheet is already showing,
     * so no second request starts while one is on screen.
     */
    public LoadingSheet loadingSheet;
    public Application application;
    public DataPrabayar prabayarData;
    public DataPascabayar pascabayarData;
    /**
     * Resolved on the first getValue call through getViewModel, with three DetailFactory instances
     * built with modes 0, 2 and 1.
     */
    public final LazyDelegate viewModelLazy = new LazyDelegate(Reflection.getOrCreateKotlinClass(OperatorRepository.class),
            new DetailFactory(this, 0), new DetailFactory(this, 2), new DetailFactory(this, 1));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_detail_purchase, container, false);
        if (view == null) {
            return null;
        }

        // The toolbar and its more button are null-checked, so a layout without them still
        // inflates.
        CpToolbar cpToolbar = view.findViewById(R.id.toolbar);
        if (cpToolbar != null) {
            cpToolbar.setTitle("Detail");
            cpToolbar.setActivity(requireActivity());
            ImageButton btn = cpToolbar.findViewById(R.id.toolbar_more);
            if (btn != null) {
                btn.setOnClickListener(new ClickListener(this, 2));
            }
        }

        // Unlike the toolbar, these two views are used without a null check, so the layout must
        // contain both ids.
        MaterialButton btnPanduan = view.findViewById(R.id.button_panduan);
        btnPanduan.setVisibility(View.GONE);

        Space btnSpace = view.findViewById(R.id.button_space);
        btnSpace.setVisibility(View.GONE);

        return view;
    }

    public final OperatorRepository getViewModel() {
        return (OperatorRepository) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LiveDataSource prabayarLiveData = getViewModel().prabayar;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The prepaid renderer is bound to the view's lifecycle owner, so it stops receiving
        // values when the view is destroyed.
        DetailPurchaseRenderer prabayarObserver = new DetailPurchaseRenderer(view, this, 0);
        prabayarLiveData.observe(lifecycleOwner, new ObserverHolder(prabayarObserver, 6));

        LiveDataSource pascabayarLiveData = getViewModel().pascabayar;
        FragmentActivity activityOwner = requireActivity();
        DetailPurchaseRenderer pascabayarObserver = new DetailPurchaseRenderer(view, this, 1);
        // The postpaid renderer is bound to the activity instead, so it follows the activity's
        // lifecycle, not the view's.
        pascabayarLiveData.observe(activityOwner, new ObserverHolder(pascabayarObserver, 6));

        // Runs only after both renderers are registered.
        processPayment();
    }

    public final void submitPayment(Number productId, String auth, String category) {
        // Runs in the scope of the view's lifecycle owner, so it may only be called while the
        // fragment has a view; getViewLifecycleOwner throws otherwise.
        Intrinsics.launch(FragmentLifecycleScope.getLifecycleScope(getViewLifecycleOwner()), null, new TransactionDetailCoroutine(this, category, auth, productId, null, 5), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        SharedPreferences sharedPref = requireActivity().getSharedPreferences("application", Context.MODE_PRIVATE);
        // If the key is absent, the empty default makes Gson return null, so application can be
        // null.
        String appString = sharedPref.getString("assets", "");

        Object fromJson = new Gson().fromJson(appString, Application.class);
        this.application = (Application) fromJson;

        LoadingSheet bs = new LoadingSheet(requireContext());
        // Built here so that processPayment, called later from onViewCreated, has a sheet to show.
        bs.reset();
        this.loadingSheet = bs;

        // customer holds the chosen item as JSON. Only "Prabayar" and "Pascabayar" are parsed; any
        // other category leaves both data fields null. The parsed id replaces the productId that
        // PurchaseActivity read from the "id" extra.
        if (getViewModel().customer != null) {
            if (Intrinsics.areEqual(getViewModel().categoryName, "Prabayar")) {
                this.prabayarData = new Gson().fromJson(getViewModel().customer, DataPrabayar.class);
                getViewModel().productId = this.prabayarData.getId();
                getViewModel().prabayar.setValue(this.prabayarData);
                return;
            }
            if (Intrinsics.areEqual(getViewModel().categoryName, "Pascabayar")) {
                this.pascabayarData = new Gson().fromJson(getViewModel().customer, DataPascabayar.class);
                getViewModel().productId = this.pascabayarData.getId();
                getViewModel().pascabayar.setValue(this.pascabayarData);
            }
        }
    }

    /**
     * Picks one request. Prepaid with productId > 0 submits "prabayar". Prepaid with productId 0
     * and inboxId 42 takes the inbox path. Postpaid submits "pascabayar" for any non-null
     * productId, including 0. Other categories do nothing.
     */
    public final void processPayment() {
        BottomSheet sheetState = this.loadingSheet;
        if (sheetState == null || sheetState.isShowing()) {
            return;
        }
        // Read once and passed to whichever request runs.
        String authorization = getSession().authorization();

        if (Intrinsics.areEqual(getViewModel().categoryName, "Prabayar")) {

            if (getViewModel().productId != null && getViewModel().productId.longValue() > 0L) {

                // Each branch repeats the same three steps: reset the sheet, make its dialog
                // non-cancelable, and show it under the tag "sheet_loading". The field is
                // null-checked again before each step.
                BottomSheet sheet = this.loadingSheet;
                if (sheet != null) {
                    sheet.reset();
                }

                sheet = this.loadingSheet;
                if (sheet != null) {
                    Dialog dialog = sheet.dialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }

                sheet = this.loadingSheet;
                if (sheet != null) {
                    sheet.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
                }

                submitPayment(getViewModel().productId, authorization, "prabayar");

            } else if (getViewModel().inboxId != null && getViewModel().inboxId.longValue() > 0L) {

                BottomSheet sheet = this.loadingSheet;
                if (sheet != null) {
                    sheet.reset();
                }

                sheet = this.loadingSheet;
                if (sheet != null) {
                    Dialog dialog = sheet.dialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }

                sheet = this.loadingSheet;
                if (sheet != null) {
                    sheet.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
                }

                // The inbox path calls the coroutine directly with the inbox id and no category,
                // instead of going through submitPayment.
                Intrinsics.launch(FragmentLifecycleScope.getLifecycleScope(getViewLifecycleOwner()), null, new TransactionDetailCoroutine(this, authorization, getViewModel().inboxId, null, 6), 3);

            }

        } else if (Intrinsics.areEqual(getViewModel().categoryName, "Pascabayar")) {

            // Only null is checked here, not a positive value as in the prepaid branch.
            if (getViewModel().productId != null) {

                BottomSheet sheet = this.loadingSheet;
                if (sheet != null) {
                    sheet.reset();
                }

                sheet = this.loadingSheet;
                if (sheet != null) {
                    Dialog dialog = sheet.dialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }

                sheet = this.loadingSheet;
                if (sheet != null) {
                    sheet.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
                }

                submitPayment(getViewModel().productId, authorization, "pascabayar");

            }

        }
    }

    /** The shared purchase view model, under the name the payment code reads. */
    public final OperatorRepository getOperatorViewModel() {
        return getViewModel();
    }
}
