package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.AccountTtsFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.contact.ContactFormFragment;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

// Shared click listener; actionId selects which screen's handler runs.
public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The three objects are cast in onClick to types that depend on actionId, so callers must pass
     * them in the order that case expects. A mismatch throws ClassCastException on the first
     * click, not here. Any actionId other than 0 to 12 runs the last handler.
     */
    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int actionId) {
        this.actionId = actionId;
        this.target = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // Case 0 drops the brand image file and shows the placeholder. brandImageView,
                // placeholderImageView and the second argument may be null and are then skipped.
                // The third argument is used without a check, so it must not be null.
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) obj3;
                ImageButton imageButton = (ImageButton) obj2;
                ImageButton imageButton2 = (ImageButton) obj;
                ImageView imageView = accountOutletFragment.brandImageView;
                if (imageView != null) {
                    imageView.setImageDrawable(null);
                }
                accountOutletFragment.imageFile = null;
                ImageView imageView2 = accountOutletFragment.placeholderImageView;
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                }
                if (imageButton != null) {
                    imageButton.setVisibility(8);
                }
                imageButton2.setVisibility(8);
                accountOutletFragment.hasBrandImage = true;
                return;
            case 1:
                // initState.visible records whether the PIN digits are shown in plain text. Each
                // click flips it and updates all six fields and the icon together.
                InitState initState = (InitState) obj3;
                AccountPinSetFragment accountPinSetFragment = (AccountPinSetFragment) obj2;
                ImageView imageView3 = (ImageView) obj;
                // Toggles between masked and plain PIN digits.
                if (initState.visible) {
                    initState.visible = false;
                    TextView textView = accountPinSetFragment.editTextNumber1;
                    // Each field must already be bound. If the helper returns instead of throwing,
                    // throw null still raises a NullPointerException, so an unbound field never
                    // gets past this point.
                    if (textView == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber1");
                        throw null;
                    }
                    textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView2 = accountPinSetFragment.editTextNumber2;
                    if (textView2 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber2");
                        throw null;
                    }
                    textView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView3 = accountPinSetFragment.editTextNumber3;
                    if (textView3 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber3");
                        throw null;
                    }
                    textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView4 = accountPinSetFragment.editTextNumber4;
                    if (textView4 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber4");
                        throw null;
                    }
                    textView4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView5 = accountPinSetFragment.editTextNumber5;
                    if (textView5 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber5");
                        throw null;
                    }
                    textView5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView6 = accountPinSetFragment.editTextNumber6;
                    if (textView6 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber6");
                        throw null;
                    }
                    textView6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // The icon resource follows the state. Case 11 uses the same two resources for
                    // SignPinFragment.
                    imageView3.setImageResource(2131231068);
                    return;
                }
                initState.visible = true;
                TextView textView7 = accountPinSetFragment.editTextNumber1;
                if (textView7 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber1");
                    throw null;
                }
                textView7.setTransformationMethod(null);
                TextView textView8 = accountPinSetFragment.editTextNumber2;
                if (textView8 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber2");
                    throw null;
                }
                textView8.setTransformationMethod(null);
                TextView textView9 = accountPinSetFragment.editTextNumber3;
                if (textView9 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber3");
                    throw null;
                }
                textView9.setTransformationMethod(null);
                TextView textView10 = accountPinSetFragment.editTextNumber4;
                if (textView10 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber4");
                    throw null;
                }
                textView10.setTransformationMethod(null);
                TextView textView11 = accountPinSetFragment.editTextNumber5;
                if (textView11 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber5");
                    throw null;
                }
                textView11.setTransformationMethod(null);
                TextView textView12 = accountPinSetFragment.editTextNumber6;
                if (textView12 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber6");
                    throw null;
                }
                textView12.setTransformationMethod(null);
                imageView3.setImageResource(2131231081);
                return;
            case 2:
                SwitchCompat switchCompat = (SwitchCompat) obj3;
                AccountTtsFragment accountTtsFragment = (AccountTtsFragment) obj2;
                MaterialButton materialButton = (MaterialButton) obj;
                // The test only runs with the switch on; otherwise a toast is shown and nothing is
                // queued.
                if (switchCompat.isChecked()) {
                    // The button is disabled before queueing so repeated taps can't queue several
                    // tests. The queued ActionDispatcher receives the button.
                    materialButton.setEnabled(false);
                    TtsManager ttsManager = accountTtsFragment.ttsManager;
                    if (ttsManager != null) {
                        ttsManager.enqueue(new ActionDispatcher(4, accountTtsFragment, materialButton));
                        return;
                    }
                    return;
                }
                Toast.makeText(accountTtsFragment.requireContext(), "Aktifkan suara notifikasi terlebih dahulu untuk menguji coba", 0).show();
                return;
            case 3:
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) obj3;
                RecyclerView recyclerView = (RecyclerView) obj2;
                View view2 = (View) obj;
                // This swaps the method list for the confirmation state. The CTA and list are
                // hidden, and the title, message and confirm group are shown.
                View view3 = accountVerifyMethodFragment.layoutWeakuCta;
                if (view3 == null) {
                    RuntimeHelpers.throwUninitializedProperty("layoutWeakuCta");
                    throw null;
                }
                view3.setVisibility(8);
                recyclerView.setVisibility(8);
                View view4 = accountVerifyMethodFragment.titleTextView;
                if (view4 == null) {
                    RuntimeHelpers.throwUninitializedProperty("titleTextView");
                    throw null;
                }
                view4.setVisibility(0);
                View view5 = accountVerifyMethodFragment.messageTextView;
                if (view5 == null) {
                    RuntimeHelpers.throwUninitializedProperty("messageTextView");
                    throw null;
                }
                view5.setVisibility(0);
                TextView textView13 = accountVerifyMethodFragment.titleTextView;
                if (textView13 == null) {
                    RuntimeHelpers.throwUninitializedProperty("titleTextView");
                    throw null;
                }
                textView13.setText(accountVerifyMethodFragment.getString(2132017460));
                TextView textView14 = accountVerifyMethodFragment.messageTextView;
                if (textView14 == null) {
                    RuntimeHelpers.throwUninitializedProperty("messageTextView");
                    throw null;
                }
                textView14.setText(accountVerifyMethodFragment.getString(2132017459));
                Group group = accountVerifyMethodFragment.signConfirm;
                if (group == null) {
                    RuntimeHelpers.throwUninitializedProperty("signConfirm");
                    throw null;
                }
                group.setVisibility(0);
                // The countdown gets the clicked view and its text view. It is stored on the
                // verify view model and started from that field.
                TextView textView15 = (TextView) view2.findViewById(2131362482);
                accountVerifyMethodFragment.getVerifyViewModel().countDownTimer = new ResendCountDown(view2, textView15, accountVerifyMethodFragment);
                CountDownTimer countDownTimer = accountVerifyMethodFragment.getVerifyViewModel().countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                    return;
                }
                return;
            case 4:
                DialogBinder dialogBinder = (DialogBinder) obj3;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                Dialog dialogHandle = ((BottomSheet) obj).handle;
                // The button's listener is cleared before the dismiss so a second tap can't
                // dismiss the handle again. The binder is optional. With null the sheet is only
                // dismissed; otherwise the handle is passed to it after dismissal.
                if (dialogBinder != null) {
                    materialButton2.setOnClickListener(null);
                    dialogHandle.dismiss();
                    dialogBinder.attach(dialogHandle);
                    return;
                } else {
                    materialButton2.setOnClickListener(null);
                    dialogHandle.dismiss();
                    return;
                }
            case 5:
                ContactFormFragment contactFormFragment = (ContactFormFragment) obj3;
                TextInputEditText textInputEditText = (TextInputEditText) obj2;
                TextInputEditText textInputEditText2 = (TextInputEditText) obj;
                ContactViewModel viewModel = contactFormFragment.getViewModel();
                AccountRepository accountRepository = contactFormFragment.getRepository();
                int i6 = contactFormFragment.selectedId;
                String value = String.valueOf(textInputEditText.getText());
                String value2 = String.valueOf(textInputEditText2.getText());
                // Loading is set and the previous error cleared before the coroutine starts, so an
                // old error is not left on screen while the contact post runs. Both fields and
                // selectedId are read once, at click time.
                viewModel.isLoading.setValue(Boolean.TRUE);
                viewModel.errorMessage.setValue("");
                RuntimeHelpers.launchCoroutine(ScopeHelpers.viewModelScope(viewModel), null, new PostContactsAction(accountRepository, viewModel, i6, value, value2, null), 3);
                return;
            case 6:
                CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) obj3;
                InitState initState2 = (InitState) obj2;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment = (PurchasePrabayarPostpaidFragment) obj;
                // Nothing happens until the fragment manager is set, or while the popup is missing
                // or already showing. This keeps repeated taps from stacking sheets.
                FragmentManager depositSheetArgs = cpPrabayarSelector.fragmentManager;
                if (depositSheetArgs == null) {
                    return;
                }
                BottomSheetState bottomSheetState = cpPrabayarSelector.popup;
                if (bottomSheetState == null || bottomSheetState.isShowing()) {
                    return;
                }
                // When initState is visible, the sheet opens through DepositSheetOpener in the
                // fragment's lifecycle scope. Otherwise the operator listener is told first and
                // the sheet is shown directly under the tag sheet_deposit.
                if (initState2.visible) {
                    RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(purchasePrabayarPostpaidFragment), null, new DepositSheetOpener(cpPrabayarSelector, depositSheetArgs, null, 1), 3);
                    return;
                }
                OperatorListener operatorListener = cpPrabayarSelector.popup;
                if (operatorListener != null) {
                    Context context = cpPrabayarSelector.getContext();
                    // getClass() throws NullPointerException on a null context before the listener
                    // receives it.
                    context.getClass();
                    operatorListener.onOperatorSelected(context, cpPrabayarSelector.purchaseViewModel);
                }
                BottomSheet dialogSheet = cpPrabayarSelector.popup;
                if (dialogSheet != null) {
                    dialogSheet.show(depositSheetArgs, "sheet_deposit");
                    return;
                }
                return;
            case 7:
                // This is the same flow as case 6 for PurchasePrabayarFragment. The last
                // DepositSheetOpener argument is 0 here and 1 there.
                CpPrabayarSelector cpPrabayarSelector2 = (CpPrabayarSelector) obj3;
                InitState initState3 = (InitState) obj2;
                PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) obj;
                FragmentManager depositSheetArgs2 = cpPrabayarSelector2.fragmentManager;
                if (depositSheetArgs2 == null) {
                    return;
                }
                BottomSheetState bottomSheetState2 = cpPrabayarSelector2.popup;
                if (bottomSheetState2 == null || bottomSheetState2.isShowing()) {
                    return;
                }
                if (initState3.visible) {
                    RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(purchasePrabayarFragment), null, new DepositSheetOpener(cpPrabayarSelector2, depositSheetArgs2, null, 0), 3);
                    return;
                }
                OperatorListener operatorListener2 = cpPrabayarSelector2.popup;
                if (operatorListener2 != null) {
                    Context context2 = cpPrabayarSelector2.getContext();
                    context2.getClass();
                    operatorListener2.onOperatorSelected(context2, cpPrabayarSelector2.purchaseViewModel);
                }
                BottomSheet dialogSheet2 = cpPrabayarSelector2.popup;
                if (dialogSheet2 != null) {
                    dialogSheet2.show(depositSheetArgs2, "sheet_deposit");
                    return;
                }
                return;
            case 8:
                MaterialButton materialButton3 = (MaterialButton) obj3;
                AlertDialogFragment itemController = (AlertDialogFragment) obj2;
                String str2 = (String) obj;
                // The listener is removed first so a second tap can't launch the camera twice. The
                // string argument goes to CameraActivity as the "type" extra.
                materialButton3.setOnClickListener(null);
                // The casts require onItemClickListener to be an OnItemClickListener whose owner
                // is a VerifyRequestFragment.
                OnItemClickListener onItemClickListener = (OnItemClickListener) itemController.onItemClickListener;
                if (onItemClickListener == null) {
                    RuntimeHelpers.throwUninitializedProperty("onItemClickListener");
                    throw null;
                }
                VerifyRequestFragment owner = (VerifyRequestFragment) onItemClickListener.owner;
                Intent intent = new Intent(owner.requireActivity(), CameraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", str2);
                intent.putExtras(bundle);
                owner.pickImageLauncher.launch(intent);
                // Loading is turned off as soon as the launch is requested, not when a picked
                // image comes back.
                itemController.setLoading(false, false);
                return;
            case 9:
                CpNominalSelector cpNominalSelector = (CpNominalSelector) obj3;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment2 = (PurchasePrabayarPostpaidFragment) obj2;
                TextInputEditText textInputEditText3 = (TextInputEditText) obj;
                String str3 = cpNominalSelector.getNominal();
                // With no nominal selected the click does nothing.
                if (str3 == null) {
                    return;
                }
                BottomSheetState bottomSheetState3 = purchasePrabayarPostpaidFragment2.prefs;
                // This returns if the loading sheet is missing or already showing, so a request
                // still in flight blocks another.
                if (bottomSheetState3 == null || bottomSheetState3.isShowing()) {
                    return;
                }
                BottomSheet bottomSheet3 = purchasePrabayarPostpaidFragment2.prefs;
                if (bottomSheet3 != null) {
                    bottomSheet3.dismiss();
                }
                BottomSheet dialogSheet3 = purchasePrabayarPostpaidFragment2.prefs;
                if (dialogSheet3 != null) {
                    dialogSheet3.show(purchasePrabayarPostpaidFragment2.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // The token and selected product are read at click time and handed to the
                // coroutine. The product is null if the view model holds none.
                String authorization = purchasePrabayarPostpaidFragment2.getRepository().authorization();
                Product product = (Product) purchasePrabayarPostpaidFragment2.getViewModel().selectedProduct.getValue();
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(purchasePrabayarPostpaidFragment2), null, new ActionCoroutine(purchasePrabayarPostpaidFragment2, authorization, textInputEditText3, str3, product, null, 1), 3);
                return;
            case 10:
                ReportFragment reportFragment = (ReportFragment) obj3;
                TextInputEditText textInputEditText4 = (TextInputEditText) obj2;
                View view8 = (View) obj;
                BottomSheetState bottomSheetState4 = reportFragment.loadingDialog;
                // This uses the same guard as case 9: no loading sheet, or one already showing,
                // means no new submit.
                if (bottomSheetState4 == null || bottomSheetState4.isShowing()) {
                    return;
                }
                BottomSheet bottomSheet4 = reportFragment.loadingDialog;
                if (bottomSheet4 != null) {
                    bottomSheet4.dismiss();
                }
                BottomSheet dialogSheet4 = reportFragment.loadingDialog;
                if (dialogSheet4 != null) {
                    dialogSheet4.show(reportFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(reportFragment), null, new SubmitCoroutine(textInputEditText4, reportFragment, view8, null, 10), 3);
                return;
            case 11:
                // This is the same toggle as case 1, applied to SignPinFragment's six fields.
                InitState initState4 = (InitState) obj3;
                SignPinFragment signPinFragment = (SignPinFragment) obj2;
                ImageView imageView4 = (ImageView) obj;
                // Toggles between masked and plain PIN digits.
                if (initState4.visible) {
                    initState4.visible = false;
                    TextView textView16 = signPinFragment.editTextNumber1;
                    if (textView16 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber1");
                        throw null;
                    }
                    textView16.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView17 = signPinFragment.editTextNumber2;
                    if (textView17 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber2");
                        throw null;
                    }
                    textView17.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView18 = signPinFragment.editTextNumber3;
                    if (textView18 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber3");
                        throw null;
                    }
                    textView18.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView19 = signPinFragment.editTextNumber4;
                    if (textView19 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber4");
                        throw null;
                    }
                    textView19.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView20 = signPinFragment.editTextNumber5;
                    if (textView20 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber5");
                        throw null;
                    }
                    textView20.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView21 = signPinFragment.editTextNumber6;
                    if (textView21 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber6");
                        throw null;
                    }
                    textView21.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageView4.setImageResource(2131231068);
                    return;
                }
                initState4.visible = true;
                TextView textView22 = signPinFragment.editTextNumber1;
                if (textView22 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber1");
                    throw null;
                }
                textView22.setTransformationMethod(null);
                TextView textView23 = signPinFragment.editTextNumber2;
                if (textView23 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber2");
                    throw null;
                }
                textView23.setTransformationMethod(null);
                TextView textView24 = signPinFragment.editTextNumber3;
                if (textView24 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber3");
                    throw null;
                }
                textView24.setTransformationMethod(null);
                TextView textView25 = signPinFragment.editTextNumber4;
                if (textView25 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber4");
                    throw null;
                }
                textView25.setTransformationMethod(null);
                TextView textView26 = signPinFragment.editTextNumber5;
                if (textView26 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber5");
                    throw null;
                }
                textView26.setTransformationMethod(null);
                TextView textView27 = signPinFragment.editTextNumber6;
                if (textView27 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber6");
                    throw null;
                }
                textView27.setTransformationMethod(null);
                imageView4.setImageResource(2131231081);
                return;
            case 12:
                View view6 = (View) obj3;
                TransferBankFragment transferBankFragment = (TransferBankFragment) obj2;
                TextInputEditText textInputEditText5 = (TextInputEditText) obj;
                String str4 = ((CpNominalSelector) view6.findViewById(2131362661)).getNominal();
                // A missing nominal is sent as "0" instead of skipping the request.
                if (str4 == null) {
                    str4 = "0";
                }
                String note = String.valueOf(textInputEditText5.getText());
                BottomSheetState bottomSheetState5 = transferBankFragment.loadingDialog;
                if (bottomSheetState5 == null || bottomSheetState5.isShowing()) {
                    return;
                }
                BottomSheet bottomSheet5 = transferBankFragment.loadingDialog;
                if (bottomSheet5 != null) {
                    bottomSheet5.dismiss();
                }
                BottomSheet dialogSheet5 = transferBankFragment.loadingDialog;
                // The loading sheet is made non-cancelable before it is shown so it can't be
                // dismissed while the transfer runs. This only applies when its dialog already
                // exists.
                if (dialogSheet5 != null) {
                    Dialog dialog = dialogSheet5.dialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }
                BottomSheet dialogSheet6 = transferBankFragment.loadingDialog;
                if (dialogSheet6 != null) {
                    dialogSheet6.show(transferBankFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                String authorization2 = transferBankFragment.getRepository().authorization();
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(transferBankFragment), null, new FragmentActionCoroutine(transferBankFragment, str4, note, authorization2, null, 13), 3);
                return;
            default:
                // This handles every actionId not listed above. The guard and loading sheet steps
                // match case 12.
                View view7 = (View) obj3;
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) obj2;
                TextInputEditText textInputEditText6 = (TextInputEditText) obj;
                String valueOf = String.valueOf(((CpNominalSelector) view7.findViewById(2131362661)).getNominal());
                String note2 = String.valueOf(textInputEditText6.getText());
                BottomSheetState bottomSheetState6 = transferSesamaFragment.loadingDialog;
                if (bottomSheetState6 == null || bottomSheetState6.isShowing()) {
                    return;
                }
                BottomSheet bottomSheet8 = transferSesamaFragment.loadingDialog;
                if (bottomSheet8 != null) {
                    bottomSheet8.dismiss();
                }
                BottomSheet dialogSheet7 = transferSesamaFragment.loadingDialog;
                if (dialogSheet7 != null) {
                    Dialog dialog2 = dialogSheet7.dialog;
                    if (dialog2 != null) {
                        dialog2.setCancelable(false);
                    }
                }
                BottomSheet dialogSheet8 = transferSesamaFragment.loadingDialog;
                if (dialogSheet8 != null) {
                    dialogSheet8.show(transferSesamaFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(transferSesamaFragment), null, new SubmitCoroutine(transferSesamaFragment, note2, valueOf, null, 13), 3);
                return;
        }
    }
}
