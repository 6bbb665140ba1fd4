/*
 * Collects a six-digit PIN across six masked single-character fields that move focus forward as
 * digits are typed and back on backspace. The sixth field's watcher feeds UiUpdateAction, which
 * also receives the title and description views. The shared ResetFlowState carries the entered
 * pin, which is cleared on each view creation, and the flowType, which picks the title and
 * description texts. submitPin shows the loading sheet and starts ActionCoroutine2 with the
 * session's client and the PIN.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.lifecycle.LifecycleOwnerKt;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import kotlin.jvm.internal.Reflection;
import unnamed.MultiActionClickListener;
import unnamed.ActionCoroutine2;
import unnamed.BaseFragment;
import unnamed.DelegatingTextWatcher;
import unnamed.FieldTextWatcher;
import unnamed.KeyHandler;
import unnamed.LoadingDialog;
import unnamed.PinSetViewModelProducer;
import unnamed.ResetFlowState;
import unnamed.SelectorClickHandler;
import unnamed.UiUpdateAction;
import unnamed.InitState;
import androidx.lifecycle.ViewModelLazy;
import unnamed.fa1;

public final class AccountPinSetFragment extends BaseFragment {
    public LoadingDialog loadingDialog;
    public Group signConfirm;
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;

    /**
     * Lazily gets the shared ResetFlowState through PinSetViewModelProducer instances. getUiState
     * is the only reader here.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetFlowState.class),
            new PinSetViewModelProducer(this, 0),
            new PinSetViewModelProducer(this, 2),
            new PinSetViewModelProducer(this, 1)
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
        View view = inflater.inflate(R.layout.fragment_pin_set, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Clears any PIN left in the shared state from an earlier visit before new entry starts.
        getUiState().pin = null;

        CpToolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setActivity(N());
        }

        signConfirm = view.findViewById(R.id.sign_confirm);
        TextView phone = view.findViewById(R.id.txv_phone);
        TextView title = view.findViewById(R.id.txv_title);
        TextView desc = view.findViewById(R.id.txv_desc);

        phone.setVisibility(View.GONE);
        title = view.findViewById(R.id.txv_title);
        desc = view.findViewById(R.id.txv_desc);

        // EditText references
        editTextNumber1 = view.findViewById(R.id.edt_1);
        editTextNumber2 = view.findViewById(R.id.edt_2);
        editTextNumber3 = view.findViewById(R.id.edt_3);
        editTextNumber4 = view.findViewById(R.id.edt_4);
        editTextNumber5 = view.findViewById(R.id.edt_5);
        editTextNumber6 = view.findViewById(R.id.edt_6);

        // Each field shows dots instead of digits. The show-PIN row below is wired to toggle this
        // through its listener.
        editTextNumber1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editTextNumber2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editTextNumber3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editTextNumber4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editTextNumber5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editTextNumber6.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // A fresh InitState is created on each view creation and handed to the show-PIN listener,
        // so whatever it holds starts over when the view is recreated.
        InitState pinInitialized = new InitState();

        ImageView iconMask = view.findViewById(R.id.iv_mask);
        LinearLayout layoutShowPIN = view.findViewById(R.id.layout_show_pin);
        layoutShowPIN.setOnClickListener(new MultiActionClickListener(pinInitialized, this, iconMask, 1));

        // TextWatcher to move focus
        editTextNumber1.addTextChangedListener(new SelectorClickHandler(
                editTextNumber1, editTextNumber2, editTextNumber3, editTextNumber4, editTextNumber5, editTextNumber6
        ));
        editTextNumber2.addTextChangedListener(new FieldTextWatcher(editTextNumber2, editTextNumber3));
        editTextNumber3.addTextChangedListener(new FieldTextWatcher(editTextNumber3, editTextNumber4));
        editTextNumber4.addTextChangedListener(new FieldTextWatcher(editTextNumber4, editTextNumber5));
        editTextNumber5.addTextChangedListener(new FieldTextWatcher(editTextNumber5, editTextNumber6));

        // TextWatcher for the last EditText
        editTextNumber6.addTextChangedListener(new DelegatingTextWatcher(4, new UiUpdateAction(this, title, desc, 0)));

        // OnKeyListener to handle backspace
        editTextNumber2.setOnKeyListener(new KeyHandler(editTextNumber2, editTextNumber1));
        editTextNumber3.setOnKeyListener(new KeyHandler(editTextNumber3, editTextNumber2));
        editTextNumber4.setOnKeyListener(new KeyHandler(editTextNumber4, editTextNumber3));
        editTextNumber5.setOnKeyListener(new KeyHandler(editTextNumber5, editTextNumber4));
        editTextNumber6.setOnKeyListener(new KeyHandler(editTextNumber6, editTextNumber5));

        // Kept as a boxed Integer. Checking null first matters because comparing a null Integer
        // with an int would unbox it and throw.
        Integer flowType = getUiState().flowType;

        // Any flow other than action_to_reset_pin, including no flow at all, gets the create-PIN
        // texts. Both branches show signConfirm.
        if (flowType == null || flowType != R.id.action_to_reset_pin) {
            title.setText(l(R.string.default_create_pin_sign_up));
            desc.setText(l(R.string.default_create_pin_desc));
            signConfirm.setVisibility(View.VISIBLE);
        } else {
            title.setText(l(R.string.default_create_pin_information_sign_up));
            desc.setText(l(R.string.default_create_pin_information_desc));
            signConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * clientApp may be null when the session has no client value yet. It is still passed to the
     * coroutine.
     */
    public final void submitPin(String pin) {
        ApplicationClient clientApp = (ApplicationClient) getSession().getClient().getValue();
        UserClient userInfo = clientApp != null ? clientApp.getUserInfo() : null;
        String phone = userInfo != null ? userInfo.getPhoneNumber() : null;

        // Show the loading sheet unless it is already up
        if (loadingDialog != null) {
            // The coroutine launch sits inside this guard, so a call while loadingDialog.p() is
            // true starts no second request. With loadingDialog null, nothing happens at all.
            if (!loadingDialog.p()) {
                loadingDialog.b0();
                loadingDialog.Y(N().getSupportFragmentManager(), "sheet_loading");

                // Run whole async block inside CoroutineScope
                fa1.l(LifecycleOwnerKt.getLifecycleScope(this), null, new ActionCoroutine2(this, clientApp, pin, null, 0), 3);
            }
        }
    }

    /**
     * The first call creates the view model through the lazy producers. Later calls return the
     * same instance, so state written here, such as pin, is shared.
     */
    public final ResetFlowState getUiState() {
        Object saturated = viewModel.getValue();
        return (ResetFlowState) saturated;
    }
}
