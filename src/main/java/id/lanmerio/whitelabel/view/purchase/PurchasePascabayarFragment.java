/*
 * Holds a postpaid bill screen with a number field, a check button and a bottom sheet for the bill
 * summary. onCreate parses the app settings from the application preferences into appInfo, loads
 * preferences, and builds the bottom sheet with its data binding and its close and pay buttons.
 * onCreateView binds the layout to OperatorRepository. onViewCreated wires the contact cards, the
 * text watcher, the product selector and the state observers, then launches a product request for
 * the view model's category. showInquiryResult turns an inquiry JSON string into detail rows and
 * totals on the view model and shows the sheet. It relies on the binding that onCreate put into
 * the dialog's adapter.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.Tagihan;

import java.util.ArrayList;
import java.util.Collection;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.ApiConfig;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ArrayUtils;
import unnamed.ArrayUtils2;
import unnamed.BindingHelper;
import unnamed.CallbackDispatcher;
import unnamed.DialogButtonListener;
import unnamed.DialogShowListener;
import unnamed.FieldTextWatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import unnamed.FragmentRef;
import unnamed.Intrinsics;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.LiveEvent;
import unnamed.MiscUtils;
import unnamed.MultiTargetDelegate;
import unnamed.NominalSelectedListener;
import unnamed.ObserverHolder;
import unnamed.OperatorRepository;
import unnamed.PascabayarBinding;
import unnamed.PostProductCoroutine;
import unnamed.PrefsHelper;
import unnamed.PurchaseDialog;
import unnamed.PurchasePascabayarClickListener;
import unnamed.Reflection;
import unnamed.ScreenStateBinder;
import unnamed.SheetBinding;
import unnamed.SheetBindingImpl;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.UiUpdateAction;
import unnamed.ViewModelStoreSupplier;

public final class PurchasePascabayarFragment extends FragmentRef {
    public PurchaseDialog bottomSheet;
    public PrefsHelper prefs;
    /**
     * Parsed in onCreate; onViewCreated throws through Intrinsics if it was never set.
     */
    public Application appInfo;
    /**
     * getViewModel reads through this delegate, which is given the class and three suppliers with
     * indexes 0, 2 and 1. Its result goes to the layout binding, the selector and the sheet
     * binding.
     */
    public final LazyDelegate viewModelHolder = new LazyDelegate(Reflection.getOrCreateKotlinClass(OperatorRepository.class), new ViewModelStoreSupplier(this, 0), new ViewModelStoreSupplier(this, 2), new ViewModelStoreSupplier(this, 1));
    /**
     * The number field, stored in onViewCreated.
     */
    public TextInputEditText inputField;
    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created. Results go to CallbackDispatcher together with
     * this fragment.
     */
    public final ActivityResultLauncher resultLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(24, this));

    /**
     * Needs onCreate to have set appInfo first.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        CardView cardView = (CardView) view.findViewById(R.id.back);
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.cpToolbar);
        cpToolbar.setActivity(requireActivity());
        ((CardView) view.findViewById(R.id.chooseContact)).setOnClickListener(new PurchasePascabayarClickListener(this, 0));
        Application applicationVar = appInfo;
        // appInfo is null only if onCreate never assigned it; in that case the Intrinsics helper
        // is called to throw.
        if (applicationVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        // areEqual against Boolean.TRUE treats a null flag like false, so the back and
        // contact-list cards are only shown and given listeners when the flag is true.
        if (Intrinsics.areEqual(applicationVar.getDataAddon().getMIX_ADDON_CONTACT_FAV(), (Object) Boolean.TRUE)) {
            cardView.setVisibility(View.VISIBLE);
            cardView.setOnClickListener(new PurchasePascabayarClickListener(this, 1));
            CardView cardView2 = (CardView) view.findViewById(R.id.btnContactList);
            cardView2.setVisibility(View.VISIBLE);
            cardView2.setOnClickListener(new PurchasePascabayarClickListener(this, 2));
        }
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btnCheckPostpaid);
        // Starts disabled; the FieldTextWatcher and the NominalSelectedListener both receive this
        // button.
        materialButton.setEnabled(false);
        View findViewById = view.findViewById(R.id.phoneTextField);
        findViewById.getClass();
        TextInputEditText textInputEditText = (TextInputEditText) findViewById;
        this.inputField = textInputEditText;
        textInputEditText.addTextChangedListener(new FieldTextWatcher(2, this, materialButton));
        CpPascabayarSelector cpPascabayarSelector = (CpPascabayarSelector) view.findViewById(R.id.cpPostpaidSelector);
        if (cpPascabayarSelector != null) {
            // Hidden at first; the pascabayarLoading observer below receives this selector.
            cpPascabayarSelector.setVisibility(View.GONE);
            cpPascabayarSelector.setPurchaseViewModel(getViewModel());
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // The fragment manager and click listener are only set when the activity and
                    // its fragment manager exist.
                    cpPascabayarSelector.setFragmentManager(supportFragmentManager);
                    cpPascabayarSelector.setOnItemClickListener(new NominalSelectedListener(14, this, materialButton));
                }
            }
        }
        CardView cardView3 = (CardView) view.findViewById(R.id.cardBalance);
        if (cardView3 != null) {
            // 8 is View.GONE. The card starts hidden and is handed to the pascabayarLoading
            // observer together with the selector.
            cardView3.setVisibility(8);
            LiveDataSource products = getViewModel().pascabayarLoading;
            // Bound to the fragment view's lifecycle, so this observer is removed when the view is
            // destroyed.
            products.observe(getViewLifecycleOwner(), new ObserverHolder(new UiUpdateAction(cardView3, cpPascabayarSelector, this, 14), 14));
        }
        LiveDataSource screenState = getViewModel().screenState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The fragment view is the owner, so this observer follows the view's lifecycle rather than
        // the activity's.
        screenState.observe(lifecycleOwner, new ObserverHolder(new ScreenStateBinder(view, 1), 14));
        ((MaterialButton) view.findViewById(R.id.btnCheckPostpaid)).setOnClickListener(new PurchasePascabayarClickListener(this, 3));
        // The request body is a JSON object with the single property category_id from the view
        // model. A null categoryId is stored as a JSON null.
        JsonObject jSONObject = new JsonObject();
        String str = getViewModel().categoryId;
        jSONObject.addProperty("category_id", str);
        // The coroutine gets the view model, the account repository and the body, and is started
        // on the scope taken from the view model.
        Intrinsics.launch(ArrayUtils.viewModelScope(getViewModel()), null, new PostProductCoroutine(getViewModel(), getAccountRepository(), jSONObject, null, 0), 3);
    }

    public final OperatorRepository getViewModel() {
        return (OperatorRepository) this.viewModelHolder.getValue();
    }

    /**
     * Expects the inquiry response JSON. Long.parseLong throws NumberFormatException if
     * jumlah_tagihan, biaya_admin or total_tagihan is not a plain integer string, and then no rows
     * are published.
     */
    public final void showInquiryResult(String str) {
        Detail[] details = new Detail[6];
        Pascabayarinquiry data = new Gson().fromJson(str, ResponsePascabayarinquiry.class).getData();
        // Stored before any formatting, so the view model keeps the raw inquiry even when
        // formatting fails below.
        getViewModel().inquiry = data;
        RequestOptions options = ApiConfig.options;
        String jumlahTagihan = MiscUtils.formatCurrency(Long.parseLong(data.getJumlah_tagihan()), true);
        String biayaAdmin = MiscUtils.formatCurrency(Long.parseLong(data.getBiaya_admin()), true);
        String totalTagihan = MiscUtils.formatCurrency(Long.parseLong(data.getTotal_tagihan()), true);
        String fee = MiscUtils.formatCurrency(data.getFee().longValue(), true);
        String formatCurrency = MiscUtils.formatCurrency(data.getCashback().longValue(), true);
        // The six fixed rows come first, in this order: customer number, name, period, bill
        // amount, admin fee, total.
        details[0] = new Detail("No. Pelanggan", data.getNo_pelanggan(), (String) null, Boolean.TRUE, 4, null);
        details[1] = new Detail("Nama", data.getNama_pelanggan(), (String) null, Boolean.TRUE, 4, null);
        details[2] = new Detail("Periode", data.getPeriode(), (String) null, Boolean.TRUE, 4, null);
        details[3] = new Detail("Jumlah Tagihan", jumlahTagihan, (String) null, Boolean.TRUE, 4, null);
        details[4] = new Detail("Biaya Admin", biayaAdmin, (String) null, Boolean.TRUE, 4, null);
        details[5] = new Detail("Total Tagihan", totalTagihan, (String) null, Boolean.TRUE, 4, null);
        // A growable ArrayList, so the bill's own rows, the fee and the cashback can be appended
        // to it.
        ArrayList asList = ArrayUtils2.asList(details);
        Collection tagihanList = data.getDetail();
        // A null or empty detail list adds no rows. Otherwise each key/value pair becomes one row
        // after the total.
        if (tagihanList != null && !tagihanList.isEmpty()) {
            for (Tagihan tagihan : data.getDetail()) {
                asList.add(new Detail(tagihan.getKey(), tagihan.getValue(), (String) null, Boolean.TRUE, 4, null));
            }
        }
        asList.add(new Detail("Fee", fee, (String) null, Boolean.TRUE, 4, null));
        // The premium flag is read again from the assets JSON, not from appInfo. When it is true,
        // a cashback row comes last. For example, 2 bill rows with premium give 6 + 2 + fee +
        // cashback = 10 rows.
        boolean mIX_ADDON_MEMBER_PREMIUM = new Gson().fromJson(requireContext().getSharedPreferences("application", 0).getString("assets", ""), Application.class).getDataAddon().getMIX_ADDON_MEMBER_PREMIUM();
        if (mIX_ADDON_MEMBER_PREMIUM) {
            asList.add(new Detail("Cashback (Premium)", formatCurrency, (String) null, Boolean.TRUE, 4, null));
        }
        RequestOptions apiOptions = ApiConfig.options;
        String formatCurrency2 = MiscUtils.formatCurrency(data.getTotal_bayar().longValue(), true);
        getViewModel().totalPayment.setValue(formatCurrency2);
        getViewModel().details.postValue(asList);
        PurchaseDialog purchaseDialog = this.bottomSheet;
        if (purchaseDialog != null) {
            // The cast relies on onCreate having stored a SheetBinding in adapter.
            SheetBinding sheetBinding = (SheetBinding) purchaseDialog.adapter;
            OperatorRepository operatorRepository = sheetBinding.viewModel;
            if (operatorRepository != null) {
                LiveEvent liveEvent = operatorRepository.totalPayment;
                if (liveEvent != null) {
                    liveEvent.setValue(formatCurrency2);
                }
            }
            // The total is written both through the sheet's view model and straight into
            // totalText.
            sheetBinding.totalText.setText(formatCurrency2);
        }
        PurchaseDialog bottomSheet2 = this.bottomSheet;
        if (bottomSheet2 != null) {
            // Shown with the tag sheet_deposit on the activity's fragment manager.
            bottomSheet2.show(requireActivity().getSupportFragmentManager(), "sheet_deposit");
        }
    }

    /**
     * Builds the bottom sheet here, so showInquiryResult and onDestroy find a SheetBinding in its
     * adapter.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // param1 and param2 are read, and their values are dropped.
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // Parsed from the assets string in the application preferences; getClass fails if the
        // string parses to null.
        String string = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Object transform = new Gson().fromJson(string, Application.class);
        transform.getClass();
        this.appInfo = (Application) transform;
        Context context = requireContext();
        PrefsHelper prefsHelper = new PrefsHelper(context);
        prefsHelper.init();
        this.prefs = prefsHelper;
        Context requireContext = requireContext();
        OperatorRepository viewModel = getViewModel();
        PurchaseDialog purchaseDialog = new PurchaseDialog(requireContext, 0);
        LayoutInflater layoutInflater = purchaseDialog.dialog.getLayoutInflater();
        int layoutId = SheetBinding.layoutId;
        // The sheet layout is inflated with the dialog's own inflater and is not attached to a
        // parent.
        SheetBinding sheetBinding = (SheetBinding) BindingHelper.inflate(R.layout.layout_bottom_sheet, layoutInflater, null);
        SheetBindingImpl lVar = (SheetBindingImpl) sheetBinding;
        lVar.viewModel = viewModel;
        synchronized (lVar) {
            // Marks the binding dirty, so requestRebind refreshes it with the view model assigned
            // above.
            lVar.dirtyFlags |= 1L;
        }
        synchronized (lVar) {
        }
        lVar.requestRebind();
        purchaseDialog.adapter = sheetBinding;
        // The binding root becomes the dialog content, so the close and pay buttons wired below
        // are the sheet's own views.
        purchaseDialog.dialog.setContentView(sheetBinding.root);
        purchaseDialog.dialog.setOnShowListener(new DialogShowListener(1));
        sheetBinding.closeButton.setOnClickListener(new DialogButtonListener(purchaseDialog, 0));
        sheetBinding.payButton.setOnClickListener(new DialogButtonListener(purchaseDialog, 1));
        this.bottomSheet = purchaseDialog;
        purchaseDialog.context = new MultiTargetDelegate(this);
    }

    /**
     * Releases the sheet binding. This assumes onCreate ran and stored a SheetBindingImpl.
     */
    @Override
    public final void onDestroy() {
        ((SheetBindingImpl) this.bottomSheet.adapter).release();
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        // mapper.bind returns the binding for this layout id or null, and a null binding makes
        // onCreateView return null.
        PascabayarBinding pascabayarBinding = (PascabayarBinding) BindingHelper.mapper.bind(layoutInflater.inflate(R.layout.fragment_purchase_pascabayar, viewGroup, false), R.layout.fragment_purchase_pascabayar);
        if (pascabayarBinding != null) {
            pascabayarBinding.viewModel = getViewModel();
            // The same dirty-flag and rebind step as the sheet binding in onCreate.
            synchronized (pascabayarBinding) {
                pascabayarBinding.dirtyFlags |= 1L;
            }
            synchronized (pascabayarBinding) {
            }
            pascabayarBinding.requestRebind();
        } else {
            pascabayarBinding = null;
        }
        if (pascabayarBinding != null) {
            return pascabayarBinding.root;
        }
        return null;
    }
}
