/*
 * Runs a verification screen with six single-box code inputs. The constructor sets up delegates
 * for a ResetFlowState model and an AccountVerifyViewModel. onViewCreated reads the phone number
 * and email of the repository's current client and binds the required views, hiding the confirm
 * group and the CTA layout. It then chains the six inputs: text watchers point forward to the next
 * box, backspace listeners point back to the previous one, and the sixth box reports to a
 * CallbackDispatcher2. A ContentAdapter shows the contact data, and the view model's source is
 * observed for the view's lifetime. A request is launched in the view model's scope. onResume and
 * onPause start and cancel the view model's countdown timer.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import unnamed.AccountRepository;
import unnamed.AccountVerifyViewModel;
import unnamed.ArrayUtils;
import unnamed.CallbackDispatcher2;
import unnamed.ContentAdapter;
import unnamed.DelegatingTextWatcher;
import unnamed.FieldTextWatcher;
import unnamed.FragmentRef;
import unnamed.MultiActionClickListener;
import unnamed.ApiCallCoroutine;
import unnamed.Intrinsics;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.MessageDialog;
import unnamed.ObserverHolder;
import unnamed.OtpTextWatcher;
import unnamed.BackspaceKeyListener;
import unnamed.Reflection;
import unnamed.ResetFlowState;
import unnamed.StoreProducer;
import unnamed.UiUpdateAction;
import unnamed.WaClickListener;

public final class AccountVerifyMethodFragment extends FragmentRef {

    /**
     * Built and set up in onCreate.
     */
    public MessageDialog dialog;

    /**
     * The six inputs hold the code's boxes in order, from editTextNumber1 to editTextNumber6. Each
     * is bound in onViewCreated, where its forward and backward neighbours are wired.
     */
    public EditText codeInput1;

    public EditText codeInput2;

    public EditText codeInput3;

    public EditText codeInput4;

    public EditText codeInput5;

    public EditText codeInput6;

    public String pendingEmail;

    public String pendingPhone;

    /**
     * Bound in onViewCreated; a layout without shimmerView fails there with a
     * NullPointerException.
     */
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Starts hidden each time the view is created.
     */
    public Group signConfirm;

    public TextView weakuHint;
    public TextView weakuDescription;

    /**
     * Starts hidden each time the view is created. The two buttons below get their click listeners
     * at the end of onViewCreated.
     */
    public View layoutWeakuCta;
    public MaterialButton btnWeakuOpenWa;
    public MaterialButton btnWeakuAlreadySent;
    // The WhatsApp call to action; requestVerifyMethod replaces them with the reply's values
    public String weakuCtaText = "Kirim OTP";
    public String weakuCtaNumber = "";

    /**
     * Only the delegate is built here, from a model class and three StoreProducer callbacks on
     * this fragment. The model itself is obtained through getValue, as getVerifyViewModel does.
     */
    public final LazyDelegate authViewModel;
    public final LazyDelegate verifyViewModel;

    public AccountVerifyMethodFragment() {

        this.authViewModel = new LazyDelegate(
                Reflection.classOf(ResetFlowState.class),
                new StoreProducer(this, 0),
                new StoreProducer(this, 2),
                new StoreProducer(this, 1)
        );
        this.verifyViewModel = new LazyDelegate(
                Reflection.classOf(AccountVerifyViewModel.class),
                new StoreProducer(this, 3),
                new StoreProducer(this, 5),
                new StoreProducer(this, 4)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }

        MessageDialog dialog = new MessageDialog(requireContext());
        dialog.setup();
        this.dialog = dialog;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        // Inflate the layout for this fragment
        return inflater.inflate(2131558508, container, false);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The timer belongs to the view model, not to this view. Cancelling on pause stops ticks
        // while the screen is not resumed. CountDownTimer.start runs the countdown from its full
        // length again, so resuming starts it over rather than continuing.
        if (getVerifyViewModel().timer != null) {
            CountDownTimer countDownTimer = getVerifyViewModel().timer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getVerifyViewModel().timer != null) {
            CountDownTimer countDownTimer = getVerifyViewModel().timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        CpToolbar cpToolbar = view.findViewById(R.id.toolbar);
        if (cpToolbar != null) {
            cpToolbar.setFragmentActivity(requireActivity());
        }

        String phoneNumber = null;
        // The phone number and email stay null when the client has no current value or no user
        // info. ContentAdapter receives them as they are.
        ApplicationClient value = (ApplicationClient) getAccountRepository().getClient().getValue();
        if (value != null) {
            UserClient userInfo = value.getUserInfo();
            if (userInfo != null) {
                phoneNumber = userInfo.getPhoneNumber();
            }
        }
        String email = null;
        ApplicationClient value2 = (ApplicationClient) getAccountRepository().getClient().getValue();
        if (value2 != null) {
            UserClient userInfo2 = value2.getUserInfo();
            if (userInfo2 != null) {
                email = userInfo2.getEmail();
            }
        }
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        View findViewById = view.findViewById(R.id.shimmerView);
        // Each getClass call makes a layout missing the view fail at once with a
        // NullPointerException, before the cast and assignment.
        findViewById.getClass();
        shimmerLayout = (ShimmerFrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.signConfirm);
        findViewById2.getClass();
        this.signConfirm = (androidx.constraintlayout.widget.Group) findViewById2;

        View findViewById3 = view.findViewById(R.id.txv_weaku_hint);
        findViewById3.getClass();
        this.weakuHint = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.txv_weaku_description);
        findViewById4.getClass();
        this.weakuDescription = (TextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.layout_weaku_cta);
        findViewById5.getClass();
        this.layoutWeakuCta = findViewById5;
        View findViewById6 = view.findViewById(R.id.btn_weaku_open_wa);
        findViewById6.getClass();
        this.btnWeakuOpenWa = (MaterialButton) findViewById6;
        View findViewById7 = view.findViewById(R.id.btn_weaku_already_sent);
        findViewById7.getClass();
        this.btnWeakuAlreadySent = (MaterialButton) findViewById7;

        Group group = signConfirm;
        if (group == null) {
            Intrinsics.throwUninitialized("signConfirm");
            throw null;
        }
        // The confirm group and the CTA layout start hidden; the code shown here does not make
        // either visible.
        group.setVisibility(View.GONE);

        View ctaLayout = layoutWeakuCta;
        if (ctaLayout == null) {
            Intrinsics.throwUninitialized("layoutWeakuCta");
            throw null;
        }
        ctaLayout.setVisibility(View.GONE);

        // Bound in order from editTextNumber1 to editTextNumber6; each is required, like the views
        // above.
        View findViewById8 = view.findViewById(R.id.editTextNumber1);
        findViewById8.getClass();
        this.codeInput1 = (EditText) findViewById8;
        View findViewById9 = view.findViewById(R.id.editTextNumber2);
        findViewById9.getClass();
        this.codeInput2 = (EditText) findViewById9;
        View findViewById10 = view.findViewById(R.id.editTextNumber3);
        findViewById10.getClass();
        this.codeInput3 = (EditText) findViewById10;
        View findViewById11 = view.findViewById(R.id.editTextNumber4);
        findViewById11.getClass();
        this.codeInput4 = (EditText) findViewById11;
        View findViewById12 = view.findViewById(R.id.editTextNumber5);
        findViewById12.getClass();
        this.codeInput5 = (EditText) findViewById12;
        View findViewById13 = view.findViewById(R.id.editTextNumber6);
        findViewById13.getClass();
        this.codeInput6 = (EditText) findViewById13;
        EditText et1 = codeInput1;
        if (et1 == null) {
            Intrinsics.throwUninitialized("editTextNumber1");
            throw null;
        }
        EditText et2 = codeInput2;
        if (et2 == null) {
            Intrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        EditText et3 = codeInput3;
        if (et3 == null) {
            Intrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        EditText et4 = codeInput4;
        if (et4 == null) {
            Intrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        EditText et5 = codeInput5;
        if (et5 == null) {
            Intrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        EditText et6 = codeInput6;
        // Only the first box gets an OtpTextWatcher that knows all six boxes. Boxes 2 to 5 each
        // get a FieldTextWatcher with themselves and the next box: 2 with 3, 3 with 4, 4 with 5, 5
        // with 6.
        et1.addTextChangedListener(new OtpTextWatcher(et1, et2, et3, et4, et5, et6));
        EditText editTextNumber2 = codeInput2;
        if (editTextNumber2 == null) {
            Intrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        EditText editTextNumber3 = codeInput3;
        if (editTextNumber3 == null) {
            Intrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        editTextNumber2.addTextChangedListener(new FieldTextWatcher(editTextNumber2, editTextNumber3));

        EditText editTextNumber33 = codeInput3;
        if (editTextNumber33 == null) {
            Intrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        EditText editTextNumber4 = codeInput4;
        if (editTextNumber4 == null) {
            Intrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        editTextNumber33.addTextChangedListener(new FieldTextWatcher(editTextNumber33, editTextNumber4));

        EditText editTextNumber44 = codeInput4;
        if (editTextNumber44 == null) {
            Intrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        EditText editTextNumber5 = codeInput5;
        if (editTextNumber5 == null) {
            Intrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        editTextNumber44.addTextChangedListener(new FieldTextWatcher(editTextNumber44, editTextNumber5));

        EditText editTextNumber55 = codeInput5;
        if (editTextNumber55 == null) {
            Intrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        EditText editTextNumber6 = codeInput6;
        if (editTextNumber6 == null) {
            Intrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        editTextNumber55.addTextChangedListener(new FieldTextWatcher(editTextNumber55, editTextNumber6));

        // The sixth box has no next box, so its watcher forwards to a CallbackDispatcher2 on this
        // fragment instead.
        TextView textView = codeInput6;
        if (textView == null) {
            Intrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        CallbackDispatcher2 callbackDispatcher = new CallbackDispatcher2(3, this);
        textView.addTextChangedListener(new DelegatingTextWatcher(4, callbackDispatcher));

        EditText editTextNumber22 = codeInput2;
        if (editTextNumber22 == null) {
            Intrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        EditText editTextNumber11 = codeInput1;
        if (editTextNumber11 == null) {
            Intrinsics.throwUninitialized("editTextNumber1");
            throw null;
        }
        // Backspace listeners run the other way. Each of boxes 2 to 6 is paired with the box
        // before it, from 2 with 1 up to 6 with 5, and box 1 gets none.
        editTextNumber22.setOnKeyListener(new BackspaceKeyListener(editTextNumber22, editTextNumber11));

        EditText editTextNumber34 = codeInput3;
        if (editTextNumber34 == null) {
            Intrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        EditText editTextNumber23 = codeInput2;
        if (editTextNumber23 == null) {
            Intrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        editTextNumber34.setOnKeyListener(new BackspaceKeyListener(editTextNumber34, editTextNumber23));

        EditText editTextNumber45 = codeInput4;
        if (editTextNumber45 == null) {
            Intrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        EditText editTextNumber35 = codeInput3;
        if (editTextNumber35 == null) {
            Intrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        editTextNumber45.setOnKeyListener(new BackspaceKeyListener(editTextNumber45, editTextNumber35));

        EditText editTextNumber56 = codeInput5;
        if (editTextNumber56 == null) {
            Intrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        EditText editTextNumber46 = codeInput4;
        if (editTextNumber46 == null) {
            Intrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        editTextNumber56.setOnKeyListener(new BackspaceKeyListener(editTextNumber56, editTextNumber46));

        EditText editTextNumber63 = codeInput6;
        if (editTextNumber63 == null) {
            Intrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        EditText editTextNumber57 = codeInput5;
        if (editTextNumber57 == null) {
            Intrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        editTextNumber63.setOnKeyListener(new BackspaceKeyListener(editTextNumber63, editTextNumber57));

        // Built with this fragment, the list and the root view, then passed to ContentAdapter
        // along with the phone number and email.
        UiUpdateAction uiUpdateAction = new UiUpdateAction(this, rvContent, view, 1);
        ContentAdapter contentAdapter = new ContentAdapter(phoneNumber, email, uiUpdateAction);
        rvContent.setAdapter(contentAdapter);

        LiveDataSource resendOtpData = getVerifyViewModel().source;
        UiUpdateAction stateObserverValue = new UiUpdateAction(contentAdapter, this, rvContent, 2);
        // The observer is tied to the view lifecycle owner rather than the fragment, so updates
        // are handled for the current view only. Its UiUpdateAction holds the adapter, this
        // fragment and the list.
        resendOtpData.observe(getViewLifecycleOwner(), new ObserverHolder(stateObserverValue, 0));

        AccountVerifyViewModel verifyViewModel = getVerifyViewModel();
        AccountRepository accountRepository = getAccountRepository();
        // Launched in the view model's scope, not the view's, and given the repository and the
        // view model.
        Intrinsics.launch(ArrayUtils.scopeOf(verifyViewModel),
                null,
                new ApiCallCoroutine(
                        accountRepository,
                        verifyViewModel,
                        null, 29
                ), 3);

        MaterialButton materialButton = this.btnWeakuAlreadySent;
        if (materialButton == null) {
            Intrinsics.throwUninitialized("btnWeakuAlreadySent");
            throw null;
        }
        // The already-sent button gets a listener with this fragment, the list and the root view.
        // The open button gets a WaClickListener on this fragment.
        materialButton.setOnClickListener(new MultiActionClickListener(this, rvContent, view, 3));
        MaterialButton materialButton2 = this.btnWeakuOpenWa;
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new WaClickListener(this, 0));
        } else {
            Intrinsics.throwUninitialized("btnWeakuOpenWa");
            throw null;
        }
    }

    /**
     * Every read of the verify model in this class goes through here, casting the delegate's value
     * to AccountVerifyViewModel.
     */
    public final AccountVerifyViewModel getVerifyViewModel() {

        return (AccountVerifyViewModel) this.verifyViewModel.getValue();
    }

    /** The session this screen's requests go through. */
    public final AccountRepository getViewModel() {
        return this.getAccountRepository();
    }
}
