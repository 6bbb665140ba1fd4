/*
 * Shows a downline account's balance and its withdrawal options. onCreate prepares a loading
 * dialog and a PurchaseDialog whose listener is a WithdrawSubmitAction for this fragment.
 * onCreateView wires the toolbar's back icon. onViewCreated parses the account from the host's
 * userInfoString, formats the value from getKomisi as currency, and fills the option list from a
 * string array resource; each row's handler gets this fragment and the parsed account.
 */
package id.lanmerio.whitelabel.view.downline;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ApiConfig;
import unnamed.ArrayUtils;
import unnamed.FragmentRef;
import unnamed.LoadingDialog;
import unnamed.MiscUtils;
import unnamed.OptionListAdapter;
import unnamed.PurchaseDialog;
import unnamed.WithdrawSubmitAction;

public final class DownlineWithdrawFragment extends FragmentRef {
    public PurchaseDialog optionAdapter;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        LoadingDialog dialog = new LoadingDialog(this.requireAppContext());
        dialog.prepare();
        this.loadingDialog = dialog;
        this.optionAdapter = new PurchaseDialog(this.requireAppContext(), 0);
        this.optionAdapter.listener = new WithdrawSubmitAction(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_downline_withdraw, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            View backButton = toolbar.findViewById(R.id.icon_back);
            ((ImageButton) backButton).setOnClickListener(new ActionClickListener(15, this));
            return view;
        } else {
            return null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Gson gson = new Gson();
        String userString = getHostState().userInfoString;
        // If userInfoString is null or empty, Gson returns null and the getKomisi call below
        // throws when the balance view exists.
        Account account = gson.fromJson(userString, Account.class);
        String[] resource = resources().getStringArray(R.array.downline_withdrawal_option_list);
        List<String> downlineWithdrawalOptionList = ArrayUtils.toList(resource);
        TextView valueBalance = (TextView) view.findViewById(R.id.value_balance);
        if (valueBalance != null) {
            RequestOptions options = ApiConfig.options;
            String komisi = account.getKomisi();
            // A null value shows as zero. A non-numeric value, or one with a decimal part such as
            // 1500.50, makes Long.parseLong throw NumberFormatException.
            long value = komisi != null ? Long.parseLong(komisi) : 0L;
            valueBalance.setText(MiscUtils.formatCurrency(Long.valueOf(value), true));
        }
        RecyclerView rvWithdrawOption = (RecyclerView) view.findViewById(R.id.rv_withdraw_option);
        // Rows follow the order of the string array resource.
        OptionListAdapter optionListAdapter = new OptionListAdapter(this.requireAppContext(), downlineWithdrawalOptionList, new ActionDispatcher(11, this, account));
        rvWithdrawOption.setAdapter(optionListAdapter);
    }
}
