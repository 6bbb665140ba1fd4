/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor used picks one
 * of two switch tables, and an integer picks the branch within it. The four-argument constructor
 * leaves opcodeForm false, so onClick casts target, secondArg and thirdArg to the types that its
 * actionId branch expects. The three-argument constructor sets opcodeForm, so onClick hands over
 * to onClickOpcode, which uses target and argument. Branches change views on a fragment, show
 * sheets or dialogs, start activities, or launch coroutines in a lifecycle or view-model scope.
 * Objects of the wrong type only fail, with a ClassCastException, when the click arrives.
 */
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
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.lifecycle.ViewModelKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.WebViewFragment;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;
import java.io.File;
import java.util.ArrayList;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

// Shared click listener; actionId selects which screen's handler runs.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick's own switch: 0 through 12 each have a branch, and any other
     * value, such as 13, runs the default branch. In the three-argument form it equals opcode but
     * is never read.
     */
    public final int actionId;
    /**
     * Held as Object and cast in each branch to the type that branch expects. A listener built
     * with the wrong object types fails on its first click, not at construction.
     */
    public final Object target;
    /**
     * secondArg and thirdArg carry the extra objects the four-argument form needs; for actionId 1
     * these are the PIN fragment and the eye icon. The three-argument form copies argument into
     * secondArg and leaves thirdArg null.
     */
    public final Object secondArg;
    public final Object thirdArg;
    // True when made by the (opcode, target, argument) constructor: onClick then runs onClickOpcode.
    public final boolean opcodeForm;
    /**
     * Read only by onClickOpcode. The four-argument constructor copies actionId here, but that
     * form never reaches onClickOpcode.
     */
    public final int opcode;
    public final Object argument;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int actionId) {
        // Argument order is target, secondArg, thirdArg, then actionId; the branch for that id
        // decides how the three objects are cast.
        this.actionId = actionId;
        this.target = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.opcodeForm = false;
        this.opcode = actionId;
        this.argument = null;
    }

    @Override
    public final void onClick(View view) {
        // The constructor fixes this flag, so a given listener always goes through the same
        // switch.
        if (this.opcodeForm) {
            onClickOpcode(view);
            return;
        }
        int i = this.actionId;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.target;
        // Each case casts the three objects in the order target, secondArg, thirdArg and then
        // returns; no case falls through to the next.
        switch (i) {
            case 0:
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) obj3;
                ImageButton imageButton = (ImageButton) obj2;
                ImageButton imageButton2 = (ImageButton) obj;
                // Clears the chosen brand image: the drawable and the stored imageFile are
                // dropped, the placeholder is shown and both buttons are hidden. Null views on the
                // fragment are skipped, but thirdArg's button must be non-null.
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
                InitState initState = (InitState) obj3;
                AccountPinSetFragment accountPinSetFragment = (AccountPinSetFragment) obj2;
                ImageView imageView3 = (ImageView) obj;
                // Toggles between masked and plain PIN digits.
                if (initState.visible) {
                    // visible records whether the digits are plain. Going from true to false
                    // applies PasswordTransformationMethod to all six fields, and going from false
                    // to true removes it with null. The InitState flag must match what the fields
                    // show, or the next click flips the wrong way.
                    initState.visible = false;
                    TextView textView = accountPinSetFragment.editTextNumber1;
                    if (textView == null) {
                        // Each field is checked right before use, and an unbound field makes the
                        // helper throw. If the third field is unbound, the flag is already false
                        // and fields one and two are already masked, while the rest stay as they
                        // were.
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
                    // The icon is set only after all six fields are updated, so it changes
                    // together with them.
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
                // The test only runs while the notification-sound switch is on. The button is
                // disabled first and passed to the queued ActionDispatcher together with the
                // fragment. With no ttsManager the button stays disabled and nothing is queued.
                if (switchCompat.isChecked()) {
                    materialButton.setEnabled(false);
                    TtsManager ttsManager = accountTtsFragment.ttsManager;
                    if (ttsManager != null) {
                        ttsManager.enqueue(new ActionDispatcher(4, accountTtsFragment, materialButton));
                        return;
                    }
                    return;
                }
                // With the switch off, only a toast asking to turn on notification sound first is
                // shown, and the button stays enabled.
                Toast.makeText(accountTtsFragment.requireContext(), "Aktifkan suara notifikasi terlebih dahulu untuk menguji coba", 0).show();
                return;
            case 3:
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) obj3;
                RecyclerView recyclerView = (RecyclerView) obj2;
                View view2 = (View) obj;
                // Swaps the method list for the confirm view. The CTA layout and the list are
                // hidden, the hint and description get their texts and are shown, and the
                // signConfirm group appears.
                View view3 = accountVerifyMethodFragment.layoutWeakuCta;
                if (view3 == null) {
                    RuntimeHelpers.throwUninitializedProperty("layoutWeakuCta");
                    throw null;
                }
                view3.setVisibility(8);
                recyclerView.setVisibility(8);
                View view4 = accountVerifyMethodFragment.weakuHint;
                if (view4 == null) {
                    RuntimeHelpers.throwUninitializedProperty("titleTextView");
                    throw null;
                }
                view4.setVisibility(0);
                View view5 = accountVerifyMethodFragment.weakuDescription;
                if (view5 == null) {
                    RuntimeHelpers.throwUninitializedProperty("messageTextView");
                    throw null;
                }
                view5.setVisibility(0);
                TextView textView13 = accountVerifyMethodFragment.weakuHint;
                if (textView13 == null) {
                    RuntimeHelpers.throwUninitializedProperty("titleTextView");
                    throw null;
                }
                textView13.setText(accountVerifyMethodFragment.getString(2132017460));
                TextView textView14 = accountVerifyMethodFragment.weakuDescription;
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
                TextView textView15 = (TextView) view2.findViewById(2131362482);
                // A new ResendCountDown, given the text view found inside view2 and the fragment,
                // replaces any timer on the view model and is then started.
                accountVerifyMethodFragment.getVerifyViewModel().timer = new ResendCountDown(view2, textView15, accountVerifyMethodFragment);
                CountDownTimer countDownTimer = accountVerifyMethodFragment.getVerifyViewModel().timer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                    return;
                }
                return;
            case 4:
                DialogBinder dialogBinder = (DialogBinder) obj3;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // thirdArg must be a BottomSheet with a non-null handle dialog; it is read before
                // the binder is tested for null.
                Dialog dialogHandle = ((BottomSheet) obj).handle;
                if (dialogBinder != null) {
                    // The button's listener is removed before the dismiss on both paths, so
                    // further taps on it do nothing. The binder, when present, is attached only
                    // after the dismiss call.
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
                AccountRepository accountRepository = contactFormFragment.getAccountRepository();
                // selectedId and both field texts are read at click time and handed to the
                // coroutine as values, so later edits do not reach a request already started.
                int i6 = contactFormFragment.selectedId;
                String value = String.valueOf(textInputEditText.getText());
                String value2 = String.valueOf(textInputEditText2.getText());
                // Loading is set and the error message emptied before the coroutine is launched,
                // so those values are in place before it starts.
                viewModel.isLoading.setValue(Boolean.TRUE);
                viewModel.errorMessage.setValue("");
                RuntimeHelpers.launchCoroutine(ScopeHelpers.viewModelScope(viewModel), null, new PostContactsAction(accountRepository, viewModel, i6, value, value2, null), 3);
                return;
            case 6:
                CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) obj3;
                InitState initState2 = (InitState) obj2;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment = (PurchasePrabayarPostpaidFragment) obj;
                // Cases 6 and 7 share this logic and differ only in the purchase fragment type and
                // the last DepositSheetOpener argument, 1 here and 0 below. Nothing happens
                // without a fragment manager or a popup, or while the popup is already added, so a
                // double tap does not show the sheet twice.
                FragmentManager depositSheetArgs = cpPrabayarSelector.fragmentManager;
                if (depositSheetArgs == null) {
                    return;
                }
                OperatorListener bottomSheetState = cpPrabayarSelector.popup;
                if (bottomSheetState == null || bottomSheetState.isAdded()) {
                    return;
                }
                // When initState.visible is true, the sheet is opened from a coroutine in the
                // fragment's lifecycle scope. Otherwise the popup first gets the operator
                // selection with the view model and is then shown at once under the tag
                // sheet_deposit.
                if (initState2.visible) {
                    RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(purchasePrabayarPostpaidFragment), null, new DepositSheetOpener(cpPrabayarSelector, depositSheetArgs, null, 1), 3);
                    return;
                }
                OperatorListener operatorListener = cpPrabayarSelector.popup;
                if (operatorListener != null) {
                    Context context = cpPrabayarSelector.getContext();
                    context.getClass();
                    operatorListener.onOperatorSelected(context, cpPrabayarSelector.purchaseViewModel);
                }
                OperatorListener dialogSheet = cpPrabayarSelector.popup;
                if (dialogSheet != null) {
                    dialogSheet.show(depositSheetArgs, "sheet_deposit");
                    return;
                }
                return;
            case 7:
                // Same steps as case 6, for PurchasePrabayarFragment.
                CpPrabayarSelector cpPrabayarSelector2 = (CpPrabayarSelector) obj3;
                InitState initState3 = (InitState) obj2;
                PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) obj;
                FragmentManager depositSheetArgs2 = cpPrabayarSelector2.fragmentManager;
                if (depositSheetArgs2 == null) {
                    return;
                }
                OperatorListener bottomSheetState2 = cpPrabayarSelector2.popup;
                if (bottomSheetState2 == null || bottomSheetState2.isAdded()) {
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
                OperatorListener dialogSheet2 = cpPrabayarSelector2.popup;
                if (dialogSheet2 != null) {
                    dialogSheet2.show(depositSheetArgs2, "sheet_deposit");
                    return;
                }
                return;
            case 8:
                MaterialButton materialButton3 = (MaterialButton) obj3;
                AlertDialogFragment itemController = (AlertDialogFragment) obj2;
                String str2 = (String) obj;
                // The button's listener is removed first, so later taps on it start nothing.
                materialButton3.setOnClickListener(null);
                // The dialog's onItemClickListener must be set and its owner must be a
                // VerifyRequestFragment. The type string from thirdArg goes to CameraActivity as
                // the extra named type.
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
                // The dialog is dismissed as soon as the launch is requested, not when a picked
                // image comes back.
                itemController.dismiss(false, false);
                return;
            case 9:
                CpNominalSelector cpNominalSelector = (CpNominalSelector) obj3;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment2 = (PurchasePrabayarPostpaidFragment) obj2;
                TextInputEditText textInputEditText3 = (TextInputEditText) obj;
                // A null nominal ends the click with no effect. So does a loading sheet that is
                // missing or already showing, so a tap while the sheet is up starts nothing.
                String str3 = cpNominalSelector.getNominal();
                if (str3 == null) {
                    return;
                }
                BottomSheet bottomSheetState3 = purchasePrabayarPostpaidFragment2.prefs;
                if (bottomSheetState3 == null || bottomSheetState3.isShowing()) {
                    return;
                }
                BottomSheet bottomSheet3 = purchasePrabayarPostpaidFragment2.prefs;
                if (bottomSheet3 != null) {
                    bottomSheet3.prepare();
                }
                BottomSheet dialogSheet3 = purchasePrabayarPostpaidFragment2.prefs;
                if (dialogSheet3 != null) {
                    dialogSheet3.show(purchasePrabayarPostpaidFragment2.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // The authorization and the selected product are read now. The coroutine gets the
                // input field itself rather than its text, together with the nominal and the
                // product.
                String authorization = purchasePrabayarPostpaidFragment2.getAccountRepository().authorization();
                Product product = (Product) purchasePrabayarPostpaidFragment2.getViewModel().selectedProduct.getValue();
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(purchasePrabayarPostpaidFragment2), null, new ActionCoroutine(purchasePrabayarPostpaidFragment2, authorization, textInputEditText3, str3, product, null, 1), 3);
                return;
            case 10:
                ReportFragment reportFragment = (ReportFragment) obj3;
                TextInputEditText textInputEditText4 = (TextInputEditText) obj2;
                View view8 = (View) obj;
                // Uses the same guard as case 9, applied to the report fragment's loading sheet.
                // The sheet is dismissed and shown again under sheet_loading, then the submit
                // coroutine is launched with the input field and view8.
                BottomSheet bottomSheetState4 = reportFragment.loadingDialog;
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
                InitState initState4 = (InitState) obj3;
                SignPinFragment signPinFragment = (SignPinFragment) obj2;
                ImageView imageView4 = (ImageView) obj;
                // Toggles between masked and plain PIN digits.
                if (initState4.visible) {
                    initState4.visible = false;
                    // Same toggle as case 1, applied to SignPinFragment's six pin fields with the
                    // same two icons; the helper messages use the editTextNumber names.
                    TextView textView16 = signPinFragment.pinEditText1;
                    if (textView16 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber1");
                        throw null;
                    }
                    textView16.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView17 = signPinFragment.pinEditText2;
                    if (textView17 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber2");
                        throw null;
                    }
                    textView17.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView18 = signPinFragment.pinEditText3;
                    if (textView18 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber3");
                        throw null;
                    }
                    textView18.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView19 = signPinFragment.pinEditText4;
                    if (textView19 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber4");
                        throw null;
                    }
                    textView19.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView20 = signPinFragment.pinEditText5;
                    if (textView20 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber5");
                        throw null;
                    }
                    textView20.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    TextView textView21 = signPinFragment.pinEditText6;
                    if (textView21 == null) {
                        RuntimeHelpers.throwUninitializedProperty("editTextNumber6");
                        throw null;
                    }
                    textView21.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageView4.setImageResource(2131231068);
                    return;
                }
                initState4.visible = true;
                TextView textView22 = signPinFragment.pinEditText1;
                if (textView22 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber1");
                    throw null;
                }
                textView22.setTransformationMethod(null);
                TextView textView23 = signPinFragment.pinEditText2;
                if (textView23 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber2");
                    throw null;
                }
                textView23.setTransformationMethod(null);
                TextView textView24 = signPinFragment.pinEditText3;
                if (textView24 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber3");
                    throw null;
                }
                textView24.setTransformationMethod(null);
                TextView textView25 = signPinFragment.pinEditText4;
                if (textView25 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber4");
                    throw null;
                }
                textView25.setTransformationMethod(null);
                TextView textView26 = signPinFragment.pinEditText5;
                if (textView26 == null) {
                    RuntimeHelpers.throwUninitializedProperty("editTextNumber5");
                    throw null;
                }
                textView26.setTransformationMethod(null);
                TextView textView27 = signPinFragment.pinEditText6;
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
                // The nominal comes from the CpNominalSelector inside view6 and becomes the string
                // 0 when the selector returns null.
                String str4 = ((CpNominalSelector) view6.findViewById(2131362661)).getNominal();
                if (str4 == null) {
                    str4 = "0";
                }
                String note = String.valueOf(textInputEditText5.getText());
                BottomSheet bottomSheetState5 = transferBankFragment.loadingDialog;
                if (bottomSheetState5 == null || bottomSheetState5.isShowing()) {
                    return;
                }
                BottomSheet bottomSheet5 = transferBankFragment.loadingDialog;
                if (bottomSheet5 != null) {
                    bottomSheet5.dismiss();
                }
                BottomSheet dialogSheet5 = transferBankFragment.loadingDialog;
                if (dialogSheet5 != null) {
                    Dialog dialog = dialogSheet5.dialog;
                    // The sheet is made non-cancelable before it is shown, so a back press or an
                    // outside touch does not close it while the transfer coroutine runs.
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }
                BottomSheet dialogSheet6 = transferBankFragment.loadingDialog;
                if (dialogSheet6 != null) {
                    dialogSheet6.show(transferBankFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // The nominal, note and authorization are plain strings captured before launch, so
                // later edits do not change this request.
                String authorization2 = transferBankFragment.getAccountRepository().authorization();
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(transferBankFragment), null, new FragmentActionCoroutine(transferBankFragment, str4, note, authorization2, null, 13), 3);
                return;
            default:
                // Any actionId outside 0 to 12 lands here and runs the TransferSesamaFragment
                // submission. It uses the same guard and non-cancelable loading sheet as case 12.
                View view7 = (View) obj3;
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) obj2;
                TextInputEditText textInputEditText6 = (TextInputEditText) obj;
                String valueOf = String.valueOf(((CpNominalSelector) view7.findViewById(2131362661)).getNominal());
                String note2 = String.valueOf(textInputEditText6.getText());
                BottomSheet bottomSheetState6 = transferSesamaFragment.loadingDialog;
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
                // The argument order here is fragment, note, nominal, unlike case 12, which passes
                // fragment, nominal, note.
                RuntimeHelpers.launchCoroutine(FragmentLifecycleScope.scopeOf(transferSesamaFragment), null, new SubmitCoroutine(transferSesamaFragment, note2, valueOf, null, 13), 3);
                return;
        }
    }

   /**
    * opcode: values 0 through 21 select a dedicated branch. Any other value falls to the default branch,
    * which prints the WebView.
    */
   public MultiActionClickListener(int opcode, Object target, Object argument) {
      this.opcode = opcode;
      this.target = target;
      this.argument = argument;
      this.opcodeForm = true;
      // actionId and secondArg mirror opcode and argument. onClick never reaches its own switch
      // for this form because opcodeForm is true.
      this.actionId = opcode;
      this.secondArg = argument;
      this.thirdArg = null;
   }

   // The switch of the (opcode, target, argument) form.
   private void onClickOpcode(View view) {
      int action = this.opcode;
      // fallback is never reassigned; case 8 uses it as the no-voucher value when injectVoucher is
      // null or blank.
      boolean fallback = true;
      // missingAddress stays null; case 7 concatenates it into the progress text when no remote
      // device could be resolved.
      String missingAddress = null;
      // Set only on case 7's bonding path, and only when the Bluetooth adapter is present.
      BluetoothDevice bondDevice = null;
      Object arg = this.argument;
      Object source = this.target;
      switch (action) {
      case 0: {
         EditText reasonInput = (TextInputEditText) source;
         AccountDeleteFragment fragment = (AccountDeleteFragment) arg;
         // The check is on length only, so a reason made of spaces passes. An empty reason shows a
         // toast and no dialog. The confirm dialog must already exist on the fragment, because a
         // null dialog makes the click do nothing.
         if (String.valueOf(reasonInput.getText()).length() == 0) {
            Toast.makeText(fragment.getHostContext(), "Silakan tulis alasan kamu terlebih dahulu", Toast.LENGTH_SHORT).show();
         } else {
            Dialog dialog = fragment.dialog;
            if (dialog != null) {
               dialog.show();
            }
         }
         return;
      }
      case 1: {
         EditText nameInput = (TextInputEditText) source;
         AccountOutletFragment fragment = (AccountOutletFragment) arg;
         String outletName = String.valueOf(nameInput.getText());
         // A new confirm dialog is built on every click and stored on the fragment before it is
         // shown. The outlet name is read now and held by the ActionDispatcher, so edits made
         // while the dialog is open are not used.
         Drawable icon = DialogHelper.getDrawable(fragment.getHostContext(), 0x7f080164);
         (fragment.dialog = DialogHelper.createDialog(fragment.getHostContext(), "Konfirmasi", "Anda yakin akan merubah nama toko/outlet?", icon, "Ya", "Batal", new ActionDispatcher(2, fragment, outletName))).show();
         return;
      }
      case 2: {
         EditText textPasswordLama = (TextInputEditText) source;
         AccountPasswordFragment fragment = (AccountPasswordFragment) arg;
         // All three password texts are captured before the dialog opens. The two new-password
         // fields must be bound, or the helper throws before any dialog is built.
         String oldPassword = String.valueOf(textPasswordLama.getText());
         EditText textPasswordBaru = fragment.textPasswordBaru;
         if (textPasswordBaru == null) {
            KotlinHelpers.throwUninitialized("textPasswordBaru");
            throw null;
         }
         String newPassword = String.valueOf(textPasswordBaru.getText());
         EditText textUlangiPasswordBaru = fragment.textUlangiPasswordBaru;
         if (textUlangiPasswordBaru == null) {
            KotlinHelpers.throwUninitialized("textUlangiPasswordBaru");
            throw null;
         }
         String repeatedPassword = String.valueOf(textUlangiPasswordBaru.getText());
         // The built dialog is stored in the fragment's accountService field and then shown.
         Drawable icon = DialogHelper.getDrawable(fragment.getHostContext(), 0x7f080164);
         (fragment.accountService = DialogHelper.createDialog(fragment.getHostContext(), "Konfirmasi", "Anda yakin akan merubah kata sandi akun?", icon, "Ya", "Batal", new PasswordChangeAction(fragment, oldPassword, newPassword, repeatedPassword, 0))).show();
         return;
      }
      case 3: {
         // Cases 3 to 5 forward the clicked row's model to the adapter's onItemClickListener, cast
         // to the handler type for that model. Only case 5 reports an unset listener through the
         // helper.
         MultiTypeAdapter adapter = (MultiTypeAdapter) source;
         Account account = (Account) arg;
         ((AccountActionHandler) adapter.onItemClickListener).onAccountClick(account);
         return;
      }
      case 4: {
         MultiTypeAdapter adapter = (MultiTypeAdapter) source;
         HomeProduct product = (HomeProduct) arg;
         ((ActionDispatcher) adapter.onItemClickListener).dispatch(product);
         return;
      }
      case 5: {
         MultiTypeAdapter adapter = (MultiTypeAdapter) source;
         Detail detail = (Detail) arg;
         DetailClickListener listener = (DetailClickListener) adapter.onItemClickListener;
         if (listener == null) {
            KotlinHelpers.throwUninitialized("onItemClickListener");
            throw null;
         }
         listener.onItemClick(detail);
         return;
      }
      case 6: {
         ((ActionDispatcher) source).dispatch((String) arg);
         return;
      }
      case 7: {
         BluetoothDeviceViewHolder holder = (BluetoothDeviceViewHolder) source;
         BluetoothDeviceItem item = (BluetoothDeviceItem) arg;
         // Nothing happens if the holder has no printer dialog. Otherwise the old selection is
         // cleared and the tapped device recorded, and its bond state picks the path. A device
         // that is still bonding matches neither branch and gets no further action.
         PrinterDialog printerDialog = holder.printerDialog;
         if (printerDialog != null) {
            holder.clearSelection();
            BluetoothAdapter bluetoothAdapter = printerDialog.adapter;
            BluetoothDevice selected = item.device;
            printerDialog.selectedDevice = selected;
            if (selected.getBondState() == BluetoothDevice.BOND_BONDED) {
               BluetoothSocket socket = printerDialog.socket;
               // A bonded device that is already the connected one, with an open socket, is
               // reported to PrinterActivity at once and not reconnected.
               if (socket != null && socket.isConnected() && KotlinHelpers.areEqual(printerDialog.connectedDevice, printerDialog.selectedDevice)) {
                  PrinterActivity printerActivity = printerDialog.printerActivity;
                  if (printerActivity != null) {
                     printerActivity.onDeviceConnected(selected);
                  }
               } else {
                  BluetoothDevice remoteDevice;
                  if (bluetoothAdapter != null) {
                     remoteDevice = bluetoothAdapter.getRemoteDevice(selected.getAddress());
                  } else {
                     remoteDevice = null;
                  }
                  // The progress dialog is indeterminate and not cancelable, and shows name :
                  // address for the device looked up by address. connecting is set before
                  // connect() is called.
                  printerDialog.progressDialog = ProgressDialog.show(printerDialog.getContext(), "Connecting...",
                        (remoteDevice != null ? remoteDevice.getName() : null) + " : "
                        + (remoteDevice != null ? remoteDevice.getAddress() : missingAddress), true, false);
                  printerDialog.connecting = true;
                  printerDialog.connect();
               }
            } else if (selected.getBondState() == BluetoothDevice.BOND_NONE) {
               printerDialog.selectedDevice = selected;
               // The bond-state receiver is registered before createBond, so a state change soon
               // after the request is not missed. A running discovery is cancelled first.
               printerDialog.getContext().registerReceiver(printerDialog.receiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
               if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                  bluetoothAdapter.cancelDiscovery();
               }
               try {
                  if (bluetoothAdapter != null) {
                     bondDevice = bluetoothAdapter.getRemoteDevice(selected.getAddress());
                  }
                  if (bondDevice != null) {
                     bondDevice.createBond();
                  }
               } catch (Exception e) {
                  if (printerDialog.lastError != null) {
                     e.getMessage();
                  }
               }
            }
         }
         return;
      }
      case 8: {
         Product product = (Product) source;
         MultiTypeAdapter adapter = (MultiTypeAdapter) arg;
         // Only products whose status equals ACTIVE react; any other status, or null, ignores the
         // click.
         if (KotlinHelpers.areEqual(product.getStatus(), "ACTIVE")) {
            ProductClickListener listener = (ProductClickListener) adapter.onItemClickListener;
            if (listener == null) {
               KotlinHelpers.throwUninitialized("onItemClickListener");
               throw null;
            }
            PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) listener.owner;
            PurchaseDialog sheetDialog = fragment.purchaseSheet;
            if (sheetDialog != null) {
               // The purchase sheet is shown under sheet_prchase_prabayar before the isAddedToHost
               // check. The rest of the branch runs only if that check finds the sheet not added.
               sheetDialog.show(fragment.getHostActivity().getSupportFragmentManager(), "sheet_prchase_prabayar");
            }
            FragmentBase sheetFragment = fragment.purchaseSheet;
            if (sheetFragment != null && !sheetFragment.isAddedToHost()) {
               String voucherInput = fragment.getViewModel().injectVoucher;
               // noVoucher is true when injectVoucher is null or blank. hasVoucher is its inverse
               // and is passed on to both dialog paths.
               boolean noVoucher = voucherInput != null && !StringHelpers.isBlank(voucherInput) ? false : fallback;
               boolean hasVoucher = !noVoucher;
               // A voucher entry with voucherCount above 10 gets an error message instead of a
               // dialog: a count of 11 is refused and 10 is allowed. Without a voucher the count
               // is not checked.
               if (!noVoucher && fragment.voucherCount > 10L) {
                  PurchaseDialog sheet = fragment.purchaseSheet;
                  if (sheet != null) {
                     sheet.showMessage("Permintaan Gagal", "Kode voucher yang kamu masukkan melebihi 10. Silahkan atur kembali", "error", null);
                  }
               } else {
                  // With neither zona nor syarat set, the regular purchase dialog is shown
                  // directly. If either holds text, control drops to the confirmation dialog
                  // below; zona A with an empty syarat reaches it with the terms rows hidden.
                  String zona = product.getZona();
                  if (zona == null || zona.length() <= 0) {
                     String syarat = product.getSyarat();
                     if (syarat == null || syarat.length() <= 0) {
                        PurchaseDialog purchaseSheet = fragment.purchaseSheet;
                        if (purchaseSheet != null) {
                           id.lanmerio.whitelabel.modelnetwork.Account userInfo = fragment.userInfo;
                           if (userInfo == null) {
                              KotlinHelpers.throwUninitialized("userInfo");
                              throw null;
                           }
                           // userInfo and destinationNumber must be bound; the destination is
                           // passed as its current text.
                           EditText destinationNumber = fragment.destinationNumber;
                           if (destinationNumber == null) {
                              KotlinHelpers.throwUninitialized("destinationNumber");
                              throw null;
                           }
                           purchaseSheet.showPurchaseDialog(userInfo, product, String.valueOf(destinationNumber.getText()), false, hasVoucher, fragment.voucherList, fragment.findOperator());
                           return;
                        }
                        return;
                     }
                  }
                  PurchaseDialog sheet = fragment.purchaseSheet;
                  if (sheet != null) {
                     PurchaseConfirmAction confirmAction = new PurchaseConfirmAction(fragment, product, hasVoucher);
                     // The sheet's dialog is refilled with the confirmation layout and made
                     // non-cancelable, so a back press or an outside touch does not close it.
                     Dialog dialog = sheet.dialog;
                     dialog.setContentView(2131558490);
                     dialog.setCancelable(false);
                     TextView productNameView = (TextView) dialog.findViewById(2131362751);
                     if (productNameView != null) {
                        productNameView.setText(product.getProduct_name());
                     }
                     TextView termsView = (TextView) dialog.findViewById(2131362752);
                     if (termsView != null) {
                        termsView.setText(product.getSyarat());
                        String terms = product.getSyarat();
                        // A null or empty syarat hides both its label and its value row; the zone
                        // block below does the same for zona.
                        if (terms == null || terms.length() == 0) {
                           View termsLabel = (TextView) dialog.findViewById(2131362753);
                           if (termsLabel != null) {
                              termsLabel.setVisibility(View.GONE);
                           }
                           View termsValue = (TextView) dialog.findViewById(2131362752);
                           if (termsValue != null) {
                              termsValue.setVisibility(View.GONE);
                           }
                        }
                     }
                     TextView zoneView = (TextView) dialog.findViewById(2131362754);
                     if (zoneView != null) {
                        zoneView.setText(product.getZona());
                        String zoneText = product.getZona();
                        if (zoneText == null || zoneText.length() == 0) {
                           View zoneLabel = (TextView) dialog.findViewById(2131362755);
                           if (zoneLabel != null) {
                              zoneLabel.setVisibility(View.GONE);
                           }
                           View zoneValue = (TextView) dialog.findViewById(2131362754);
                           if (zoneValue != null) {
                              zoneValue.setVisibility(View.GONE);
                           }
                        }
                     }
                     // Cancel gets the sheet, and confirm gets a PurchaseConfirmAction holding the
                     // product and hasVoucher. A button missing from the layout is skipped.
                     View cancelButton = (MaterialButton) dialog.findViewById(2131362654);
                     if (cancelButton != null) {
                        cancelButton.setOnClickListener(new SimpleClickListener(13, sheet));
                     }
                     View confirmButton = (MaterialButton) dialog.findViewById(2131362735);
                     if (confirmButton != null) {
                        confirmButton.setOnClickListener(new SimpleClickListener(14, confirmAction));
                     }
                  }
               }
            }
         }
         return;
      }
      case 9: {
         // Banner taps go to the holder's secondary object, which must be a BannerClickHandler.
         ContentAdapter holder = (ContentAdapter) source;
         DataBanner banner = (DataBanner) arg;
         ((BannerClickHandler) holder.secondary).onBannerClick(banner);
         return;
      }
      case 10: {
         ((CallbackDispatcher2) source).invoke(((BottomSheet) arg).dialog);
         return;
      }
      case 11: {
         View button = (MaterialButton) source;
         BottomSheet sheet = (BottomSheet) arg;
         // The listener is cleared before the dismiss, so the button does not fire again while the
         // dialog closes.
         button.setOnClickListener(null);
         sheet.dialog.dismiss();
         return;
      }
      case 12: {
         BottomSheet sheet = (BottomSheet) source;
         kotlin.jvm.functions.Function0 confirmAction = (kotlin.jvm.functions.Function0) arg;
         // The dialog is dismissed before the action runs, so an exception thrown by the action
         // does not leave it open.
         sheet.dialog.dismiss();
         confirmAction.invoke();
         return;
      }
      case 13: {
         View toolbar = (CpToolbar) source;
         FragmentRef fragment = (DownlineFragment) arg;
         Context context = toolbar.getContext();
         Intent intent = new Intent(context, DownlineActivity.class);
         // The activity receives the page id, the token and the serialized user info from the
         // account repository as extras. It is started from the toolbar's context when that
         // context exists.
         intent.putExtra("page", 2131361890);
         intent.putExtra("token", fragment.getAccountRepository().token);
         intent.putExtra("userInfoString", fragment.getAccountRepository().userInfoString);
         intent.addFlags(268435456);
         Context startContext = toolbar.getContext();
         if (startContext != null) {
            startContext.startActivity(intent);
         }
         return;
      }
      case 14: {
         androidx.fragment.app.FragmentManager holder = (androidx.fragment.app.FragmentManager) source;
         HistoryFragment fragment = (HistoryFragment) arg;
         java.util.List broker = holder.getFragments();
         androidx.fragment.app.Fragment page;
         // When the fragment count equals the tab count, the page at currentTab is used; otherwise
         // the first fragment is. With 3 fragments, 3 tabs and currentTab 2 the page is index 2;
         // with 2 fragments it is index 0. An empty list makes get(0) throw.
         if (broker.size() == fragment.getMainViewModel().tabs.size()) {
            page = (androidx.fragment.app.Fragment) broker.get(fragment.getMainViewModel().currentTab);
         } else {
            page = (androidx.fragment.app.Fragment) broker.get(0);
         }
         // A reload starts only while the page is added and isLoading is exactly FALSE, so a null
         // value counts as still loading. The loader runs in GlobalScope, which is not tied to the
         // fragment's lifecycle.
         if (page != null && page.isAdded() && KotlinHelpers.areEqual(fragment.getHistoryViewModel().isLoading().getValue(), Boolean.FALSE)) {
            Log.e("history", "onViewCreated: " + fragment.getHistoryViewModel().isLoading().getValue());
            HistoryFragmentLoader loader = new HistoryFragmentLoader(fragment, null, 1);
            KotlinHelpers.launch(kotlinx.coroutines.GlobalScope.INSTANCE, null, loader, 3);
         }
         return;
      }
      case 15: {
         AffiliateFragment fragment = (AffiliateFragment) source;
         ((ClipboardManager) arg).setPrimaryClip(ClipData.newPlainText("Copied Text", fragment.textToCopy));
         Toast.makeText(fragment.getHostContext(), "Berhasil disalin", Toast.LENGTH_SHORT).show();
         return;
      }
      case 16:
         ((AffiliateFragment) source).startShare(Intent.createChooser((Intent) arg, "Share Using"));
         return;
      case 17:
         // Delegates to PrinterActivity with the layout and the clicked view.
         PrinterActivity.onLayoutClick((PrinterActivity) source, (LinearLayout) arg, view);
         return;
      case 18: {
         Context context = (Context) source;
         FragmentRef fragment = (ReportFragment) arg;
         // Reads session from the private account preferences; with none stored the click does
         // nothing. Otherwise the session is copied into the repository before the messaging token
         // is requested, and the CallbackDispatcher handles the token result.
         String session = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("session", null);
         if (session != null) {
            fragment.getAccountRepository().sessionId = session;
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(25, fragment));
         }
         return;
      }
      case 19: {
         SignUpVerifyMethodFragment fragment = (SignUpVerifyMethodFragment) source;
         ApplicationClient client = (ApplicationClient) arg;
         CpInputEditText editTextPhoneNumber = fragment.inputPrimary;
         if (editTextPhoneNumber == null) {
            KotlinHelpers.throwUninitialized("editTextPhoneNumber");
            throw null;
         }
         // All three inputs must be bound, and their validation state is cleared before any
         // request is launched.
         editTextPhoneNumber.clearValidation();
         CpInputEditText editTextEmail = fragment.inputSecondary;
         if (editTextEmail == null) {
            KotlinHelpers.throwUninitialized("editTextEmail");
            throw null;
         }
         editTextEmail.clearValidation();
         CpInputEditText editTextAnswer = fragment.inputTertiary;
         if (editTextAnswer == null) {
            KotlinHelpers.throwUninitialized("editTextAnswer");
            throw null;
         }
         editTextAnswer.clearValidation();
         // A client whose resetState is TRUE starts RegisterOtpCoroutine with variant 1. A null
         // client, or a false or null resetState, uses variant 0. Both paths set loadingSource to
         // true first.
         if (client != null ? KotlinHelpers.areEqual(client.getResetState(), Boolean.TRUE) : false) {
            ChallengeViewModel2 viewModel = fragment.getViewModel();
            AccountRepository session = fragment.getAccountRepository();
            viewModel.loadingSource.setValue(Boolean.TRUE);
            KotlinHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, new RegisterOtpCoroutine(viewModel, session, null, 1), 3);
         } else {
            ChallengeViewModel2 viewModel = fragment.getViewModel();
            AccountRepository session = fragment.getAccountRepository();
            viewModel.loadingSource.setValue(Boolean.TRUE);
            KotlinHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, new RegisterOtpCoroutine(viewModel, session, null, 0), 3);
         }
         return;
      }
      case 20: {
         CpTransferSelector selector = (CpTransferSelector) source;
         TransferBankFragment fragment = (TransferBankFragment) arg;
         TransferListener cpDfDepositSheet = selector.getCpDfDepositSheet();
         // Runs only when the deposit sheet exists and is not added, so a second tap does not
         // rebuild or reshow a sheet that is already open.
         if (cpDfDepositSheet != null && !cpDfDepositSheet.isAdded()) {
            TransferListener depositSheet = selector.getCpDfDepositSheet();
            if (depositSheet != null) {
               Context context = selector.getContext();
               Dialog dialog = depositSheet.dialog;
               // The sheet's dialog gets its layout and header text, a new MultiTypeAdapter with
               // the selection callback, and a search field with the loaded typeface and a text
               // watcher. The input layout around the search field is hidden.
               dialog.setContentView(2131558495);
               TextView headerView = (TextView) dialog.findViewById(2131362188);
               if (headerView != null) {
                  headerView.setText(context.getString(2132017456));
               }
               CallbackDispatcher2 selectCallback = new CallbackDispatcher2(17, depositSheet);
               depositSheet.adapter = new MultiTypeAdapter(selectCallback);
               RecyclerView listView = (RecyclerView) dialog.findViewById(2131362538);
               if (listView != null) {
                  listView.setAdapter((RecyclerView.Adapter) depositSheet.adapter);
               }
               depositSheet.inputLayout = (TextInputLayout) dialog.findViewById(2131362716);
               TextView searchInput = (TextInputEditText) dialog.findViewById(2131362717);
               if (searchInput != null) {
                  Object fontProvider = ApiConfig.INSTANCE;
                  searchInput.setTypeface(ApiConfig.loadTypeface(context));
               }
               View inputLayout = depositSheet.inputLayout;
               if (inputLayout != null) {
                  inputLayout.setVisibility(View.GONE);
               }
               if (searchInput != null) {
                  searchInput.addTextChangedListener(new DelegatingTextWatcher(3, depositSheet));
               }
            }
            androidx.fragment.app.DialogFragment sheetDialog = selector.getCpDfDepositSheet();
            if (sheetDialog != null) {
               // Shown in the parent fragment manager under the tag sheet_bank.
               sheetDialog.show(fragment.getParentFragmentManager(), "sheet_bank");
            }
            TransferViewModel secureTransferViewModel = selector.getSecureTransferViewModel();
            if (secureTransferViewModel != null) {
               // After the sheet is shown, an observer for this selector is added to
               // transferResult. The transfer list is then loaded in the view model's scope with
               // the fragment's account repository.
               LiveDataSource transferResult = secureTransferViewModel.transferResult;
               SelectorUpdateAction updateAction = new SelectorUpdateAction(4, selector);
               transferResult.addObserver(new ObserverAdapter(updateAction, 17));
               AccountRepository session = fragment.getAccountRepository();
               KotlinHelpers.launch(ViewModelKt.getViewModelScope(secureTransferViewModel), null, new GetTransferListLoader(session, secureTransferViewModel, null), 3);
            }
         }
         return;
      }
      case 21: {
         View dialogView = (View) source;
         VerifyRequestFragment fragment = (VerifyRequestFragment) arg;
         // Both texts are read from the dialog view before the guard, so they reflect the fields
         // at the moment of the click.
         String ktpNumber = String.valueOf(((TextInputEditText) dialogView.findViewById(2131363160)).getText());
         String motherName = String.valueOf(((TextInputEditText) dialogView.findViewById(2131363152)).getText());
         BottomSheet sheetFragment = fragment.messageDialog;
         // Runs only when the message sheet exists and is not added. The sheet is reset and shown
         // as a loading sheet before validation, and the same sheet then shows any error.
         if (sheetFragment != null && !sheetFragment.isAdded()) {
            BottomSheet sheet = fragment.messageDialog;
            if (sheet != null) {
               sheet.reset();
            }
            androidx.fragment.app.DialogFragment sheetDialog = fragment.messageDialog;
            if (sheetDialog != null) {
               sheetDialog.show(fragment.getHostActivity().getSupportFragmentManager(), "sheet_loading");
            }
            String error;
            // The checks run in order and the first failure wins. With the number filled and the
            // mother's name empty, the name error is shown even if every photo is missing.
            if (ktpNumber.length() == 0) {
               error = "Nomor e-KTP tidak boleh kosong!";
            } else if (motherName.length() == 0) {
               error = "Nama Ibu tidak boleh kosong!";
            } else if (fragment.getViewModel().ktpPhoto == null) {
               error = "Foto KTP tidak boleh kosong!";
            } else if (fragment.getViewModel().selfiePhoto == null) {
               error = "Foto Selfie tidak boleh kosong!";
            } else if (fragment.getViewModel().documentPhoto == null) {
               error = "Foto Dokumen tidak boleh kosong!";
            } else {
               error = null;
            }
            if (error != null && error.length() != 0) {
               BottomSheet errorSheet = fragment.messageDialog;
               if (errorSheet != null) {
                  errorSheet.showError("Gagal", error, "error", null);
               }
            } else {
               // Each photo is turned into JPEG bytes by toJpegBytes; the checks above ensure all
               // three files are set.
               File ktpPhoto = fragment.getViewModel().ktpPhoto;
               byte[] ktpBytes = VerifyRequestFragment.toJpegBytes(ktpPhoto);
               File selfiePhoto = fragment.getViewModel().selfiePhoto;
               byte[] selfieBytes = VerifyRequestFragment.toJpegBytes(selfiePhoto);
               File documentPhoto = fragment.getViewModel().documentPhoto;
               byte[] documentBytes = VerifyRequestFragment.toJpegBytes(documentPhoto);
               MultipartBody.Builder builder = new MultipartBody.Builder();
               builder.setType(MultipartBody.FORM);
               File ktpFile = fragment.getViewModel().ktpPhoto;
               String ktpName = ktpFile.getName();
               MediaType.Companion ktpCompanion = MediaType.Companion;
               MediaType ktpType = null;
               try {
                  // MediaType.get throws IllegalArgumentException on a malformed type. The catch
                  // leaves the type null, and the part is then built with no content type.
                  ktpType = MediaType.get("image/jpeg");
               } catch (IllegalArgumentException ignored) {}
               // The three file parts use the field names foto_ektp, foto_wajah and
               // foto_ektp_wajah, and each keeps its file's name. The two text fields follow, then
               // the built form is passed to a coroutine in the fragment's lifecycle scope.
               builder.addPart(FragmentLifecycleScope.createFormData("foto_ektp", ktpName, RequestBody.create(ktpBytes, ktpType)));
               File selfieFile = fragment.getViewModel().selfiePhoto;
               String selfieName = selfieFile.getName();
               MediaType.Companion selfieCompanion = MediaType.Companion;
               MediaType selfieType = null;
               try {
                  selfieType = MediaType.get("image/jpeg");
               } catch (IllegalArgumentException ignored) {}
               builder.addPart(FragmentLifecycleScope.createFormData("foto_wajah", selfieName, RequestBody.create(selfieBytes, selfieType)));
               File documentFile = fragment.getViewModel().documentPhoto;
               String documentName = documentFile.getName();
               MediaType.Companion documentCompanion = MediaType.Companion;
               MediaType documentType = null;
               try {
                  documentType = MediaType.get("image/jpeg");
               } catch (IllegalArgumentException ignored) {}
               builder.addPart(FragmentLifecycleScope.createFormData("foto_ektp_wajah", documentName, RequestBody.create(documentBytes, documentType)));
               builder.addFormDataPart("nomor_ektp", ktpNumber);
               builder.addFormDataPart("nama_ibu_kandung", motherName);
               MultipartBody form = builder.build();
               KotlinHelpers.launch(FragmentLifecycleScope.getLifecycleScope(fragment), null, new FragmentRequestCoroutine(fragment, form, null, 5), 3);
            }
         }
         return;
      }
      default: {
         FragmentBase fragment = (WebViewFragment) source;
         WebView webView = (WebView) arg;
         // The print job uses the host activity's PrintManager, the WebView's own print adapter
         // and default attributes. Its name is a string resource followed by Print Text.
         Object systemService = fragment.getHostActivity().getSystemService("print");
         PrintManager manager = (PrintManager) systemService;
         PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter();
         manager.print(fragment.getStringResource(2132017184) + " Print Text", adapter, new PrintAttributes.Builder().build());
         return;
      }
      }
   }
}
