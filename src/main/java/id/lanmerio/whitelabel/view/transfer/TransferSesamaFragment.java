/*
 * Screen for the sesama transfer. onViewCreated parses the session's user info as Account, shows
 * its balance formatted as currency, hides the loading shimmer, and wires the back and transfer
 * buttons. onCreate prepares a loading sheet and a purchase dialog that reports to this fragment
 * through SesamaDialogListener. animateBalance counts the shown balance down by a transferred
 * amount over 2500 ms, with BalanceUpdateListener receiving each animation value.
 */
package id.lanmerio.whitelabel.view.transfer;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import kotlin.jvm.internal.Reflection;
import unnamed.BalanceChange;
import unnamed.PurchaseDialog;
import unnamed.SesamaDialogListener;
import unnamed.BaseFragment;
import unnamed.LoadingDialog;
import unnamed.MultiActionClickListener;
import unnamed.BackClickListener;
import unnamed.TransferViewModel;
import unnamed.MiscUtils;
import unnamed.BalanceUpdateListener;
import unnamed.ApiConfig;

public final class TransferSesamaFragment extends BaseFragment {
    public PurchaseDialog dialog;
    public LoadingDialog loadingDialog;
    public TextView balanceView;

    public TransferSesamaFragment() {
        // The constructor only resolves the TransferViewModel class; this fragment keeps no view
        // model.
        Reflection.getOrCreateKotlinClass(TransferViewModel.class);
    }

    /* show the account balance from the session's user info */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Gson gson = new Gson();
        // getSession().userInfoString must hold Account JSON here, because account is read below without
        // a null check.
        Account account = gson.fromJson(getSession().userInfoString, Account.class);

        /* header setup */
        CpToolbar cpToolbar = view.findViewById(R.id.cpToolbar);
        cpToolbar.setActivity(requireActivity());
        ImageButton buttonBack = cpToolbar.findViewById(R.id.toolbar_back);
        // Back handling is in BackClickListener, chosen by selector 0.
        buttonBack.setOnClickListener(new BackClickListener(this, 0));

        /* fields setup */
        TextView helperNomor = view.findViewById(R.id.helperNomor);
        helperNomor.setVisibility(View.GONE);

        TextInputEditText inputNomor = view.findViewById(R.id.inputNomor);
        inputNomor.setTypeface(ApiConfig.loadTypeface(requireContext()));

        TextView balanceTextView = view.findViewById(R.id.balance);
        String balance = account.getBalance();
        // A null balance shows as zero; a non-null one must be plain digits for Long.parseLong.
        // Example: "150000" becomes 150000 and is then formatted by MiscUtils.formatCurrency with
        // its flag set.
        long numericVal = balance != null ? Long.parseLong(balance) : 0;
        String amount = MiscUtils.formatCurrency(numericVal, true);
        balanceTextView.setText(amount);

        // Kept so animateBalance can read the balance currently shown.
        balanceView = balanceTextView;

        /* hide loading shimmer */
        ShimmerFrameLayout loadingShimmer = view.findViewById(R.id.loading);
        // The balance is already known from the session, so the shimmer is hidden at once.
        loadingShimmer.setVisibility(View.GONE);

        /* action button open transfer sesama */
        MaterialButton buttonTransfer = view.findViewById(R.id.buttonBiller);
        // Same listener class as the bank screen, with selector 13 instead of 12.
        buttonTransfer.setOnClickListener(new MultiActionClickListener(view, this, inputNomor, 13));

    }

    public final void animateBalance(BalanceChange change) {
        /* animate from the current balance down by the transferred amount */
        CharSequence text = balanceView != null ? balanceView.getText() : null;
        // The start text falls back to "0" when there is no balance view or no text.
        String balanceText = text != null ? text.toString() : "0";

        long currentBalance = Long.parseLong(MiscUtils.normalizeAmount(balanceText));
        // Both the shown balance and change.amount are normalized before parsing. Example: a shown
        // 100000 and an amount of 25000 give finalValue 75000, so the counter runs from 100000 to
        // 75000.
        long finalValue = currentBalance - Long.parseLong(MiscUtils.normalizeAmount(change.amount));

        // initialization counter animator
        int[] values = new int[]{(int) currentBalance, (int) finalValue};
        ValueAnimator valueAnimator = ValueAnimator.ofInt(values);

        valueAnimator.addUpdateListener(new BalanceUpdateListener(4, this));
        // The countdown lasts 2500 ms; BalanceUpdateListener is built with this fragment and
        // receives each intermediate value.
        valueAnimator.setDuration(2500);
        valueAnimator.start();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

        /* purchase dialog completion */
        dialog = new PurchaseDialog(requireContext(), 0);
        // Completion of the purchase dialog is reported through SesamaDialogListener, which holds
        // this fragment.
        dialog.context = new SesamaDialogListener(this);

        /* loading dialog */
        loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.prepare();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_transfer_sesama, container, false);
    }
}
