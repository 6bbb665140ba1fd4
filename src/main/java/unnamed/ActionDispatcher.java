/*
 * Runs many unrelated UI callbacks through one Binder2 object: caseId picks a branch of invoke,
 * and each branch casts owner, payload and the incoming argument to the types that branch expects.
 * The branches cover several kinds of work. They handle confirm-dialog follow-ups that show a
 * loading sheet and start a lifecycle-scoped request, and rebuild lists and toggle empty-state
 * views. They launch credential sign-in flows, set up navigation options, and hand off from
 * onboarding to the main screen. They also submit OTP codes and render the sign-up page states. An
 * instance never changes after construction, so the caller must pair each caseId with owner and
 * payload objects of the matching types, or invoke fails with a ClassCastException. Case 25
 * delegates to updatePrefixOptions, which filters operators by prefix and records the longest
 * trimmed prefix length and a prefix per product name on the purchase fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;



import androidx.lifecycle.ViewModelKt;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataPayment;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;
import id.lanmerio.whitelabel.modelnetwork.TransferSesama;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaMember;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.service.FireMessagingService;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountTtsFragment;
import id.lanmerio.whitelabel.view.contact.ContactFormFragment;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.print.DataLoader;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import kotlin.sequences.SequencesKt;

/**
 * Shared callback whose behaviour is chosen by caseId; owner and payload are the values it captured.
 */
public final class ActionDispatcher implements Binder2 {

    /**
     * Selects the branch of invoke. Values 0 to 27 each have their own case, and any other value
     * falls to the default branch, which renders sign-up page states. The two-argument constructor
     * always sets 8.
     */
    public final int caseId;

    /**
     * First captured object. Its type depends on caseId: a fragment in cases 0 to 4, a
     * CancellationSignal in cases 9 and 10, a plain View in cases 17 to 19, and a NavDestination
     * in case 21.
     */
    public final Object owner;

    /**
     * Second captured object, also typed by caseId. It may be null in case 23 (Bundle) and case 27
     * (ApplicationClient), because both branches check it before use. In case 20 it is the
     * fragment that launches the next screen.
     */
    public final Object payload;

    /**
     * Stores the three values without any type check, so an owner or payload of the wrong type
     * only surfaces when invoke casts it.
     */
    public ActionDispatcher(int i, Object obj, Object secondOwner) {
        this.caseId = i;
        this.owner = obj;
        this.payload = secondOwner;
    }

