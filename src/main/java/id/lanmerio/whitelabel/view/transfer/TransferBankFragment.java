/*
 * Screen for a bank transfer. onViewCreated wires the toolbar back button, the account number
 * field, a transfer selector backed by the TransferViewModel this fragment resolves, a nominal
 * field with live validation, and the transfer button. onCreate builds the purchase dialog and
 * loading sheet before the view is created, so both exist by the time the listeners attached in
 * onViewCreated run. The loading sheet is handed out by getLoadingSheet.
 */
package id.lanmerio.whitelabel.view.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;

import kotlin.jvm.internal.Reflection;
import unnamed.PurchaseDialog;
import unnamed.ActionClickListener;
import unnamed.BaseFragment;
import unnamed.LazyDelegate;
import unnamed.LoadingDialog;
import unnamed.MultiTargetDelegate;
import unnamed.TransferViewModel;
import unnamed.MultiActionClickListener;
import unnamed.NominalValidationWatcher;
import unnamed.ApiConfig;
import unnamed.ActiveCounter;
import unnamed.BankViewModelLambda;

public final class TransferBankFragment extends BaseFragment {

    public final LazyDelegate viewModel$delegate = new LazyDelegate(
            Reflection.getOrCreateKotlinClass(TransferViewModel.class),
            new BankViewModelLambda(this, 0),
            new BankViewModelLambda(this, 2),
            new BankViewModelLambda(this, 1));
    public PurchaseDialog dialog;
    public LoadingDialog loadingDialog;

    public BankTransfer bankTransfer;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        /* header setup */
        CpToolbar cpToolbar = view.findViewById(R.id.cpToolbar);
        cpToolbar.setActivity(requireActivity());
        ImageButton buttonBack = cpToolbar.findViewById(R.id.toolbar_back);
        // Back handling is in ActionClickListener, chosen by selector 28 and given this fragment.
        buttonBack.setOnClickListener(new ActionClickListener(28, this));

        /* fields setup */
        TextView helperNomor = view.findViewById(R.id.helperNomor);
        // The helper under the number field starts hidden.
        helperNomor.setVisibility(View.GONE);

        TextInputEditText inputNomor = view.findViewById(R.id.inputNomor);
        inputNomor.setTypeface(ApiConfig.loadTypeface(requireContext()));

        /* bottom selector opener */
        CpTransferSelector transferSelector = view.findViewById(R.id.transferSelector);
        // The selector gets the same TransferViewModel instance this fragment's delegate resolves,
        // so both work on one state.
        transferSelector.setSecureTransferViewModel((TransferViewModel) viewModel$delegate.getValue());
        transferSelector.setOnItemClickListener(new ActiveCounter(this));

        /* open bottom selector */
        CardView transferSelectorCard = transferSelector.findViewById(R.id.ctaTransferSelector);
        // Tapping the card opens the bottom selector; the listener is given both the selector and
        // this fragment.
        transferSelectorCard.setOnClickListener(new MultiActionClickListener(20, transferSelector, this));

        TextView helper = view.findViewById(R.id.info);
        TextInputEditText inputAmount = view.findViewById(R.id.nominalField);
        // The nominal field may be absent from the layout; then neither the validation watcher nor
        // the typeface is applied. The watcher receives the info view as its helper target.
        if (inputAmount != null) {
            Context context = requireContext();
            inputAmount.addTextChangedListener(new NominalValidationWatcher(context, inputAmount, helper));
        }
        if (inputAmount != null) {
            inputAmount.setTypeface(ApiConfig.loadTypeface(requireContext()));
        }

        /* action button add bank transfer */
        MaterialButton buttonTransfer = view.findViewById(R.id.buttonBiller);
        // Same listener class as the selector card, chosen by selector 12 (TransferSesamaFragment
        // uses 13), with the root view and number field as inputs.
        buttonTransfer.setOnClickListener(new MultiActionClickListener(view, this, inputNomor, 12));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

        // Parsed only when the activity stored user info on the session; with none, parsing is
        // skipped.
        if (getSession().userInfoString != null) {
            Gson gson = new Gson();
            Account account = gson.fromJson(getSession().userInfoString, Account.class);
        }

        /* load dialog build */
        dialog = new PurchaseDialog(requireContext(), 0);
        // The dialog reports back to this fragment through MultiTargetDelegate, assigned to its
        // context field.
        dialog.context = new MultiTargetDelegate(this);

        loadingDialog = new LoadingDialog(requireContext());
        // Prepared here so the sheet is ready before any caller obtains it through
        // getLoadingSheet.
        loadingDialog.prepare();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bank_transfer, container, false);
    }

    /** The loading sheet (loadingDialog), as the transfer check reports through it. */
    public final LoadingDialog getLoadingSheet() {
        // Null until onCreate has run.
        return this.loadingDialog;
    }
}
