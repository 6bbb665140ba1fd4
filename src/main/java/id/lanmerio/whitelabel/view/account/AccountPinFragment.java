/*
 * Shows the PIN activation screen. It wires the toolbar back button and the forgot-PIN button to
 * FragmentClickListener with codes 1 and 0, and attaches PinCheckedListener to the switch. The
 * stored account JSON is parsed with Gson, and the switch is checked when its pin_trx field equals
 * "ENABLED". The ResetFlowState view model is built lazily from three owner producers.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import kotlin.jvm.internal.Reflection;
import unnamed.BaseFragment;
import unnamed.FragmentClickListener;
import unnamed.LoadingDialog;
import unnamed.OwnerProducer;
import unnamed.PinCheckedListener;
import unnamed.ResetFlowState;
import androidx.lifecycle.ViewModelLazy;

public final class AccountPinFragment extends BaseFragment {
    public LoadingDialog loadingDialog;
    public AlertDialog accountService;
    public SwitchCompat switchCompat;

    /**
     * ViewModelLazy builds the view model only on the first getValue() and then returns the same
     * instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetFlowState.class),
            new OwnerProducer(this, 0),
            new OwnerProducer(this, 2),
            new OwnerProducer(this, 1)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String mParam1 = arguments.getString("param1");
            String mParam2 = arguments.getString("param2");
        }

        loadingDialog = new LoadingDialog(O());
        loadingDialog.b0();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pin_activate, container, false);
        CpToolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ImageButton backBtn = toolbar.findViewById(R.id.btnNavBack);
            // The back button is wired only when the toolbar is found in the inflated layout.
            backBtn.setOnClickListener(new FragmentClickListener(this, 1));
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        switchCompat = view.findViewById(R.id.switchActivePin);
        if (switchCompat !=null ) {
            // The listener is attached before setChecked(true) further down, so turning the switch
            // on from the stored account also fires it.
            switchCompat.setOnCheckedChangeListener(new PinCheckedListener());
        }
        Button btnLupaPin = view.findViewById(R.id.btn_lupa_pin);
        btnLupaPin.setOnClickListener(new FragmentClickListener(this, 0));

        String responseString = getSession().accountJson;
        // With no stored account JSON the switch keeps its layout default. Nothing here ever
        // unchecks it.
        if(responseString != null){
            Account account = new Gson().fromJson(getSession().accountJson, Account.class);
            // Putting the constant first means a null pin_trx gives false instead of throwing. The
            // match is case-sensitive, so "enabled" does not count.
            boolean pinActive = "ENABLED".equals(account.getPin_trx());

            if(pinActive){
                if (switchCompat != null) {
                    switchCompat.setChecked(true);
                }
            }
        }
    }
}
