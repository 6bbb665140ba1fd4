/*
 * Shows the details of a single deposit. onCreate picks the source: fragment arguments "id" and
 * "type", the intent's "id" and "via" extras, or the view model's dataJson parsed as a Deposit or
 * DataHistoryDeposit. It also builds detailAdapter and the loading sheet. onCreateView hides two
 * sections, wires the toolbar back button and attaches the adapter. onViewCreated configures the
 * instruction WebView, hands an ObserverCallback to depositDetail, and may call loadDetail(),
 * which resolves an id and type from the same fields and launches ActionCoroutine2. The fragment
 * lifecycle runs onCreate before both view methods, which depend on the fields it sets.
 */
package id.lanmerio.whitelabel.view.deposit;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ResponseFactoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.Deposit;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import unnamed.ActionClickListener;
import unnamed.ActionCoroutine2;
import unnamed.BottomSheet;
import unnamed.BottomSheetState;
import unnamed.DepositMapper;
import unnamed.DepositViewModel;
import unnamed.DetailListAdapter;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentProvider;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.LoadingSheet;
import unnamed.ObserverCallback;
import unnamed.ObserverHolder;
import unnamed.fa1;

public final class DepositDetailFragment extends FragmentRef {
    /**
     * The delegate is only stored here; getViewModel() resolves it, first in onCreate when
     * isDeposit and dataJson are read.
     */
    public final LazyDelegate viewModelDelegate;

    public DepositDetailFragment() {
        this.viewModelDelegate = new LazyDelegate(
                Reflection.getOrCreateKotlinClass(DepositViewModel.class),
                new FragmentProvider(this, 0),
                new FragmentProvider(this, 2),
                new FragmentProvider(this, 1)
        );
    }

    /**
     * orderId and depositType take priority over deposit and historyDeposit in loadDetail().
     * onCreate parses at most one of deposit and historyDeposit.
     */
    public String orderId;
    public String depositType;
    public Deposit deposit;
    public DataHistoryDeposit historyDeposit;
    public LoadingSheet loadingSheet;
    public DetailListAdapter detailAdapter;

