/*
 * Runs a prepaid purchase screen with a number field, a nominal selector, a product selector and a
 * check button. onCreate loads preferences, builds the order dialog with a DialogCallbackHolder,
 * and parses the session account or uses a preview account. It then opens one of two dialogs,
 * chosen by the premium add-on flag. onCreateView binds the layout to OperatorRepository.
 * onViewCreated wires the inputs, the selector observers, the balance card and the screen state,
 * then launches an operator request with the view model's prefix and category id. Each onStart
 * removes, from four view-model sources, the observers registered with this fragment as owner.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ResponseOmniinquiry;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.MultiActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ApiConfig;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ArrayUtils;
import unnamed.BindingHelper;
import unnamed.DialogCallbackHolder;
import unnamed.DialogHelper;
import unnamed.FieldObserver;
import unnamed.FieldTextWatcher;
import unnamed.OperatorRequestCoroutine;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import unnamed.FragmentRef;
import unnamed.InitState;
import unnamed.Intrinsics;
import unnamed.ItemClickCallback;
import unnamed.LayoutListener;
import unnamed.LazyDelegate;
import unnamed.ResetAction;
import unnamed.LiveDataSource;
import unnamed.MiscUtils;
import unnamed.ObserverHolder;
import unnamed.OperatorRepository;
import unnamed.PermissionCallback;
import unnamed.PrabayarPostpaidBinding;
import unnamed.PrefsHelper;
import unnamed.PurchaseDialog;
import unnamed.Reflection;
import unnamed.ScreenStateBinder;
import unnamed.SelectorObserver;
import unnamed.UiUpdateAction;
import unnamed.ViewModelOwnerLambda;

public final class PurchasePrabayarPostpaidFragment extends FragmentRef {
    public PurchaseDialog bottomSheet;
    public PrefsHelper prefs;
    /**
     * Holds whichever of the two dialogs onCreate opened.
     */
    public AlertDialog alertDialog;
    public Group detailGroup;
    public Account account;
    public String phonePrefix;
    public ResponseOmniinquiry inquiryResponse;
    public ArrayList details;
    /**
     * getViewModel reads through this delegate, and the selector, the layout binding and the
     * operator request all take its result.
     */
    public final LazyDelegate viewModelHolder = new LazyDelegate(Reflection.getOrCreateKotlinClass(OperatorRepository.class), new ViewModelOwnerLambda(this, 0), new ViewModelOwnerLambda(this, 2), new ViewModelOwnerLambda(this, 1));

    /**
     * Runs after onCreate, so bottomSheet, prefs and account are already set by the time it runs.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.cpToolbar);
        cpToolbar.setActivity(requireActivity());
        ((ImageView) view.findViewById(R.id.icback)).setOnClickListener(new ActionClickListener(24, this));
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btnCheckPostpaid);
        // Starts disabled. The text watcher and both FieldObserver instances receive this button,
        // together with the number field.
        materialButton.setEnabled(false);
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.phoneTextField);
        CpNominalSelector cpNominalSelector = (CpNominalSelector) view.findViewById(R.id.cpNominalSelector);
        textInputEditText.getClass();
        textInputEditText.addTextChangedListener(new FieldTextWatcher(4, this, materialButton));
        if (cpNominalSelector != null) {
            // Only set when the layout has a nominal selector; the selectedNominal observer below
            // is registered in either case.
            cpNominalSelector.setOnNominalChanged(new FieldObserver(this, materialButton, textInputEditText));
        }
        LiveDataSource selectedNominal = getViewModel().selectedNominal;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The owner is the fragment's view lifecycle, not this fragment.
        selectedNominal.observe(lifecycleOwner, new ObserverHolder(new FieldObserver(textInputEditText, this, materialButton), 16));
        CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) view.findViewById(R.id.cpPrabayarSelector);
        if (cpPrabayarSelector != null) {
            // Hidden at first, and given the view model before its observers are attached, because
            // those read cpPrabayarSelector.purchaseViewModel.
            cpPrabayarSelector.setVisibility(View.GONE);
            cpPrabayarSelector.setPurchaseViewModel(getViewModel());
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    cpPrabayarSelector.fragmentManager = supportFragmentManager;
                    // One InitState is shared by the layout listener and the productSelection
                    // observer.
                    InitState initState = new InitState();
                    ViewTreeObserver viewTreeObserver = cpPrabayarSelector.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // Skipped when the selector has no ViewTreeObserver.
                        viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(cpPrabayarSelector, initState, 1));
                    }
                    // Each observer below is only attached if the selector's view model and that
                    // source are non-null.
                    OperatorRepository viewModel = cpPrabayarSelector.purchaseViewModel;
                    if (viewModel != null) {
                        LiveDataSource products = viewModel.products;
                        if (products != null) {
                            // This observer is tied to the fragment view, while productSelection
                            // and productLoading are tied to this fragment.
                            products.observe(getViewLifecycleOwner(), new ObserverHolder(new SelectorObserver(cpPrabayarSelector, 2), 5));
                        }
                    }
                    OperatorRepository operatorRepository = cpPrabayarSelector.purchaseViewModel;
                    if (operatorRepository != null) {
                        LiveDataSource productSelection = operatorRepository.productSelection;
                        if (productSelection != null) {
                            productSelection.observe(this, new ObserverHolder(new UiUpdateAction(cpPrabayarSelector, initState, this, 4), 5));
                        }
                    }
                    OperatorRepository operatorRepository2 = cpPrabayarSelector.purchaseViewModel;
                    if (operatorRepository2 != null) {
                        LiveDataSource productLoading = operatorRepository2.productLoading;
                        if (productLoading != null) {
                            productLoading.observe(this, new ObserverHolder(new SelectorObserver(cpPrabayarSelector, 3), 5));
                        }
                    }
                    // Item clicks go to ItemClickCallback with this fragment. Like the rest of
                    // this block, this only happens when the activity and its fragment manager
                    // exist.
                    cpPrabayarSelector.setOnItemClickListener(new ItemClickCallback(23, this));
                }
            }
        }
        View findViewById = view.findViewById(R.id.detailGroup);
        // R.id.detailGroup must exist; otherwise getClass throws a NullPointerException here.
        findViewById.getClass();
        this.detailGroup = (Group) findViewById;
        CardView cardView = (CardView) view.findViewById(R.id.cardBalance);
        if (cardView != null) {
            // Starts hidden; the operatorInfo observer receives this card and the fragment.
            cardView.setVisibility(View.GONE);
            LiveDataSource operatorInfo = getViewModel().operatorInfo;
            // Tied to the fragment view's lifecycle, so this observer is removed when the view is
            // destroyed.
            operatorInfo.observe(getViewLifecycleOwner(), new ObserverHolder(new ActionDispatcher(26, cardView, this), 16));
        }
        LiveDataSource screenState = getViewModel().screenState;
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        screenState.observe(lifecycleOwner4, new ObserverHolder(new ScreenStateBinder(view, 2), 16));
        ((MaterialButton) view.findViewById(R.id.btnCheckPostpaid)).setOnClickListener(new MultiActionClickListener(cpNominalSelector, this, textInputEditText, 9));
        // The request body holds prefix and category_id from the view model, each stored as a JSON
        // null when unset, for example {"prefix":"a","category_id":"b"}.
        JsonObject jSONObject = new JsonObject();
        String str = getViewModel().prefix;
        jSONObject.addProperty("prefix", str);
        String str2 = getViewModel().categoryId;
        jSONObject.addProperty("category_id", str2);
        // Launched on the view model's scope with the account repository, a ResetAction and the
        // body.
        Intrinsics.launch(ArrayUtils.viewModelScope(getViewModel()), null, new OperatorRequestCoroutine(getViewModel(), getAccountRepository(), new ResetAction(21), jSONObject, null, 11), 3);
    }

    public final OperatorRepository getViewModel() {
        return (OperatorRepository) this.viewModelHolder.getValue();
    }

    /**
     * Creates the order dialog before the account and the dialog choice, so bottomSheet is set
     * whichever branch follows.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrefsHelper prefsHelper = new PrefsHelper(requireContext());
        prefsHelper.init();
        this.prefs = prefsHelper;
        PurchaseDialog purchaseDialog = new PurchaseDialog(requireContext());
        DialogCallbackHolder dialogCallbackHolder = new DialogCallbackHolder(this, 1);
        PurchaseDialog purchaseDialog2 = purchaseDialog;
        purchaseDialog2.adapter = dialogCallbackHolder;
        this.bottomSheet = purchaseDialog2;
        // A stored account JSON is parsed; otherwise a preview account fills account.
        if (getAccountRepository().accountJson != null) {
            Object transform = new Gson().fromJson(getAccountRepository().accountJson, Account.class);
            transform.getClass();
            this.account = (Account) transform;
        } else {
            RequestOptions options = ApiConfig.options;
            this.account = MiscUtils.createPreviewAccount();
        }
        // The assets JSON from the application preferences supplies the premium flag that picks
        // the dialog.
        Object transform2 = new Gson().fromJson(requireActivity().getSharedPreferences("application", 0).getString("assets", ""), Application.class);
        // The single-action dialog's texts and icon are loaded up front, even when the premium
        // branch is taken.
        String string = getString(R.string.detect_phone_number1);
        string.getClass();
        String string2 = getString(R.string.detect_phone_number2);
        string2.getClass();
        Drawable drawableRes = DialogHelper.getDrawable(requireContext(), R.drawable.location_wndicon);
        String string3 = getString(R.string.detect_phone_number_confirm);
        string3.getClass();
        // With premium, a two-action dialog with PermissionCallback index 0 is shown and the
        // method returns, so only one dialog opens. Otherwise the single-action dialog with index
        // 1 is shown.
        if (((Application) transform2).getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            String string4 = getString(R.string.detect_phone_number1);
            string4.getClass();
            String string5 = getString(R.string.detect_phone_number4);
            string5.getClass();
            Drawable drawableRes2 = DialogHelper.getDrawable(requireContext(), R.drawable.location_wndicon);
            String string6 = getString(R.string.detect_phone_number_premium);
            string6.getClass();
            String string7 = getString(R.string.detect_phone_number_cancel);
            string7.getClass();
            this.alertDialog = DialogHelper.showTwoActionDialog(requireContext(), string4, string5, drawableRes2, string6, string7, new PermissionCallback(this, 0));
            return;
        }
        this.alertDialog = DialogHelper.showDialog(requireContext(), string, string2, drawableRes, string3, new PermissionCallback(this, 1));
    }

    /**
     * The same binding setup as the postpaid bill screen: bind, mark dirty, rebind. A null binding
     * yields a null view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        PrabayarPostpaidBinding prabayarPostpaidBinding = (PrabayarPostpaidBinding) BindingHelper.mapper.bind(layoutInflater.inflate(R.layout.fragment_purchase_prabayar_postpaid, viewGroup, false), R.layout.fragment_purchase_prabayar_postpaid);
        if (prabayarPostpaidBinding != null) {
            prabayarPostpaidBinding.viewModel = getViewModel();
            synchronized (prabayarPostpaidBinding) {
                prabayarPostpaidBinding.dirtyFlags |= 1L;
            }
            synchronized (prabayarPostpaidBinding) {
            }
            prabayarPostpaidBinding.requestRebind();
        } else {
            prabayarPostpaidBinding = null;
        }
        if (prabayarPostpaidBinding != null) {
            return prabayarPostpaidBinding.root;
        }
        return null;
    }

    @Override
    public final void onStart() {
        // super.onStart sets mCalled, which must be true when onStart returns, or the fragment
        // framework reports that the super call was skipped.
        super.onStart();
        // Runs on every start, and each call passes this fragment as the owner.
        getViewModel().inquiryResult.removeObservers(this);
        getViewModel().screenState.removeObservers(this);
        getViewModel().selectedNominal.removeObservers(this);
        getViewModel().operatorInfo.removeObservers(this);
    }

    /** The chosen product's code; the check button waits for it (FieldTextWatcher). */
    public String productCode;
}