    /**
     * p0 is the event value, and its meaning changes per case: a Boolean confirmation or flag, a
     * list, a list index, a string, a Throwable, preferences, a navigation builder or a click
     * target. Every branch reads only the fields its own case needs.
     */
    @Override
    public final Object invoke(Object p0) {
        int caseId = this.caseId;
        // Starts empty and is overwritten only in case 23, with the bundle's "via" string. A
        // missing bundle therefore still sends "" rather than null.
        String value = "";
        // Stays null throughout. Case 20 uses it as the status to compare when there is no deposit
        // item, and case 22 returns it when nothing can be navigated to.
        Object value2 = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object payload = this.payload;
        switch (caseId) {
            case 0:
                // Case 0 follows the delete-account confirmation. p0 carries the user's answer,
                // and payload is the input field handed to the request.
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.owner;
                TextInputEditText textInputEditText = (TextInputEditText) payload;
                boolean confirmed = ((Boolean) p0).booleanValue();
                // The dialog is dismissed before the answer is examined, so both a yes and a no
                // close it.
                AlertDialog handle = accountDeleteFragment.dialog;
                if (handle != null) {
                    handle.dismiss();
                }
                if (confirmed) {
                    BottomSheet bottomSheetState = accountDeleteFragment.progressDialog;
                    // The request starts only when the progress sheet exists and is not already
                    // added. A repeated confirmation therefore neither shows the sheet a second
                    // time nor starts a second request.
                    if (bottomSheetState != null && !bottomSheetState.isAdded()) {
                        BottomSheet alertSheet = accountDeleteFragment.progressDialog;
                        if (alertSheet != null) {
                            // prepare runs before show, so the sheet is configured before the
                            // fragment manager attaches it.
                            alertSheet.prepare();
                        }
                        DialogFragment bottomSheet = accountDeleteFragment.progressDialog;
                        if (bottomSheet != null) {
                            // Uses the activity's fragment manager under the tag "sheet_loading",
                            // which cases 1 to 3 share.
                            bottomSheet.show(accountDeleteFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // Launches ApiCallCoroutine with tag 1 in the scope FragmentLifecycleScope
                        // gives for this fragment, passing the input field. Cases 2 and 3 use the
                        // same coroutine class with tags 3 and 4.
                        fa1.l(FragmentLifecycleScope.lifecycleScope(accountDeleteFragment), null, new ApiCallCoroutine(accountDeleteFragment, textInputEditText, null, 1), 3);
                    }
                }
                return unit;
            case 1:
                // Case 1 follows the logout confirmation. The dialog is read from the holder's
                // element at call time, not captured as a value.
                kotlin.jvm.internal.Ref.ObjectRef dialogHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.owner;
                AccountFragment accountFragment = (AccountFragment) payload;
                boolean confirmed2 = ((Boolean) p0).booleanValue();
                Object obj = dialogHolder.element;
                // A null element ends invoke through fa1.s and a thrown exception, so neither the
                // dismiss nor the logout runs.
                if (obj == null) {
                    fa1.s("dialog");
                    throw null;
                }
                ((AlertDialog) obj).dismiss();
                if (confirmed2) {
                    BottomSheet bottomSheetState2 = accountFragment.loadingDialog;
                    if (bottomSheetState2 != null && !bottomSheetState2.isAdded()) {
                        BottomSheet alertSheet2 = accountFragment.loadingDialog;
                        if (alertSheet2 != null) {
                            alertSheet2.prepare();
                        }
                        DialogFragment bottomSheet2 = accountFragment.loadingDialog;
                        if (bottomSheet2 != null) {
                            bottomSheet2.show(accountFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // Runs LogoutCoroutine.logout for this fragment as the launched body, with
                        // the continuation passed through.
                        fa1.l(FragmentLifecycleScope.lifecycleScope(accountFragment), null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> new LogoutCoroutine(accountFragment).logout((kotlin.coroutines.Continuation) continuation), 3);
                    }
                    // Clears the whole "account" preferences file on every yes, even when the
                    // loading sheet was already showing or missing and no logout request started.
                    // apply writes to disk in the background.
                    SharedPreferences.Editor accountEditor = accountFragment.requireContext().getSharedPreferences("account", 0).edit();
                    accountEditor.clear();
                    accountEditor.apply();
                }
                return unit;
            case 2:
                // Case 2 follows the outlet confirmation. It repeats case 0's steps, with a string
                // payload passed to the request under tag 3.
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) this.owner;
                String str = (String) payload;
                boolean confirmed3 = ((Boolean) p0).booleanValue();
                AlertDialog handle2 = accountOutletFragment.dialog;
                if (handle2 != null) {
                    handle2.dismiss();
                }
                if (confirmed3) {
                    BottomSheet bottomSheetState3 = accountOutletFragment.progressDialog;
                    if (bottomSheetState3 != null && !bottomSheetState3.isAdded()) {
                        BottomSheet alertSheet3 = accountOutletFragment.progressDialog;
                        if (alertSheet3 != null) {
                            alertSheet3.prepare();
                        }
                        DialogFragment bottomSheet3 = accountOutletFragment.progressDialog;
                        if (bottomSheet3 != null) {
                            bottomSheet3.show(accountOutletFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        fa1.l(FragmentLifecycleScope.lifecycleScope(accountOutletFragment), null, new ApiCallCoroutine(accountOutletFragment, str, null, 3), 3);
                    }
                }
                return unit;
            case 3:
                // Case 3 follows the PIN confirmation. The dialog to dismiss lives in the field
                // named accountService, and the string payload goes to the request under tag 4.
                AccountPinFragment accountPinFragment = (AccountPinFragment) this.owner;
                String str2 = (String) payload;
                boolean confirmed4 = ((Boolean) p0).booleanValue();
                AlertDialog handle3 = accountPinFragment.accountService;
                if (handle3 != null) {
                    handle3.dismiss();
                }
                if (confirmed4) {
                    BottomSheet bottomSheetState4 = accountPinFragment.loadingDialog;
                    if (bottomSheetState4 != null && !bottomSheetState4.isAdded()) {
                        BottomSheet alertSheet4 = accountPinFragment.loadingDialog;
                        if (alertSheet4 != null) {
                            alertSheet4.prepare();
                        }
                        DialogFragment bottomSheet4 = accountPinFragment.loadingDialog;
                        if (bottomSheet4 != null) {
                            bottomSheet4.show(accountPinFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        fa1.l(FragmentLifecycleScope.lifecycleScope(accountPinFragment), null, new ApiCallCoroutine(accountPinFragment, str2, null, 4), 3);
                    }
                }
                return unit;
            case 4:
                // Case 4 receives a text-to-speech on/off flag. The button update is posted to the
                // UI thread, and when the fragment has no activity any more, nothing happens.
                AccountTtsFragment accountTtsFragment = (AccountTtsFragment) this.owner;
                MaterialButton materialButton = (MaterialButton) payload;
                boolean enabled = ((Boolean) p0).booleanValue();
                Activity activity = accountTtsFragment.getActivity();
                if (activity != null) {
                    // UiRunnable with tag 0 receives the button, the fragment and the flag, so it
                    // runs with the value captured now even if it executes later.
                    activity.runOnUiThread(new UiRunnable(0, materialButton, accountTtsFragment, enabled));
                }
                return unit;
            case 5:
                // Case 5 rebuilds the transfer history list from the TransferSesama items in p0.
                HistoryStore historyAdapter = (HistoryStore) this.owner;
                TransferViewModel sessionHolder = (TransferViewModel) payload;
                ArrayList arrayList = (ArrayList) p0;
                ArrayList items = historyAdapter.histories;
                // The old size is read before clear, because notifyItemRangeRemoved needs the
                // count of rows that existed. For example, 7 old rows are reported as removed from
                // position 0 with count 7.
                int size = items.size();
                items.clear();
                historyAdapter.notifyItemRangeRemoved(0, size);
                // With an empty result, the adapter stays empty after the removal notice and
                // notifyDataSetChanged is not called.
                if (!arrayList.isEmpty()) {
                    Gson gson2 = new Gson();
                    AccountRepository whiteLabelClient = sessionHolder.session;
                    // The signed-in account is parsed from the session's user info JSON once per
                    // refresh, and its phone decides the direction of every row.
                    Account account = gson2.fromJson(whiteLabelClient != null ? whiteLabelClient.userInfoString : null, Account.class);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        TransferSesama transferSesama = (TransferSesama) it.next();
                        TransferSesamaMember fromCustomer = transferSesama.getFrom_customer();
                        String title;
                        // When fa1.a matches the account phone with the sender's phone, the row is
                        // outgoing and titled "Kirim ke " plus the recipient's name. Any other
                        // sender, or a missing one, gives "Terima Uang".
                        if (fa1.a(account.getPhone(), fromCustomer != null ? fromCustomer.getPhone() : null)) {
                            TransferSesamaMember toCustomer = transferSesama.getTo_customer();
                            title = TextJoin.concat("Kirim ke ", toCustomer != null ? toCustomer.getName() : null);
                        } else {
                            title = "Terima Uang";
                        }
                        TransferSesamaMember fromCustomer2 = transferSesama.getFrom_customer();
                        TransferSesamaMember counterpart;
                        // The same sender check picks the counterpart: the recipient for outgoing
                        // rows and the sender for incoming ones. The row then shows that party's
                        // phone.
                        if (fa1.a(account.getPhone(), fromCustomer2 != null ? fromCustomer2.getPhone() : null)) {
                            counterpart = transferSesama.getTo_customer();
                        } else {
                            counterpart = transferSesama.getFrom_customer();
                        }
                        String phone = counterpart != null ? counterpart.getPhone() : null;
                        // The reference shown is "#" followed by the transfer id, so id 57 becomes
                        // "#57".
                        String str5 = "#" + transferSesama.getId();
                        String date = transferSesama.getDate();
                        String nominal = transferSesama.getNominal();
                        // The nominal string is parsed as a long, with null treated as 0. A
                        // non-numeric value throws NumberFormatException and stops the refresh
                        // partway through the list.
                        String formatCurrency = MiscUtils.formatCurrency(nominal != null ? Long.parseLong(nominal) : 0L, true);
                        items.add(new History(date, title, phone, str5, formatCurrency, transferSesama.getStatus(), 2131099722));
                    }
                    // A single full refresh notice is sent after all rows are added, not one per
                    // item.
                    historyAdapter.notifyDataSetChanged();
                }
                return unit;
            case 6:
                // Case 6 forwards a product tap together with its group to the adapter's
                // onProductClick, which is invoked as a two-argument function.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                HomeProductGroup homeProductGroup = (HomeProductGroup) payload;
                HomeProduct product = (HomeProduct) p0;
                ((kotlin.jvm.functions.Function2) multiTypeAdapter.onProductClick).invoke(homeProductGroup, product);
                return unit;
            case 7:
                // Case 7 returns a picked contact. It acts only when p0 is true and the view
                // model's origin passes fa1.a against "Purchase". Any other origin leaves the
                // screen open.
                ContactFormFragment contactFormFragment = (ContactFormFragment) this.owner;
                TextInputEditText textInputEditText2 = (TextInputEditText) payload;
                if (((Boolean) p0).booleanValue() && fa1.a(contactFormFragment.getViewModel().origin, "Purchase")) {
                    Intent intent = new Intent();
                    // String.valueOf turns a null text into the string "null", so the extra
                    // "value" is never null.
                    intent.putExtra("value", String.valueOf(textInputEditText2.getText()));
                    // Result code -1 (Activity.RESULT_OK) is set before finish, so the calling
                    // activity receives it with the contact value.
                    contactFormFragment.requireActivity().setResult(-1, intent);
                    contactFormFragment.requireActivity().finish();
                }
                return unit;
            case 8:
                // Case 8 comes from the two-argument constructor. The chosen nominal text is
                // written into the field first, and the listener then receives the same text.
                TextInputEditText textInputEditText3 = (TextInputEditText) payload;
                CpNominalSelector cpNominalSelector = (CpNominalSelector) this.owner;
                CharSequence charSequence = (CharSequence) p0;
                textInputEditText3.setText(charSequence.toString());
                Binder2 binder2 = cpNominalSelector.onNominalChanged;
                // onNominalChanged is optional, so with no listener only the field changes.
                if (binder2 != null) {
                    binder2.invoke(charSequence.toString());
                }
                return unit;
            case 9:
                // Case 9 turns a BeginSignInResult into a launch of the credentials
                // HiddenActivity, using the result's pending intent.
                CancellationSignal cancellationSignal = (CancellationSignal) this.owner;
                Executable executable2 = (Executable) payload;
                Context androidContext = executable2.context;
                BeginSignInResult signInResult = (BeginSignInResult) p0;
                // Nothing launches once the signal is cancelled, so a cancelled sign-in shows no
                // UI.
                if (!CancellationCheck.isCancelled(cancellationSignal)) {
                    Intent intent2 = new Intent(androidContext, HiddenActivity.class);
                    // attachReceiver links the executable's resultReceiver under "BEGIN_SIGN_IN",
                    // so the hidden activity's outcome can reach this request.
                    HiddenActivityIntents.attachReceiver(executable2.resultReceiver, intent2, "BEGIN_SIGN_IN");
                    intent2.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.getPendingIntent());
                    try {
                        androidContext.startActivity(intent2);
                    } catch (Exception e) {
                        // If startActivity throws and the request is still live, TaskRunnable 21
                        // runs on the executable's executor. A cancelled request gets no failure
                        // callback.
                        if (!CancellationCheck.isCancelled(cancellationSignal)) {
                            executable2.getExecutor().execute(new TaskRunnable(21, executable2));
                        }
                    }
                }
                return unit;
            case 10:
                // Case 10 does the same as case 9 for a plain PendingIntent, using the
                // "SIGN_IN_INTENT" key and TaskRunnable 22 for launch failures.
                CancellationSignal cancellationSignal2 = (CancellationSignal) this.owner;
                Executable2 executable22 = (Executable2) payload;
                Context androidContext2 = executable22.context;
                PendingIntent pendingIntent = (PendingIntent) p0;
                if (!CancellationCheck.isCancelled(cancellationSignal2)) {
                    Intent intent3 = new Intent(androidContext2, HiddenActivity.class);
                    HiddenActivityIntents.attachReceiver(executable22.resultReceiver, intent3, "SIGN_IN_INTENT");
                    intent3.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                    try {
                        androidContext2.startActivity(intent3);
                    } catch (Exception e2) {
                        if (!CancellationCheck.isCancelled(cancellationSignal2)) {
                            executable22.getExecutor().execute(new TaskRunnable(22, executable22));
                        }
                    }
                }
                return unit;
            case 11:
                // Case 11 shows the withdrawal confirmation for a downline. p0 is the amount as a
                // numeric string and payload is the recipient account.
                DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) this.owner;
                Account account2 = (Account) payload;
                String price = (String) p0;
                // Long.parseLong runs before any UI work, so a non-numeric amount throws before
                // the sheet is touched.
                String formatCurrency2 = MiscUtils.formatCurrency(Long.parseLong(price), true);
                BottomSheetState bottomSheetState5 = downlineWithdrawFragment.optionAdapter;
                // The sheet is built and shown only when it exists and is not already added, which
                // stops a second tap from adding it twice.
                if (bottomSheetState5 != null && !bottomSheetState5.isAdded()) {
                    // Three rows are listed: recipient phone, recipient name and the formatted
                    // amount, each built with the same trailing constructor arguments.
                    ArrayList details = kotlin.collections.CollectionsKt.arrayListOf(new Detail[]{new Detail("No. Penerima", account2.getPhone(), null, null, 12, null), new Detail("Nama Penerima", account2.getName(), null, null, 12, null), new Detail("Nominal Penarikan", formatCurrency2, null, null, 12, null)});
                    PurchaseDialog purchaseDialog = downlineWithdrawFragment.optionAdapter;
                    if (purchaseDialog != null) {
                        Dialog markupDialog = purchaseDialog.contentDialog;
                        // The content view is set again on each use, so every findViewById below
                        // searches the fresh layout.
                        markupDialog.setContentView(R.layout.item_transfer_confirmation);
                        RecyclerView recyclerView = (RecyclerView) markupDialog.findViewById(R.id.transferDetail);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(new DetailListAdapter(details));
                        }
                        MaterialButton materialButton2 = (MaterialButton) markupDialog.findViewById(R.id.positive_button);
                        MaterialButton materialButton3 = (MaterialButton) markupDialog.findViewById(R.id.negative_button);
                        // The PIN input is made visible here because the confirm listener reads
                        // the PIN field.
                        CpInputEditText cpInputEditText = (CpInputEditText) markupDialog.findViewById(R.id.pin);
                        if (cpInputEditText != null) {
                            cpInputEditText.setVisibility(0);
                        }
                        TextView textView = (TextView) markupDialog.findViewById(R.id.title);
                        if (textView != null) {
                            textView.setText("Konfirmasi");
                        }
                        TextInputEditText textInputEditText4 = (TextInputEditText) markupDialog.findViewById(R.id.edtTxtPin);
                        if (materialButton2 != null) {
                            materialButton2.setText("Tarik Sekarang");
                        }
                        if (materialButton3 != null) {
                            materialButton3.setText("Batal");
                        }
                        if (materialButton2 != null) {
                            // ConfirmClickListener with tag 4 receives the raw price string, not
                            // the formatted one, together with the dialog, the PIN field and the
                            // button.
                            materialButton2.setOnClickListener(new ConfirmClickListener((Object) purchaseDialog, (Object) price, textInputEditText4, (Object) materialButton2, 4));
                        }
                        if (materialButton3 != null) {
                            materialButton3.setOnClickListener(new DialogDismissListener(materialButton3, purchaseDialog, 0));
                        }
                        // The cancel button gets its label and listener but then is hidden.
                        if (materialButton3 != null) {
                            materialButton3.setVisibility(8);
                        }
                    }
                    DialogFragment bottomSheet5 = downlineWithdrawFragment.optionAdapter;
                    if (bottomSheet5 != null) {
                        // Shown under the tag "sheet_transfer_confirmation", which differs from
                        // the loading sheets' tag.
                        bottomSheet5.show(downlineWithdrawFragment.requireActivity().getSupportFragmentManager(), "sheet_transfer_confirmation");
                    }
                }
                return unit;
            case 12:
                // Case 12 speaks the payload text through voiceEngine when p0 is true. A false
                // flag does nothing.
                FireMessagingService fireMessagingService = (FireMessagingService) this.owner;
                String str6 = (String) payload;
                boolean booleanValue = ((Boolean) p0).booleanValue();
                if (booleanValue) {
                    TtsManager voiceEngine = fireMessagingService.voiceEngine;
                    // voiceEngine must be set before a true flag arrives, or invoke ends through
                    // fa1.s and a thrown exception.
                    if (voiceEngine == null) {
                        fa1.s("voiceEngine");
                        throw null;
                    }
                    voiceEngine.speak(str6);
                }
                return unit;
            case 13:
                // Case 13 removes the pending resumeRunnable from the handler's queue whatever
                // Throwable arrives, null included, and ignores the Throwable itself.
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher) this.owner;
                Runnable resumeRunnable = (Runnable) payload;
                Throwable th = (Throwable) p0;
                handlerDispatcher.handler.removeCallbacks(resumeRunnable);
                return unit;
            case 14:
                // Case 14 edits MutablePreferences. It stores the payload under
                // CacheCleaner.DEFAULT_KEY and then lets the cleaner work on the same map. This
                // case returns null, not Unit.
                CacheCleaner cacheCleaner = (CacheCleaner) this.owner;
                String str7 = (String) payload;
                androidx.datastore.preferences.core.MutablePreferences cacheMap = (androidx.datastore.preferences.core.MutablePreferences) p0;
                // The key is set before clean runs, so clean already sees the new value in the map
                // it receives.
                cacheMap.set(CacheCleaner.DEFAULT_KEY, str7);
                cacheCleaner.clean(cacheMap, str7);
                return null;
            case 15:
                // Case 15 drives the home loading state. True shows the shimmer and stops there,
                // and false hides it and refreshes the balance text.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.owner;
                HomeFragment homeFragment = (HomeFragment) payload;
                if (((Boolean) p0).booleanValue()) {
                    shimmerFrameLayout.setVisibility(0);
                    return unit;
                }
                shimmerFrameLayout.setVisibility(8);
                ApplicationClient applicationClient = (ApplicationClient) homeFragment.getClient().getApplicationClient().getValue();
                UserClient userInfo = applicationClient != null ? applicationClient.getUserInfo() : null;
                String saldo = userInfo != null ? userInfo.getSaldo() : null;
                // A missing balance shows as 0. The string "150000" is parsed to 150000 before
                // formatting, and a non-numeric balance throws.
                long parseLong2 = saldo != null ? Long.parseLong(saldo) : 0L;
                String formatCurrency3 = MiscUtils.formatCurrency(parseLong2, true);
                TextView headerText = homeFragment.headerText;
                // The header text is optional and is skipped when absent, but the balance is still
                // parsed and formatted.
                if (headerText != null) {
                    headerText.setText(formatCurrency3);
                }
                return unit;
            case 16:
                // Case 16 opens the markup editor for the downline at index p0 of downlineList.
                ReferralViewModel referralViewModel = (ReferralViewModel) this.owner;
                AffiliateFragment affiliateFragment = (AffiliateFragment) payload;
                int intValue = ((Integer) p0).intValue();
                ArrayList arrayList2 = (ArrayList) referralViewModel.downlineList.getValue();
                // A null list skips the dialog. An index past the end throws
                // IndexOutOfBoundsException instead of being skipped.
                DataDownline dataDownline = arrayList2 != null ? (DataDownline) arrayList2.get(intValue) : null;
                if (dataDownline != null) {
                    // Zero is shown in place of a missing markup, so a null prepaid markup fills
                    // the field with "0".
                    Number zero = 0;
                    // A new Dialog is created on each tap, so fields and listeners never carry
                    // over from a previous edit.
                    Dialog markupDialog2 = new Dialog(affiliateFragment.requireContext());
                    markupDialog2.setContentView(2131558441);
                    CpInputEditText cpInputEditText2 = (CpInputEditText) markupDialog2.findViewById(2131362428);
                    TextInputEditText textInputEditText5 = (TextInputEditText) markupDialog2.findViewById(2131362255);
                    CpInputEditText cpInputEditText3 = (CpInputEditText) markupDialog2.findViewById(2131362427);
                    TextInputEditText textInputEditText6 = (TextInputEditText) markupDialog2.findViewById(2131362254);
                    MaterialButton materialButton4 = (MaterialButton) markupDialog2.findViewById(R.id.positive_button);
                    MaterialButton materialButton5 = (MaterialButton) markupDialog2.findViewById(R.id.negative_button);
                    if (textInputEditText5 != null) {
                        Number markup_downline_prabayar = dataDownline.getMarkup_downline_prabayar();
                        textInputEditText5.setText((markup_downline_prabayar != null ? markup_downline_prabayar : zero).toString());
                    }
                    if (textInputEditText6 != null) {
                        Number markup_downline_pascabayar = dataDownline.getMarkup_downline_pascabayar();
                        textInputEditText6.setText((markup_downline_pascabayar != null ? markup_downline_pascabayar : zero).toString());
                    }
                    if (materialButton4 != null) {
                        // MarkupSaveListener receives both text fields and their CpInputEditText
                        // wrappers, plus the fragment, the downline, the button and the dialog it
                        // may close.
                        materialButton4.setOnClickListener(new MarkupSaveListener(textInputEditText5, textInputEditText6, cpInputEditText2, cpInputEditText3, affiliateFragment, dataDownline, materialButton4, markupDialog2));
                    }
                    if (materialButton5 != null) {
                        materialButton5.setOnClickListener(new MarkupDismissListener(markupDialog2, 0));
                    }
                    markupDialog2.show();
                }
                return unit;
            case 17:
                // Case 17 toggles the downline empty-state view. Any item hides it. The view is
                // shown only when the list is empty or null and isLoadingDownline passes fa1.a
                // against FALSE, so while loading is true or unknown its visibility is left
                // unchanged.
                View view = (View) this.owner;
                AffiliateFragment affiliateFragment2 = (AffiliateFragment) payload;
                ArrayList arrayList3 = (ArrayList) p0;
                if ((arrayList3 != null ? arrayList3.size() : 0) > 0) {
                    view.setVisibility(8);
                } else if (fa1.a(affiliateFragment2.getViewModel().isLoadingDownline.getValue(), Boolean.FALSE)) {
                    view.setVisibility(0);
                }
                return unit;
            case 18:
                View view2 = (View) this.owner;
                // Case 18 applies case 17's rule to the product list, using isLoadingProducts.
                ProductFragmentHost productFragmentHost = (ProductFragmentHost) payload;
                ArrayList arrayList4 = (ArrayList) p0;
                if ((arrayList4 != null ? arrayList4.size() : 0) > 0) {
                    view2.setVisibility(8);
                } else if (fa1.a(productFragmentHost.getViewModel().isLoadingProducts.getValue(), Boolean.FALSE)) {
                    view2.setVisibility(0);
                }
                return unit;
            case 19:
                View view3 = (View) this.owner;
                // Case 19 applies case 17's rule to the voucher list, using isLoadingVouchers.
                VoucherFragmentHost voucherFragmentHost = (VoucherFragmentHost) payload;
                ArrayList arrayList5 = (ArrayList) p0;
                if ((arrayList5 != null ? arrayList5.size() : 0) > 0) {
                    view3.setVisibility(8);
                } else if (fa1.a(voucherFragmentHost.getViewModel().isLoadingVouchers.getValue(), Boolean.FALSE)) {
                    view3.setVisibility(0);
                }
                return unit;
            case 20:
                // Case 20 handles a tap on a deposit history row at index p0, and chooses between
                // the payment checkout page and the deposit detail screen.
                TransactionHistoryViewModel transactionHistoryViewModel = (TransactionHistoryViewModel) this.owner;
                DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment) payload;
                int intValue2 = ((Integer) p0).intValue();
                ArrayList arrayList6 = (ArrayList) transactionHistoryViewModel.getDepositList().getValue();
                DataHistoryDeposit dataHistoryDeposit = arrayList6 != null ? (DataHistoryDeposit) arrayList6.get(intValue2) : null;
                // The checkout path needs status "WAITING", a payment and a non-blank checkout
                // URL. Any failure, a null list included, falls through to DepositActivity.
                if (fa1.a(dataHistoryDeposit != null ? dataHistoryDeposit.getStatus() : value2, "WAITING") && dataHistoryDeposit != null) {
                    DataPayment payment = dataHistoryDeposit.getPayment();
                    if (payment != null) {
                        String checkout_url = payment.getCheckout_url();
                        if (checkout_url != null && !StringMatcher.isBlank(checkout_url)) {
                            Intent intent4 = new Intent(depositHistoryFragment.getContext(), LinksActivity.class);
                            intent4.putExtra("page", R.id.deposit_menu_json_deeplink);
                            intent4.putExtra("userInfoString", depositHistoryFragment.getClient().userInfoString);
                            intent4.putExtra("userInfoString", dataHistoryDeposit.getPayment().getCheckout_url());
                            ((androidx.activity.result.ActivityResultLauncher) depositHistoryFragment.linkLauncher.getValue()).launch(intent4);
                            return unit;
                        }
                    }
                }
                Intent intent5 = new Intent(depositHistoryFragment.getContext(), DepositActivity.class);
                intent5.putExtra("page", R.id.deposit_json_deeplink);
                // Gson writes a missing item as the JSON text "null", so the "customer" extra is
                // always a string.
                intent5.putExtra("customer", new Gson().toJson(dataHistoryDeposit));
                intent5.putExtra("token", depositHistoryFragment.getClient().token);
                intent5.addFlags(268435456);
                Context depositContext = depositHistoryFragment.getContext();
                // startActivity runs only while the fragment still has a context, so a detached
                // fragment opens nothing.
                if (depositContext != null) {
                    depositContext.startActivity(intent5);
                }
                return unit;
            case 21:
                // Case 21 configures a NavOptionsBuilder for navigating to destination. Enter and
                // exit animations are always set to 0.
                NavDestination destination = (NavDestination) this.owner;
                NavController routeController = (NavController) payload;
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder) p0;
                optionsBuilder.anim(anim -> { anim.setEnter(0); anim.setExit(0); return kotlin.Unit.INSTANCE; });
                // The popUpTo logic applies only when destination is a NavGraph. Plain
                // destinations keep only the animation settings.
                if (destination instanceof NavGraph) {
                    // Pop up to the last destination of the graph's chain unless the current
                    // destination's parent lies on this destination's chain.
                    boolean parentFound = false;
                    // Walks the sequence StepFunction(14) generates from destination and stops at
                    // the first element equal to the current destination's parent. With no current
                    // destination, the parent is null and nothing matches.
                    Iterator ancestors = SequencesKt.generateSequence(destination, new StepFunction(14)).iterator();
                    while (ancestors.hasNext()) {
                        NavDestination candidate = (NavDestination) ancestors.next();
                        NavDestination current = routeController.getCurrentDestination();
                        if (fa1.a(candidate, current != null ? current.getParent() : null)) {
                            parentFound = true;
                            break;
                        }
                    }
                    if (!parentFound) {
                        NavGraph graph = routeController.getGraph();
                        // A sequence built from a non-null seed yields at least that seed, so last
                        // is at least the controller's graph. The loop keeps only the final
                        // element StepFunction(15) produces.
                        Iterator graphChain = SequencesKt.generateSequence(graph, new StepFunction(15)).iterator();
                        if (!graphChain.hasNext()) {
                            throw new NoSuchElementException("Sequence is empty.");
                        }
                        Object last = graphChain.next();
                        while (graphChain.hasNext()) {
                            last = graphChain.next();
                        }
                        // The pop is inclusive, so the entry with last's id is removed along with
                        // everything above it.
                        optionsBuilder.popUpTo(((NavDestination) last).getId(), popUpTo -> { popUpTo.setInclusive(true); return kotlin.Unit.INSTANCE; });
                    }
                }
                return unit;
            case 22:
                // Case 22 turns a ClickTarget into a back stack entry by navigating to its
                // destination with its arguments and the captured options.
                RouteNavigator routeNavigator = (RouteNavigator) this.owner;
                NavOptions navigationOptions = (NavOptions) payload;
                ClickTarget clickTarget = (ClickTarget) p0;
                ArgumentHolder argumentHolder = clickTarget.argumentHolder;
                NavDestination target = clickTarget.destination;
                if (target == null) {
                    target = null;
                }
                if (target != null) {
                    // navigate may return a different destination than the one requested, or null
                    // when nothing was navigated.
                    NavDestination resolved = routeNavigator.navigate(target, argumentHolder.getArguments(), navigationOptions);
                    if (resolved != null) {
                        // If the requested destination came back, the original ClickTarget is
                        // returned unchanged. Otherwise a new entry is built for the returned
                        // destination, with its default arguments merged in.
                        if (resolved.equals(target)) {
                            return clickTarget;
                        }
                        return routeNavigator.getState().createBackStackEntry(resolved, resolved.addInDefaultArgs(argumentHolder.getArguments()));
                    }
                }
                return value2;
            case 23:
                // Case 23 handles the onboarding login result. A null result does nothing at all,
                // not even removing observers.
                OnboardActivity onboardActivity = (OnboardActivity) this.owner;
                Bundle bundle = (Bundle) payload;
                Boolean bool = (Boolean) p0;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        // The token is written with commit only on success, and commit writes
                        // synchronously, so the token is on disk before the main screen starts.
                        SharedPreferences sharedPreferences = onboardActivity.getSharedPreferences("account", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("token", onboardActivity.getViewModel().token);
                        edit.commit();
                    }
                    // Observers are removed before navigating, so a later emission of loginResult
                    // cannot launch the main screen a second time.
                    onboardActivity.getViewModel().loginResult.removeObservers(onboardActivity);
                    String str8 = onboardActivity.getViewModel().referrerId;
                    // Deep-link extras are copied only when there is no referrer id and the
                    // bundle's "id" is non-zero. For example, nav 2, tab 1, id 45 and via "push"
                    // are all forwarded. Without a bundle, id is 0 and nothing is copied.
                    if (str8 == null || str8.length() == 0) {
                        // With a bundle, missing "nav" and "tab" keys default to 0. Without one,
                        // both stay null and are never put, because the id check fails.
                        Integer nav = bundle != null ? Integer.valueOf(bundle.getInt("nav", 0)) : null;
                        Integer tab = bundle != null ? Integer.valueOf(bundle.getInt("tab", 0)) : null;
                        int i3 = bundle != null ? bundle.getInt("id", 0) : 0;
                        if (bundle != null) {
                            String string = bundle.getString("via", "");
                            if (string != null) {
                                value = string;
                            }
                        }
                        if (i3 != 0) {
                            Intent intent6 = onboardActivity.mainIntent;
                            if (intent6 == null) {
                                fa1.s("mainIntent");
                                throw null;
                            }
                            intent6.putExtra("nav", nav);
                            intent6.putExtra("tab", tab);
                            intent6.putExtra("id", i3);
                            intent6.putExtra("via", value);
                        }
                    }
                    Intent intent7 = onboardActivity.mainIntent;
                    if (intent7 == null) {
                        fa1.s("mainIntent");
                        throw null;
                    }
                    // User info and the login flag are added on every path, including a failed
                    // login (login=false).
                    intent7.putExtra("userInfoString", onboardActivity.getViewModel().userInfoString);
                    intent7.putExtra("login", bool.booleanValue());
                    intent7.addFlags(67108864);
                    intent7.addFlags(65536);
                    intent7.addFlags(268468224);
                    Intent launchIntent = onboardActivity.mainIntent;
                    if (launchIntent == null) {
                        fa1.s("mainIntent");
                        throw null;
                    }
                    // mainIntent must be initialised before a result arrives. Each read is
                    // checked, and a null value ends invoke through fa1.s and a thrown exception.
                    onboardActivity.startActivity(launchIntent);
                }
                return unit;
            case 24:
                // Case 24 hands the card and the new loader state to PrinterActivity's static
                // handler.
                PrinterActivity.onLoaderStateChanged((PrinterActivity) this.owner, (CardView) payload, (DataLoader) p0);
                return unit;
            case 25:
                // Case 25 uses owner as the PurchasePrabayarFragment and payload as the
                // PrabayarCategory.
                return updatePrefixOptions(p0);
            case 26:
                // Case 26 sets postpaid visibility. The card is hidden first. True shows the
                // detail group. False shows the card and hides the group only when there are no
                // postpaid items; with items the card stays hidden and the group is left as it
                // was.
                CardView cardView2 = (CardView) this.owner;
                PurchasePrabayarPostpaidFragment purchasePrabayarPostpaidFragment = (PurchasePrabayarPostpaidFragment) payload;
                Boolean bool2 = (Boolean) p0;
                cardView2.setVisibility(8);
                if (bool2.booleanValue()) {
                    Group group = purchasePrabayarPostpaidFragment.detailGroup;
                    if (group == null) {
                        fa1.s("inputGroup");
                        throw null;
                    }
                    group.setVisibility(0);
                } else {
                    Collection postpaidItems = (Collection) purchasePrabayarPostpaidFragment.getViewModel().postpaidItems.getValue();
                    if (postpaidItems == null || postpaidItems.isEmpty()) {
                        cardView2.setVisibility(0);
                        Group group3 = purchasePrabayarPostpaidFragment.detailGroup;
                        if (group3 == null) {
                            fa1.s("inputGroup");
                            throw null;
                        }
                        group3.setVisibility(8);
                    }
                }
                return unit;
            case 27:
                // Case 27 submits the six-box OTP. The code is the concatenation of the boxes'
                // texts, so 1,2,3,4,5,6 gives "123456", and an empty box simply shortens the code.
                SignUpVerifyMethodFragment signUpVerifyMethodFragment = (SignUpVerifyMethodFragment) this.owner;
                ApplicationClient applicationClient2 = (ApplicationClient) payload;
                EditText editText2 = signUpVerifyMethodFragment.editTextNumber1;
                if (editText2 == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                }
                Editable text = editText2.getText();
                EditText editText3 = signUpVerifyMethodFragment.editTextNumber2;
                if (editText3 == null) {
                    fa1.s("editTextNumber2");
                    throw null;
                }
                Editable text2 = editText3.getText();
                EditText editText4 = signUpVerifyMethodFragment.editTextNumber3;
                if (editText4 == null) {
                    fa1.s("editTextNumber3");
                    throw null;
                }
                Editable text3 = editText4.getText();
                EditText editText5 = signUpVerifyMethodFragment.editTextNumber4;
                if (editText5 == null) {
                    fa1.s("editTextNumber4");
                    throw null;
                }
                Editable text4 = editText5.getText();
                EditText editText6 = signUpVerifyMethodFragment.editTextNumber5;
                if (editText6 == null) {
                    fa1.s("editTextNumber5");
                    throw null;
                }
                Editable text5 = editText6.getText();
                EditText editText7 = signUpVerifyMethodFragment.editTextNumber6;
                if (editText7 == null) {
                    fa1.s("editTextNumber6");
                    throw null;
                }
                Editable text6 = editText7.getText();
                String otp = "" + text + text2 + text3 + text4 + text5 + text6;
                EditText editText8 = signUpVerifyMethodFragment.editTextNumber1;
                if (editText8 == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                }
                // Focus returns to the first box before the request starts, ready for the next
                // entry.
                editText8.requestFocus();
                // The reset-flow request (tag 1) is chosen only when the payload exists and its
                // resetState passes fa1.a against TRUE. A null payload takes the regular flow (tag
                // 0).
                if (applicationClient2 != null ? fa1.a(applicationClient2.getResetState(), Boolean.TRUE) : false) {
                    ChallengeViewModel2 viewModel = signUpVerifyMethodFragment.getViewModel();
                    AccountRepository client = signUpVerifyMethodFragment.getClient();
                    // loading is posted before launch, and the coroutine runs in the view model's
                    // scope, so it continues while the view model lives even if the fragment goes
                    // away.
                    viewModel.loading.postValue(Boolean.TRUE);
                    fa1.l(ViewModelKt.getViewModelScope(viewModel), null, new VerifyOtpCoroutine(viewModel, client, otp, null, 1), 3);
                } else {
                    ChallengeViewModel2 viewModel2 = signUpVerifyMethodFragment.getViewModel();
                    AccountRepository client2 = signUpVerifyMethodFragment.getClient();
                    viewModel2.loading.postValue(Boolean.TRUE);
                    fa1.l(ViewModelKt.getViewModelScope(viewModel2), null, new VerifyOtpCoroutine(viewModel2, client2, otp, null, 0), 3);
                }
                TextView textView2 = signUpVerifyMethodFragment.editTextNumber1;
                if (textView2 == null) {
                    fa1.s("editTextNumber1");
                    throw null;
                }
                // Clearing the boxes after launch cannot change the request, because otp was
                // already built as a separate string.
                textView2.setText("");
                TextView textView3 = signUpVerifyMethodFragment.editTextNumber2;
                if (textView3 == null) {
                    fa1.s("editTextNumber2");
                    throw null;
                }
                textView3.setText("");
                TextView textView4 = signUpVerifyMethodFragment.editTextNumber3;
                if (textView4 == null) {
                    fa1.s("editTextNumber3");
                    throw null;
                }
                textView4.setText("");
                TextView textView5 = signUpVerifyMethodFragment.editTextNumber4;
                if (textView5 == null) {
                    fa1.s("editTextNumber4");
                    throw null;
                }
                textView5.setText("");
                TextView textView6 = signUpVerifyMethodFragment.editTextNumber5;
                if (textView6 == null) {
                    fa1.s("editTextNumber5");
                    throw null;
                }
                textView6.setText("");
                TextView textView7 = signUpVerifyMethodFragment.editTextNumber6;
                if (textView7 == null) {
                    fa1.s("editTextNumber6");
                    throw null;
                }
                textView7.setText("");
                return unit;
            default:
                // The default branch renders the sign-up page state named by p0. A null state
                // changes nothing and is not reset.
                SignUpVerifyMethodFragment signUpVerifyMethodFragment2 = (SignUpVerifyMethodFragment) this.owner;
                View view4 = (View) payload;
                String nullable = (String) p0;
                if (nullable != null) {
                    switch (nullable) {
                        // Data-completion state: shows the title and message, hides the method
                        // list, shows the completion layout, sets a title formatted with the
                        // selected method's name, and clears the SMS input.
                        case "dataCompletion": {
                            TextView textView8 = signUpVerifyMethodFragment2.titleText;
                            if (textView8 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView8.setVisibility(0);
                            TextView textView9 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView9 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView9.setVisibility(0);
                            View view5 = signUpVerifyMethodFragment2.listVerifyMethod;
                            if (view5 == null) {
                                fa1.s("listVerifyMethod");
                                throw null;
                            }
                            view5.setVisibility(8);
                            View view6 = signUpVerifyMethodFragment2.methodLayout;
                            if (view6 == null) {
                                fa1.s("linearlayoutDataCompletion");
                                throw null;
                            }
                            view6.setVisibility(0);
                            TextView textView10 = signUpVerifyMethodFragment2.titleText;
                            if (textView10 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            VerifyMethod verifyMethod = (VerifyMethod) signUpVerifyMethodFragment2.getViewModel().selectedMethod.getValue();
                            Object[] formatArgs = {verifyMethod != null ? verifyMethod.getName() : null};
                            textView10.setText(signUpVerifyMethodFragment2.getResources().getString(R.string.label_sign_up_verify_data, formatArgs));
                            ((TextInputEditText) view4.findViewById(R.id.inputSms)).setText("");
                            VerifyMethod verifyMethod2 = (VerifyMethod) signUpVerifyMethodFragment2.getViewModel().selectedMethod.getValue();
                            String name2 = verifyMethod2 != null ? verifyMethod2.getName() : null;
                            // Lowercasing with Locale.ROOT makes "Email" or "EMAIL" match "email"
                            // whatever the device language. A missing method skips the input
                            // switch.
                            String methodName = name2 != null ? name2.toLowerCase(Locale.ROOT) : null;
                            if (methodName != null) {
                                switch (methodName) {
                                    case "email": {
                                        ((TextInputEditText) view4.findViewById(R.id.inputMail)).setText("");
                                        TextView textView12 = signUpVerifyMethodFragment2.subtitleText;
                                        if (textView12 == null) {
                                            fa1.s("message");
                                            throw null;
                                        }
                                        textView12.setText(signUpVerifyMethodFragment2.getString(R.string.text_sign_up_verify_email_cta));
                                        View view10 = signUpVerifyMethodFragment2.inputPrimary;
                                        if (view10 == null) {
                                            fa1.s("editTextPhoneNumber");
                                            throw null;
                                        }
                                        view10.setVisibility(8);
                                        View view9 = signUpVerifyMethodFragment2.inputSecondary;
                                        if (view9 == null) {
                                            fa1.s("editTextEmail");
                                            throw null;
                                        }
                                        view9.setVisibility(0);
                                        break;
                                    }
                                    // SMS and WhatsApp share the phone input, so both clear it,
                                    // show the primary input and hide the secondary one.
                                    case "sms":
                                    case "whatsapp": {
                                        ((TextInputEditText) view4.findViewById(R.id.inputPhone)).setText("");
                                        TextView textView11 = signUpVerifyMethodFragment2.subtitleText;
                                        if (textView11 == null) {
                                            fa1.s("message");
                                            throw null;
                                        }
                                        textView11.setText(signUpVerifyMethodFragment2.getString(R.string.text_sign_up_verify_phone_number_cta));
                                        View view7 = signUpVerifyMethodFragment2.inputPrimary;
                                        if (view7 == null) {
                                            fa1.s("editTextPhoneNumber");
                                            throw null;
                                        }
                                        view7.setVisibility(0);
                                        View view8 = signUpVerifyMethodFragment2.inputSecondary;
                                        if (view8 == null) {
                                            fa1.s("editTextEmail");
                                            throw null;
                                        }
                                        view8.setVisibility(8);
                                        break;
                                    }
                                    // Any other method name leaves both inputs as they were.
                                    default:
                                        break;
                                }
                            }
                            break;
                        }
                        // Default state: returns to the method list, hides the OTP group and the
                        // completion layout, and restores the method title and message.
                        case "default": {
                            TextView textView14 = signUpVerifyMethodFragment2.titleText;
                            if (textView14 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView14.setVisibility(0);
                            TextView textView15 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView15 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView15.setVisibility(0);
                            View view13 = signUpVerifyMethodFragment2.listVerifyMethod;
                            if (view13 == null) {
                                fa1.s("listVerifyMethod");
                                throw null;
                            }
                            view13.setVisibility(0);
                            Group group4 = signUpVerifyMethodFragment2.verifyGroup;
                            if (group4 == null) {
                                fa1.s("signConfirm");
                                throw null;
                            }
                            group4.setVisibility(8);
                            View view14 = signUpVerifyMethodFragment2.methodLayout;
                            if (view14 == null) {
                                fa1.s("linearlayoutDataCompletion");
                                throw null;
                            }
                            view14.setVisibility(8);
                            TextView textView16 = signUpVerifyMethodFragment2.titleText;
                            if (textView16 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView16.setText(signUpVerifyMethodFragment2.getString(R.string.sign_up_verify_method_title));
                            TextView textView17 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView17 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView17.setText(signUpVerifyMethodFragment2.getString(R.string.sign_up_verify_method_message));
                            break;
                        }
                        // OTP state: hides the completion layout and the WhatsApp prompt, shows
                        // the OTP group with its texts, and focuses the first box.
                        case "verifyOtp": {
                            TextView textView18 = signUpVerifyMethodFragment2.titleText;
                            if (textView18 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView18.setVisibility(0);
                            TextView textView19 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView19 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView19.setVisibility(0);
                            View view15 = signUpVerifyMethodFragment2.methodLayout;
                            if (view15 == null) {
                                fa1.s("linearlayoutDataCompletion");
                                throw null;
                            }
                            view15.setVisibility(8);
                            View view20 = signUpVerifyMethodFragment2.weakuView;
                            if (view20 == null) {
                                fa1.s("layoutWeakuCta");
                                throw null;
                            }
                            view20.setVisibility(8);
                            Group group5 = signUpVerifyMethodFragment2.verifyGroup;
                            if (group5 == null) {
                                fa1.s("signConfirm");
                                throw null;
                            }
                            group5.setVisibility(0);
                            TextView textView21 = signUpVerifyMethodFragment2.titleText;
                            if (textView21 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView21.setText(signUpVerifyMethodFragment2.getString(R.string.sign_up_verify_otp_title));
                            TextView textView22 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView22 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView22.setText(signUpVerifyMethodFragment2.getString(R.string.sign_up_verify_otp_message));
                            View editText9 = signUpVerifyMethodFragment2.editTextNumber1;
                            if (editText9 == null) {
                                fa1.s("editTextNumber1");
                                throw null;
                            }
                            editText9.requestFocus();
                            break;
                        }
                        // WhatsApp prompt state: hides the completion layout and the OTP group,
                        // shows the prompt layout, and sets a fixed title and message.
                        case "weakuCta": {
                            TextView textView23 = signUpVerifyMethodFragment2.titleText;
                            if (textView23 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView23.setVisibility(0);
                            TextView textView24 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView24 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView24.setVisibility(0);
                            View view16 = signUpVerifyMethodFragment2.methodLayout;
                            if (view16 == null) {
                                fa1.s("linearlayoutDataCompletion");
                                throw null;
                            }
                            view16.setVisibility(8);
                            Group group6 = signUpVerifyMethodFragment2.verifyGroup;
                            if (group6 == null) {
                                fa1.s("signConfirm");
                                throw null;
                            }
                            group6.setVisibility(8);
                            View view25 = signUpVerifyMethodFragment2.weakuView;
                            if (view25 == null) {
                                fa1.s("layoutWeakuCta");
                                throw null;
                            }
                            view25.setVisibility(0);
                            TextView textView26 = signUpVerifyMethodFragment2.titleText;
                            if (textView26 == null) {
                                fa1.s("title");
                                throw null;
                            }
                            textView26.setText("Verifikasi WhatsApp");
                            TextView textView27 = signUpVerifyMethodFragment2.subtitleText;
                            if (textView27 == null) {
                                fa1.s("message");
                                throw null;
                            }
                            textView27.setText("Pesan otomatis telah kami siapkan. Buka WhatsApp dan ketuk tombol kirim pesan berisi teks Kirim OTP ke nomor resmi kami.");
                            break;
                        }
                        // Unknown state names change no view, but they still reach the reset
                        // below.
                        default:
                            break;
                    }
                    // After any non-null state is rendered, pageState is posted back to null. The
                    // follow-up null value then matches the null check above and renders nothing.
                    signUpVerifyMethodFragment2.getViewModel().pageState.postValue(null);
                }
                return unit;
        }
    }

    /**
     * Filters the loaded operators and, for categories marked with the prefix label, records the
     * longest trimmed prefix length and the first prefix seen per product name on the fragment.
     */
    private final Object updatePrefixOptions(Object obj) {
        PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) this.owner;
        PrabayarCategory prabayarCategory = (PrabayarCategory) this.payload;
        List list = (List) obj;
        // isRequesting is cleared first, so another request can start even if a later step throws.
        purchasePrabayarFragment.isRequesting = false;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String prefix = ((Operator) next).getPrefix();
            // Operators with a null or empty prefix are dropped, and operatorList is replaced with
            // a new list rather than edited in place.
            if (prefix != null && prefix.length() != 0) {
                arrayList.add(next);
            }
        }
        purchasePrabayarFragment.operatorList = arrayList;
        // Prefix handling runs only when the category's withPrefix passes fa1.a against the
        // localized label_with_prefix string.
        if (fa1.a(prabayarCategory.getWithPrefix(), purchasePrabayarFragment.getString(R.string.label_with_prefix))) {
            ArrayList prefixes = new ArrayList();
            for (Operator operator : (Iterable<Operator>) purchasePrabayarFragment.operatorList) {
                String prefix2 = operator.getPrefix();
                if (prefix2 != null) {
                    prefixes.add(prefix2);
                }
            }
            // Because operatorList holds only operators with a non-empty prefix, this list is
            // non-empty whenever the filtered operator list is.
            if (!prefixes.isEmpty()) {
                // Trimmed lengths of every comma-separated prefix, grouped per operator
                ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(prefixes, 10));
                int count = prefixes.size();
                int index = 0;
                while (index < count) {
                    Object str4 = prefixes.get(index);
                    index++;
                    // Each prefix is split on commas and every part is trimmed before measuring,
                    // so "0811, 0812,0813" gives lengths 4, 4 and 4.
                    Iterable parts = StringMatcher.split((String) str4, new String[]{","});
                    ArrayList arrayList6 = new ArrayList(CollectionSizes.sizeOrDefault(parts, 10));
                    for (String str5 : (Iterable<String>) parts) {
                        arrayList6.add(Integer.valueOf(StringMatcher.trim(str5).toString().length()));
                    }
                    arrayList3.add(arrayList6);
                }
                Iterator it3 = arrayList3.iterator();
                if (!it3.hasNext()) {
                    EmptyCheck.throwNoSuchElement();
                    return null;
                }
                int shortest = ((Number) ListStats.min((List) it3.next())).intValue();
                while (it3.hasNext()) {
                    int candidate = ((Number) ListStats.min((List) it3.next())).intValue();
                    if (shortest > candidate) {
                        shortest = candidate;
                    }
                }
                ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeOrDefault(prefixes, 10));
                int count2 = prefixes.size();
                int index2 = 0;
                while (index2 < count2) {
                    Object str2 = prefixes.get(index2);
                    index2++;
                    // Same per-operator length lists as above, rebuilt to find the maximum. A
                    // trailing comma adds an empty part of length 0.
                    Iterable parts2 = StringMatcher.split((String) str2, new String[]{","});
                    ArrayList arrayList5 = new ArrayList(CollectionSizes.sizeOrDefault(parts2, 10));
                    for (String str3 : (Iterable<String>) parts2) {
                        arrayList5.add(Integer.valueOf(StringMatcher.trim(str3).toString().length()));
                    }
                    arrayList4.add(arrayList5);
                }
                Iterator it5 = arrayList4.iterator();
                if (!it5.hasNext()) {
                    EmptyCheck.throwNoSuchElement();
                    return null;
                }
                // Longest is the largest of each operator's maximum length. For "0811,0812" and
                // "08881, 0889" the maxima are 4 and 5, so longest is 5.
                int longest = ((Number) ListStats.max((List) it5.next())).intValue();
                while (it5.hasNext()) {
                    int candidate2 = ((Number) ListStats.max((List) it5.next())).intValue();
                    if (longest < candidate2) {
                        longest = candidate2;
                    }
                }
                // selectedIndex receives the longest trimmed prefix length, not a list position.
                purchasePrabayarFragment.selectedIndex = longest;
                for (Operator operator : (List<Operator>) purchasePrabayarFragment.operatorList) {
                    String prefix3 = operator.getPrefix();
                    if (prefix3 != null && prefix3.length() != 0) {
                        // The map is keyed by product name and keeps the first operator's prefix
                        // for each name; later operators with the same name are ignored. It is not
                        // cleared here, so entries from earlier calls remain and are never
                        // replaced.
                        LinkedHashMap linkedHashMap = purchasePrabayarFragment.operatorsByPrefix;
                        String product_name = operator.getProduct_name();
                        if (linkedHashMap.get(product_name) == null) {
                            // The stored value is the raw, untrimmed prefix string with its
                            // commas, not a single prefix.
                            linkedHashMap.put(product_name, operator.getPrefix());
                        }
                    }
                }
            }
        }
        // Returns Unit on every path except the throwNoSuchElement branches, which return null.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Shortcut for case 8. The argument order is the reverse of the field order: the text field
     * goes to payload and the selector to owner, matching the casts in case 8.
     */
    public ActionDispatcher(TextInputEditText textInputEditText, CpNominalSelector cpNominalSelector) {
        this.caseId = 8;
        this.payload = textInputEditText;
        this.owner = cpNominalSelector;
    }
}
