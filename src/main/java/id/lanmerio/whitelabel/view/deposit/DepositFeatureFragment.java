/*
 * Sets up a deposit form with a nominal selector, a deposit selector and a footer button. onCreate
 * builds three sheets: a PurchaseDialog for payment methods, a NominalDialog and a LoadingSheet.
 * It gives the payment sheet its layout, title, a shimmer driven by the view model's banks, and a
 * MultiTypeAdapter for the bank list. onViewCreated binds each sheet's onSelect to the current
 * selector view and gives the footer a listener holding both selectors and the activity's fragment
 * manager. onCreate must run first, because onViewCreated only binds callbacks on sheets that
 * already exist.
 */
package id.lanmerio.whitelabel.view.deposit;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Bank;

import kotlin.jvm.internal.Reflection;
import unnamed.ActionClickListener;
import unnamed.CallbackDispatcher2;
import unnamed.ClickHolder;
import unnamed.DepositViewModel;
import unnamed.FeatureProvider;
import unnamed.FooterClickListener;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.LoadingSheet;
import unnamed.MultiTypeAdapter;
import unnamed.NominalDialog;
import unnamed.ObserverHolder;
import unnamed.PurchaseDialog;

public final class DepositFeatureFragment extends FragmentRef {
    /**
     * Resolved in onCreate through getValue(), where the view model feeds the payment sheet's
     * observer and adapter.
     */
    public final LazyDelegate viewModelDelegate;

    public DepositFeatureFragment() {
        this.viewModelDelegate = new LazyDelegate(
                Reflection.getOrCreateKotlinClass(DepositViewModel.class),
                new FeatureProvider(this, 0),
                new FeatureProvider(this, 2),
                new FeatureProvider(this, 1)
        );
    }

    /**
     * These sheets are created once in onCreate and kept across view recreations, while
     * onViewCreated rebinds their callbacks.
     */
    public NominalDialog nominalSheet;
    public PurchaseDialog bankSheet;
    public LoadingSheet loadingSheet;
    public Bank bank;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        return inflater.inflate(R.layout.deposit_feature_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        // No null check here, so the layout must contain cpToolBarDepositPage.
        CpToolbar toolbarCp = (CpToolbar) view.findViewById(R.id.cpToolBarDepositPage);
        toolbarCp.setActivity(N());

        final CpNominalSelector cpNominalSelector = (CpNominalSelector) view.findViewById(R.id.cpNominalSelector);

        CpDepositSelector cpDepositSelector = (CpDepositSelector) view.findViewById(R.id.cpDepositSelector);

        // Without a deposit selector, neither its click listener nor bankSheet.onSelect is set,
        // and the footer listener receives null in its place.
        if (cpDepositSelector != null) {
            cpDepositSelector.setOnClickListener(new ActionClickListener(11, this));

            PurchaseDialog bankDialog = bankSheet;
            if (bankDialog != null) {
                // bankSheet is created in onCreate(). This callback is rebound on every view creation so
                // it refers to the current selector view.
                bankDialog.onSelect = new ClickHolder(5, this, cpDepositSelector);
            }
        }

        final CpDepositSelector finalCpDepositSelector = cpDepositSelector;

        // The footer listener and nominalSheet.onSelect are wired only when an activity and its
        // fragment manager are present.
        FragmentActivity activity = f();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                MaterialButton cpFooterDepositFeature = view.findViewById(R.id.cpFooterDepositFeature);
                if (cpFooterDepositFeature != null) {
                    cpFooterDepositFeature.setOnClickListener(
                            new FooterClickListener(cpNominalSelector, this, fragmentManager, finalCpDepositSelector, 2));
                }

                NominalDialog nominalDialog = nominalSheet;
                if (nominalDialog != null) {
                    nominalDialog.onSelect = new ClickHolder(6, this, cpNominalSelector);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        PurchaseDialog bankDialog = new PurchaseDialog(O(), 0);
        this.bankSheet = bankDialog;
        NominalDialog nominalDialog = new NominalDialog(O(), 0);
        this.nominalSheet = nominalDialog;
        LoadingSheet sheet = new LoadingSheet(this.O());
        sheet.b0();
        this.loadingSheet = sheet;

        // bankSheet was assigned a new instance just above, so this branch always runs.
        PurchaseDialog paymentSheet = this.bankSheet;
        if (paymentSheet != null) {
            DepositViewModel viewModel = (DepositViewModel) this.viewModelDelegate.getValue();

            // Payment method picker: layout, title, shimmer and bank list
            paymentSheet.dialog.setContentView(2131558481);
            TextView title = (TextView) paymentSheet.dialog.findViewById(2131362188);
            if (title != null) {
                title.setText("Pilih Pembayaran");
            }

            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) paymentSheet.dialog.findViewById(2131362859);
            LiveDataSource banks = viewModel.banks;
            // Observed with the fragment, not its view, as owner, matching the sheet, which is
            // held for the fragment's whole life.
            if (banks != null) {
                CallbackDispatcher2 shimmerObserver = new CallbackDispatcher2(13, shimmer);
                banks.observe(this, new ObserverHolder(shimmerObserver, 8));
            }

            // The adapter receives the whole view model plus a callback bound to this sheet. It is
            // stored on the sheet and set on rvBanks only if the sheet's content contains that
            // list.
            paymentSheet.adapter = new MultiTypeAdapter(viewModel, new CallbackDispatcher2(14, paymentSheet));

            RecyclerView rvBanks = paymentSheet.dialog.findViewById(R.id.rvBanks);
            if (rvBanks != null) {
                rvBanks.setAdapter((MultiTypeAdapter) paymentSheet.adapter);
            }
        }
    }
}
