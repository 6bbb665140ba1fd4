/*
 * Routes one click to one of many screen actions. The constructor fixes an integer type and a
 * target object, and onClick switches on the type, casts the target to the class that case
 * expects, and calls into it. Cases share no state beyond the two final fields. Most cases show or
 * dismiss a dialog or sheet, go back, reload or page data, or start a coroutine in a view model or
 * fragment scope. The caller must pair type and target correctly, because a target of the wrong
 * class makes the cast throw ClassCastException when the view is clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;


import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbarBranding;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.contact.ContactFormFragment;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Shared click listener: {@code type} selects which screen action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 27 have their own cases, and every other value,
     * negative ones included, falls to the default transfer navigation.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. It is stored untyped and cast only at click time, so
     * its runtime class must match what the case for type expects.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched type and target only fails when the view is
     * clicked.
     */
    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Read only in case 27, as the result of the reset-state test when the client is null.
        // Because it is false, a null client leads to the navigation branch there.
        boolean blurry = false;
        Object target = this.target;
        switch (type) {
            case 0: {
                // Shows the holder's alert dialog. If that dialog was never assigned, the
                // uninitialized-property error path runs and nothing is shown.
                Object dialog = ((DialogHolder) target).dialog;
                if (dialog != null) {
                    ((AlertDialog) dialog).show();
                    return;
                }

                KotlinRuntime.throwUninitialized("dialog");
                throw null;
            }
            case 1:
                ((AccountMarkupReferralFragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2: {
                AccountUpgradeFragment upgradeFragment = (AccountUpgradeFragment) target;
                Context context = upgradeFragment.requireContext();
                // Builds a fresh non-cancelable dialog on every tap and stores it on the fragment,
                // replacing any earlier one. The callback passed in is bound to this fragment.
                upgradeFragment.upgradeHelper = DialogHelper.createDialog(context, "<span>Dengan melakukan upgrade akun maka anda menyetujui</span>", new CallbackDispatcher2(2, upgradeFragment));
                upgradeFragment.upgradeHelper.setCancelable(false);

                Dialog upgradeDialog = upgradeFragment.upgradeHelper;
                if (upgradeDialog != null) {
                    upgradeDialog.show();
                }

                return;
            }
            case 3:
                ((BottomSheet) target).dialog.dismiss();
                return;
            case 4: {
                ClearableInput clearableInput = (ClearableInput) target;
                // With no edit text set, the tap does nothing. A null Editable skips only the
                // clear, and afterClear still runs.
                EditText editText = clearableInput.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    clearableInput.afterClear();
                }

                return;
            }
            case 5: {
                ContactFormFragment contactFragment = (ContactFormFragment) target;
                BottomSheet sheetState = contactFragment.dbHelper;
                // The form callback is attached only when the sheet exists and is not already
                // showing, so a visible sheet keeps its current callback.
                if (sheetState != null && !sheetState.isShowing()) {
                    BottomSheet sheet = contactFragment.dbHelper;
                    if (sheet != null) {
                        sheet.setCallback(new FormCallback(contactFragment, 2));
                    }
                }

                return;
            }
            case 6: {
                CpPascabayarSelector selector = (CpPascabayarSelector) target;
                FragmentManager fragmentManager = selector.fragmentManager;
                if (fragmentManager != null) {
                    OperatorListener popupState = selector.popup;
                    // The not-added check keeps repeated taps from rebuilding or re-showing a
                    // sheet already on screen.
                    if (popupState != null && !popupState.isAdded()) {
                        OperatorListener operatorSheet = selector.popup;
                        if (operatorSheet != null) {
                            Context context = selector.getContext();
                            OperatorRepository purchaseViewModel = selector.purchaseViewModel;
                            // The sheet content is set up before it is shown. The search input
                            // gets the shared typeface and a text watcher that works through the
                            // sheet, the search layout is hidden (8 is View.GONE), and a new
                            // adapter whose item callback goes back to the sheet is attached to
                            // the list.
                            operatorSheet.dialog.setContentView(2131558487);
                            TextView titleView = (TextView) operatorSheet.dialog.findViewById(2131362188);
                            if (titleView != null) {
                                titleView.setText("Pilih Operator");
                            }

                            TextInputLayout searchLayout = (TextInputLayout) operatorSheet.dialog.findViewById(2131362716);
                            TextInputEditText searchInput = (TextInputEditText) operatorSheet.dialog.findViewById(2131362717);
                            if (searchInput != null) {
                                searchInput.setTypeface(ApiConfig.loadTypeface(context));
                            }

                            if (searchLayout != null) {
                                searchLayout.setVisibility(8);
                            }

                            if (searchInput != null) {
                                searchInput.addTextChangedListener(new DelegatingTextWatcher(1, operatorSheet));
                            }

                            LottieAnimationView loadingView = (LottieAnimationView) operatorSheet.dialog.findViewById(2131362544);
                            CallbackDispatcher2 itemCallback = new CallbackDispatcher2(15, operatorSheet);
                            operatorSheet.adapter = new MultiTypeAdapter(itemCallback, 0);
                            RecyclerView listView = (RecyclerView) operatorSheet.dialog.findViewById(2131362540);
                            if (listView != null) {
                                listView.setAdapter((MultiTypeAdapter) operatorSheet.adapter);
                            }

                            // The operator data is observed only when the selector has a view
                            // model with operator data. The update action receives the search
                            // layout and loading view so it can change them when data arrives.
                            if (purchaseViewModel != null) {
                                LiveDataSource operators = purchaseViewModel.operators;
                                if (operators != null) {
                                    UiUpdateAction updateAction = new UiUpdateAction(operatorSheet, searchLayout, loadingView, 5);
                                    operators.observe(new ObserverAdapter(updateAction, 9));
                                }
                            }
                        }

                        DialogFragment sheet = selector.popup;
                        if (sheet != null) {
                            // The sheet is shown in the selector's fragment manager under the tag
                            // "sheet_pascabayar". Without a fragment manager, no tap opens it.
                            sheet.show(fragmentManager, "sheet_pascabayar");
                        }
                    }
                }

                return;
            }
            case 7: {
                Activity activity = (Activity) target;
                // Closes the target activity outright. Case 8, by contrast, goes through the
                // back-press dispatcher, so registered back callbacks can intercept it there.
                activity.finish();
                return;
            }
            case 8: {
                FragmentActivity activity = (FragmentActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 9: {
                CpToolbarBranding branding = (CpToolbarBranding) target;
                byte visible = 0;
                if (branding.brandingVisibility == visible) {
                    Context context = branding.getContext();
                    Class linksClass = LinksActivity.class;
                    Intent intent = new Intent(context, linksClass);
                    intent.putExtra("page", "app://contact");
                    branding.getContext().startActivity(intent);
                }

                return;
            }
            case 10:
                ((DepositDetailFragment) target).loadDetail();
                return;
            case 11: {
                DepositFeatureFragment depositFragment = (DepositFeatureFragment) target;
                DepositViewModel depositViewModel = (DepositViewModel) depositFragment.viewModelDelegate.getValue();
                AccountRepository repository = depositFragment.getAccountRepository();
                // Starts a coroutine in the deposit view model's scope with the account
                // repository. It then shows the bank sheet as a child of the fragment under
                // "sheet_deposit", but only if the sheet is not already showing.
                KotlinRuntime.launch(ViewModelScopes.of(depositViewModel), null, new ApiCallCoroutine(repository, depositViewModel, null, 24), 3);
                FragmentBase sheetState = depositFragment.bankSheet;
                if (sheetState != null && !sheetState.isShowing()) {
                    PurchaseDialog sheet = depositFragment.bankSheet;
                    if (sheet != null) {
                        sheet.show(depositFragment.getChildFragmentManager(), "sheet_deposit");
                    }
                }

                return;
            }
            case 12:
                ((OperatorListener) target).dialog.dismiss();
                return;
            case 13:
                ((PurchaseDialog) target).show(false, false);
                return;
            case 14:
                ((ResultSink) target).set(true);
                return;
            case 15: {
                // getActivity returns null once the fragment is detached, so the back press is
                // skipped instead of throwing, which requireActivity in case 1 would do.
                FragmentActivity activity = ((DownlineWithdrawFragment) target).getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }

                return;
            }
            case 16:
                ((Reloadable) target).reload();
                return;
            case 17: {
                InformationFragment informationFragment = (InformationFragment) target;
                DataSource loader = informationFragment.getMainViewModel();
                // Requests the page after the current one; for example, a pageId of 2 loads page
                // 3. While pageId is null, nothing is requested.
                Number count = loader.pageId;
                if (count != null) {
                    int page = count.intValue();
                    loader.loadInformation(informationFragment.getAccountRepository(), page + 1);
                }

                return;
            }
            case 18: {
                ProductFragmentHost productHost = (ProductFragmentHost) target;
                ReferralViewModel referralViewModel = productHost.getReferralViewModel();
                // Same paging step for the referral list: a count of 0 asks loadFirstTab for page
                // 1, and a null count skips loading.
                Number count = referralViewModel.count;
                if (count != null) {
                    int page = count.intValue();
                    referralViewModel.loadFirstTab(productHost.getAccountRepository(), page + 1);
                }

                return;
            }
            case 19:
                ((ActionTarget) target).fail();
                throw null;
            case 20: {
                PageErrorFragment errorFragment = (PageErrorFragment) target;
                Context context = errorFragment.requireContext();
                // Retries the failed page by launching a coroutine in the fragment's lifecycle
                // scope, given the fragment and its context.
                KotlinRuntime.launch(FragmentLifecycleScope.of(errorFragment), null, new ApiCallCoroutine(errorFragment, context, null, 18), 3);
                return;
            }
            case 21: {
                PasswordToggle passwordToggle = (PasswordToggle) target;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // The cursor end is read before toggling and restored afterwards, so switching
                    // between masked and plain text keeps the caret in place. getSelectionEnd
                    // gives -1 when there is no selection, and the check below skips restoring it
                    // in that case.
                    int selectionEnd = textView.getSelectionEnd();
                    // Masked text gets revealed, revealed text gets masked again
                    TextView currentView = passwordToggle.textView;
                    boolean masked = currentView != null
                            && currentView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (masked) {
                        passwordToggle.textView.setTransformationMethod(null);
                    } else {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        passwordToggle.textView.setSelection(selectionEnd);
                    }

                    passwordToggle.notifyChanged();
                }

                return;
            }
            case 22:
                // Tapping the row flips the switch; its own listener then restyles the text.
                ((SwitchCompat) target).setChecked(!((SwitchCompat) target).isChecked());
                return;
            case 23:
                ((PrinterActivity) target).printBluetooth();
                return;
            case 24: {
                PurchasePrabayarPostpaidFragment purchaseFragment = (PurchasePrabayarPostpaidFragment) target;
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                Intent intent = new Intent("android.intent.action.PICK", uri);
                // Opens the contact picker on phone entries through the launcher held by the view
                // model. If that launcher is null, the tap does nothing.
                ActivityResultLauncher launcher = purchaseFragment.getViewModel().pickContact;
                if (launcher != null) {
                    launcher.launch(intent);
                }

                return;
            }
            case 25: {
                SignInPassFragment signInFragment = (SignInPassFragment) target;
                // Both inputs must be assigned, or the uninitialized-property error is raised.
                // Their validation is cleared and successLive is set true before the request
                // coroutine starts in the view model's scope.
                CpInputEditText passInput = signInFragment.phoneInput;
                if (passInput == null) {
                    KotlinRuntime.throwUninitialized("editTextPass");
                    throw null;
                }
                passInput.clearValidation();
                CpInputEditText answerInput = signInFragment.secondaryInput;
                if (answerInput == null) {
                    KotlinRuntime.throwUninitialized("editTextAnswer");
                    throw null;
                }
                answerInput.clearValidation();
                ChallengeViewModel passViewModel = signInFragment.getPassViewModel();
                AccountRepository repository = signInFragment.getAccountRepository();
                passViewModel.successLive.setValue(Boolean.TRUE);
                KotlinRuntime.launch(ViewModelScopes.of(passViewModel), null, new ApiCallCoroutine(passViewModel, repository, null, 26), 3);
                return;
            }
            case 26: {
                SignUpFragment signUpFragment = (SignUpFragment) target;
                // The repository's current client is updated field by field from the sign-up view
                // model's live values, then written back with setClient even when it is null. Each
                // field is skipped if the client or its user info is missing.
                ApplicationClient client = (ApplicationClient) signUpFragment.getAccountRepository().getClient().getValue();
                if (client != null) {
                    UserClient userInfo = client.getUserInfo();
                    if (userInfo != null) {
                        String username = (String) signUpFragment.getSignUpViewModel().password.getValue();
                        userInfo.setUsername(username);
                    }
                }

                if (client != null) {
                    UserClient userInfo = client.getUserInfo();
                    if (userInfo != null) {
                        String phoneNumber = (String) signUpFragment.getSignUpViewModel().email.getValue();
                        userInfo.setPhoneNumber(phoneNumber);
                    }
                }

                if (client != null) {
                    UserClient userInfo = client.getUserInfo();
                    if (userInfo != null) {
                        String email = (String) signUpFragment.getSignUpViewModel().name.getValue();
                        userInfo.setEmail(email);
                    }
                }

                if (client != null) {
                    UserClient userInfo = client.getUserInfo();
                    if (userInfo != null) {
                        String referredBy = (String) signUpFragment.getSignUpViewModel().phone.getValue();
                        userInfo.setReferred_by(referredBy);
                    }
                }

                signUpFragment.getAccountRepository().setClient(client);
                // All four inputs must be assigned, otherwise the uninitialized-property error is
                // raised partway through, after earlier inputs were already cleared.
                CpInputEditText nameInput = signUpFragment.nameEditText;
                if (nameInput == null) {
                    KotlinRuntime.throwUninitialized("editTextName");
                    throw null;
                }
                nameInput.clearValidation();
                CpInputEditText phoneInput = signUpFragment.phoneEditText;
                if (phoneInput == null) {
                    KotlinRuntime.throwUninitialized("editTextPhoneNumber");
                    throw null;
                }
                phoneInput.clearValidation();
                CpInputEditText emailInput = signUpFragment.emailEditText;
                if (emailInput == null) {
                    KotlinRuntime.throwUninitialized("editTextEmail");
                    throw null;
                }
                emailInput.clearValidation();
                CpInputEditText referralInput = signUpFragment.referralEditText;
                if (referralInput == null) {
                    KotlinRuntime.throwUninitialized("editTextReferral");
                    throw null;
                }
                referralInput.clearValidation();
                RegistrationViewModel signUpViewModel = signUpFragment.getSignUpViewModel();
                AccountRepository repository = signUpFragment.getAccountRepository();
                // stateMutable is set true and zipMutable cleared before the coroutine is launched
                // in the view model's scope with the repository.
                signUpViewModel.stateMutable.setValue(Boolean.TRUE);
                signUpViewModel.zipMutable.setValue(null);
                KotlinRuntime.launch(ViewModelScopes.of(signUpViewModel), null, new ApiCallCoroutine(signUpViewModel, repository, null, 28), 3);
                return;
            }
            case 27: {
                SignUpPassFragment signUpPassFragment = (SignUpPassFragment) target;
                // The password text goes into the client's user info, and the client is written
                // back before the code branches on its reset state.
                ApplicationClient client = (ApplicationClient) signUpPassFragment.getAccountRepository().getClient().getValue();
                if (client != null) {
                    UserClient userInfo = client.getUserInfo();
                    if (userInfo != null) {
                        EditText passwordView = signUpPassFragment.password;
                        if (passwordView == null) {
                            KotlinRuntime.throwUninitialized("password");
                            throw null;
                        }
                        userInfo.setPassword(String.valueOf(passwordView.getText()));
                    }
                }

                signUpPassFragment.getAccountRepository().setClient(client);
                // Only a reset state equal to Boolean.TRUE takes the reset path. Any other value,
                // including null, or a null client continues by navigating with the sign-up
                // details.
                if (client != null ? KotlinRuntime.areEqual(client.getResetState(), Boolean.TRUE) : blurry) {
                    BottomSheet progressState = signUpPassFragment.progressDialog;
                    // The loading sheet is expanded, shown in the activity's fragment manager
                    // under "sheet_loading", and the coroutine is launched only when the sheet is
                    // not already showing. Repeated taps therefore do not start a second request.
                    if (progressState != null && !progressState.isShowing()) {
                        BottomSheet progressSheet = signUpPassFragment.progressDialog;
                        if (progressSheet != null) {
                            progressSheet.expand();
                        }

                        DialogFragment loadingSheet = signUpPassFragment.progressDialog;
                        if (loadingSheet != null) {
                            loadingSheet.show(signUpPassFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }

                        KotlinRuntime.launch(FragmentLifecycleScope.of(signUpPassFragment), null, new ApiCallCoroutine(signUpPassFragment, null, 27), 3);
                    }
                } else {
                    AccountVerifyViewModel verifyViewModel = (AccountVerifyViewModel) signUpPassFragment.sessionViewModel.getValue();
                    // The step is set before navigating, so the destination reads "confirm" from
                    // the shared view model.
                    verifyViewModel.step = "confirm";
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "signUpPass");
                    bundle.putString("accessToken", signUpPassFragment.accessToken);
                    ApiFailureFactory.findNavController(signUpPassFragment).navigate(2131361929, bundle, null);
                }

                return;
            }
            default: {
                // Navigates with typeTransfer "sendmoney". Because this is the default branch, any
                // unlisted type lands here and needs a TransferBankFragment as its target.
                TransferBankFragment transferFragment = (TransferBankFragment) target;
                NavController navigator = ApiFailureFactory.findNavController(transferFragment);
                Bundle bundle = new Bundle();
                bundle.putString("typeTransfer", "sendmoney");
                navigator.navigate(2131361937, bundle, null);
            }
        }
    }
}