    public final DepositViewModel getViewModel() {
        return (DepositViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Throws NullPointerException when inflater is null, before any inflation.
        inflater.getClass();
        View view = inflater.inflate(R.layout.deposit_detail_fragment, container, false);

        if (view != null) {
            View llActionOrderDetail = view.findViewById(R.id.llActionOrderDetail);
            if (llActionOrderDetail != null) {
                // 8 is View.GONE, so these sections take no space in the layout.
                llActionOrderDetail.setVisibility(8);
            }

            View cardInfoUser = view.findViewById(R.id.cardInfoUser);
            if (cardInfoUser != null) {
                cardInfoUser.setVisibility(8);
            }

            CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.cp_header_order_detail);
            if (cpToolbar != null) {
                cpToolbar.setActivity(N());
                ImageButton btnBack = (ImageButton) cpToolbar.findViewById(R.id.cp_header_back_btn);
                if (btnBack != null) {
                    btnBack.setOnClickListener(new ActionClickListener(10, this));
                }
            }

            RecyclerView rvListDetail = view.findViewById(R.id.rvListDetail);
            // detailAdapter is set in onCreate(). If it is still null, the list is left without an
            // adapter.
            DetailListAdapter adapter = this.detailAdapter;
            if (adapter != null) {
                RecyclerView rv = (RecyclerView) view.findViewById(R.id.rvListDetail);
                if (rv != null) {
                    rv.setAdapter(adapter);
                }
            }

            return view;
        } else {
            return null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException for a null view before any lookup.
        view.getClass();

        final ImageButton btnQrCopy = (ImageButton) view.findViewById(R.id.btnQrCopy);

        final ImageButton btnNumberCopy = (ImageButton) view.findViewById(R.id.btnNumberCopy);

        Object tempService = this.N().getSystemService("clipboard");
        // Throws NullPointerException if no clipboard service is returned, before the cast.
        tempService.getClass();
        ClipboardManager clipboardManager = (ClipboardManager) tempService;

        WebView webView = (WebView) view.findViewById(R.id.webViewInstructionPayment);
        // The WebView is used without a null check, so the layout must contain
        // webViewInstructionPayment.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        LiveDataSource depositDetail = this.getViewModel().depositDetail;

        final DepositDetailFragment contextFragment = this;

        // findViewById returns null for an id missing from the layout, so either copy button can
        // reach the callback as null.
        ObserverCallback observer = new ObserverCallback(
                view,
                contextFragment,
                webView,
                btnQrCopy,
                btnNumberCopy,
                clipboardManager
        );

        // The owner passed is getViewLifecycleOwner(), scoped to this view, not to the fragment.
        depositDetail.e(
                getViewLifecycleOwner(),
                new ObserverHolder(observer, 7)
        );

        // Fetch the detail only when nothing has been loaded yet
        if (this.getViewModel().depositDetail.d() == null) {
            this.loadDetail();
        }
    }

    public final void loadDetail() {
        // The id is taken from orderId first, then deposit, then historyDeposit, and is null when
        // none is set. Integer.parseInt throws NumberFormatException for a non-numeric orderId:
        // "42" gives 42, but "A42" throws.
        final Number id = this.orderId != null ? (Number) Integer.parseInt(this.orderId) :
                (this.deposit != null ? (Number) this.deposit.getId() :
                        (this.historyDeposit != null ? (Number) this.historyDeposit.getId() : null));

        // The type follows the same order, but a historyDeposit with a null type yields "" instead
        // of null. Example: no orderId or depositType and a history record with id 9 and a null
        // type gives id 9 and type "".
        final String type = this.depositType != null ? this.depositType :
                (this.deposit != null ? this.deposit.getType() :
                        (this.historyDeposit != null && this.historyDeposit.getType() != null ?
                                this.historyDeposit.getType() : ""));

        BottomSheet loadingSheet = this.loadingSheet;
        // The fetch is skipped entirely unless the loading sheet exists, p() on it returns false,
        // and both an id and a type were found.
        if (loadingSheet != null && !loadingSheet.p()) {
            if (id != null && type != null) {

                BottomSheet bsLoading = this.loadingSheet;
                if (bsLoading != null) {
                    bsLoading.b0();
                }

                DialogFragment bsDialogLoading = this.loadingSheet;
                if (bsDialogLoading != null) {
                    Dialog dialog = bsDialogLoading.getDialog();
                    if (dialog != null) {
                        // When a dialog already exists, it is made non-cancelable so back press or
                        // an outside touch cannot dismiss the loading sheet during the fetch.
                        dialog.setCancelable(false);
                    }
                }

                DialogFragment bsDialogShow = this.loadingSheet;
                if (bsDialogShow != null) {

                    bsDialogShow.show(N().getSupportFragmentManager(), "sheet_loading");
                }

                // Launched in the scope FragmentLifecycleScope gives for this fragment, carrying
                // the resolved id and type.
                fa1.l(
                        FragmentLifecycleScope.getScope(this),
                        null,
                        new ActionCoroutine2(
                                this,
                                id,
                                type,
                                null,
                                5
                        ),
                        3
                );
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIntExtra falls back to 0, which the branches below treat as no id from the intent;
        // "via" may be null.
        int intent_orderId = this.N().getIntent().getIntExtra("id", 0);
        String intent_type = this.N().getIntent().getStringExtra("via");

        BaseBundle args = this.getArguments();
        if (args != null) {
            // Argument values are applied first; the intent's id is used only when the arguments
            // gave no id.
            this.orderId = args.getString("id");
            this.depositType = args.getString("type");
        }

        // Created here so loadDetail() finds it; loadDetail() does nothing while this field is
        // null.
        LoadingSheet sheet = new LoadingSheet(this.O());
        sheet.b0();
        this.loadingSheet = sheet;

        String currentId;
        // Sources are tried in this order: isDeposit parses dataJson as a Deposit; otherwise a
        // non-zero intent id is used when the arguments gave none. Failing that, dataJson is
        // parsed as a DataHistoryDeposit when no id exists at all; otherwise the argument id is
        // kept. Only the history path fills the adapter with rows; the others start it empty.
        if (this.getViewModel().isDeposit) {

            // Arguments still win in loadDetail(): with isDeposit true and argument id "7", the
            // fetch uses 7, not the parsed deposit's id. Gson returns null for a null dataJson,
            // leaving deposit null.
            this.deposit = (Deposit) (new Gson()).fromJson(this.getViewModel().dataJson, Deposit.class);
            this.detailAdapter = new DetailListAdapter(new ArrayList<>());

        } else {
            currentId = this.orderId;
            // Example: no arguments and intent id 15 with no "via" extra gives orderId "15" and
            // depositType "gateway".
            if (currentId == null && intent_orderId != 0) {

                this.orderId = String.valueOf(intent_orderId);
                if (intent_type != null) {

                    this.depositType = intent_type;
                } else {
                    this.depositType = "gateway";
                }

                this.detailAdapter = new DetailListAdapter(new ArrayList<>());

            } else {

                if (currentId == null) {
                    this.historyDeposit = (DataHistoryDeposit) (new Gson()).fromJson(this.getViewModel().dataJson, DataHistoryDeposit.class);

                    DataHistoryDeposit history = this.historyDeposit;
                    // If the JSON yields no object, detailAdapter stays null and onCreateView() attaches no
                    // adapter.
                    if (history != null) {

                        // DepositMapper converts the history record into the row data given to the
                        // adapter shown in rvListDetail.
                        ResponseFactoryDeposit responseFactoryDeposit = DepositMapper.fromHistory(history);
                        this.detailAdapter = new DetailListAdapter(responseFactoryDeposit.getData());
                    }
                } else {

                    // The arguments supplied an id, so the list starts empty and loadDetail() uses
                    // that id.
                    this.detailAdapter = new DetailListAdapter(new ArrayList<>());
                }
            }
        }
    }
}
