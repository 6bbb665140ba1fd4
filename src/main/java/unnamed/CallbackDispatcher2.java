/*
 * Routes one-argument callbacks to one of many small handlers, chosen by the case number fixed at
 * construction, with each case casting the stored target and the incoming argument to the types it
 * expects. Screens pass an instance wherever a Binder2 is needed, so one class covers back-press
 * handling, list refreshes, item selection in bank, operator and transfer pickers,
 * verification-code submission, credential-error forwarding and preference cleanup. Most cases
 * return Unit.INSTANCE as a plain completion marker. Some return a computed value instead, such as
 * a string, a ClickAction, a view model or another handler's result, and case 22 returns null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DiffUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;
import id.lanmerio.whitelabel.modelnetwork.Info;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.helper.ContactUsFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CallbackDispatcher2 implements Binder2 {
    /**
     * Selects the branch of invoke and is never changed after construction; any value not matched
     * by cases 0 to 28 falls through to the default branch, which stores a StateValue into a
     * StateHolder.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on; its required type depends on caseId, for example an
     * AccountActivity for case 1 or a MultiTypeAdapter for cases 4 to 6.
     */
    public final Object target;

    /**
     * Fixes the case to 27, so each invoke completes the given deferred with null; the Job
     * argument is not stored.
     */
    public CallbackDispatcher2(kotlinx.coroutines.CompletableDeferred callback, kotlinx.coroutines.Job source) {
        this.caseId = 27;
        this.target = callback;
    }

    /**
     * Pairs a case number with its target; nothing checks here that obj has the type that case
     * will cast it to, so a mismatch only shows up as a ClassCastException on the first invoke.
     */
    public CallbackDispatcher2(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // unnamed.Binder2
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                kotlin.collections.AbstractCollection collection = (kotlin.collections.AbstractCollection) this.target;
                // Compares by identity so that a collection containing itself prints a placeholder
                // instead of recursing into its own string form.
                if (obj == collection) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 1:
                AccountActivity accountActivity = (AccountActivity) this.target;
                OnBackPressedCallback it = (OnBackPressedCallback) obj;
                int i = AccountActivity.defaultPage;
                // Calling getClass() on the argument acts as a null check: a null callback throws
                // a NullPointerException before the activity is finished, and the same idiom
                // recurs in later cases.
                it.getClass();
                // The result is set only when the view model has prepared an intent, so the caller
                // receives RESULT_OK (-1) with it; otherwise finish keeps whatever result was
                // already set.
                if (accountActivity.getAccountViewModel().resultIntent != null) {
                    accountActivity.setResult(-1, accountActivity.getAccountViewModel().resultIntent);
                }
                accountActivity.finish();
                return Unit.INSTANCE;
            case 2:
                AccountUpgradeFragment accountUpgradeFragment = (AccountUpgradeFragment) this.target;
                Boolean bool = (Boolean) obj;
                // The helper dialog is dismissed for both true and false, so a false value only
                // closes it and starts nothing.
                AlertDialog dialogHandle = accountUpgradeFragment.upgradeHelper;
                if (dialogHandle != null) {
                    dialogHandle.dismiss();
                }
                if (bool.booleanValue()) {
                    BottomSheet bottomSheetState = accountUpgradeFragment.dialog;
                    // The sheet is shown and the request launched only when the loading sheet
                    // exists and is not already showing, so an emission that arrives while the
                    // sheet is up does not launch a second request.
                    if (bottomSheetState != null && !bottomSheetState.isShowing()) {
                        BottomSheet bottomSheet = accountUpgradeFragment.dialog;
                        if (bottomSheet != null) {
                            // The sheet is dismissed, then shown again under the tag sheet_loading
                            // through the activity's fragment manager.
                            bottomSheet.dismiss();
                        }
                        DialogFragment bottomSheet2 = accountUpgradeFragment.dialog;
                        if (bottomSheet2 != null) {
                            bottomSheet2.show(accountUpgradeFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The upgrade work runs in the fragment's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed.
                        Intrinsics.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(accountUpgradeFragment), null, new FragmentTaskCoroutine(accountUpgradeFragment, null, 1), 3);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) this.target;
                ((Boolean) obj).getClass();
                // The six code boxes are read in order from 1 to 6, and a null box throws under
                // its matching editTextNumber label, so a partial set of boxes is never submitted.
                EditText editText = accountVerifyMethodFragment.codeInput1;
                if (editText != null) {
                    Editable text = editText.getText();
                    EditText editText2 = accountVerifyMethodFragment.codeInput2;
                    if (editText2 != null) {
                        Editable text2 = editText2.getText();
                        EditText editText3 = accountVerifyMethodFragment.codeInput3;
                        if (editText3 != null) {
                            Editable text3 = editText3.getText();
                            EditText editText4 = accountVerifyMethodFragment.codeInput4;
                            if (editText4 != null) {
                                Editable text4 = editText4.getText();
                                EditText editText5 = accountVerifyMethodFragment.codeInput5;
                                if (editText5 != null) {
                                    Editable text5 = editText5.getText();
                                    EditText editText6 = accountVerifyMethodFragment.codeInput6;
                                    if (editText6 != null) {
                                        Editable text6 = editText6.getText();
                                        // Joins the six texts in order, so boxes holding 4, 8, 1,
                                        // 0, 2 and 7 give "481027"; an empty box adds nothing, so
                                        // the result can be shorter than six characters.
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(text);
                                        sb.append(text2);
                                        sb.append(text3);
                                        sb.append(text4);
                                        sb.append(text5);
                                        sb.append(text6);
                                        String sb2 = sb.toString();
                                        // The client may be null, and the code is still submitted
                                        // in that case, with a null client passed to the
                                        // coroutine.
                                        ApplicationClient applicationClient = (ApplicationClient) accountVerifyMethodFragment.getAccountRepository().getClient().getValue();
                                        UserClient userInfo = applicationClient != null ? applicationClient.getUserInfo() : null;
                                        if (userInfo != null) {
                                            userInfo.getPhoneNumber();
                                        }
                                        BottomSheet bottomSheetState2 = accountVerifyMethodFragment.dialog;
                                        // The same guard as in case 2: a loading sheet that is
                                        // already showing blocks a repeat submission.
                                        if (bottomSheetState2 != null && !bottomSheetState2.isShowing()) {
                                            BottomSheet bottomSheet3 = accountVerifyMethodFragment.dialog;
                                            if (bottomSheet3 != null) {
                                                bottomSheet3.dismiss();
                                            }
                                            DialogFragment bottomSheet4 = accountVerifyMethodFragment.dialog;
                                            if (bottomSheet4 != null) {
                                                bottomSheet4.show(accountVerifyMethodFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                                            }
                                            // The joined code and the client are handed to the
                                            // verification coroutine, which runs in the fragment's
                                            // lifecycle scope.
                                            Intrinsics.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(accountVerifyMethodFragment), null, new ActionCoroutine2(accountVerifyMethodFragment, applicationClient, sb2, null, 1), 3);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    Intrinsics.throwUninitialized("editTextNumber6");
                                    throw null;
                                }
                                Intrinsics.throwUninitialized("editTextNumber5");
                                throw null;
                            }
                            Intrinsics.throwUninitialized("editTextNumber4");
                            throw null;
                        }
                        Intrinsics.throwUninitialized("editTextNumber3");
                        throw null;
                    }
                    Intrinsics.throwUninitialized("editTextNumber2");
                    throw null;
                }
                Intrinsics.throwUninitialized("editTextNumber1");
                throw null;
            case 4:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                ArrayList arrayList = (ArrayList) obj;
                ((ItemListHolder) multiTypeAdapter.helper).setItems(arrayList);
                multiTypeAdapter.notifyInserted(arrayList.size());
                return Unit.INSTANCE;
            case 5:
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) this.target;
                List list = (List) obj;
                // Logs the product count and the product ids, in the same order as the incoming
                // list, at error level under the tag TAG.
                int size = list.size();
                List<Product> products = list;
                ArrayList productIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(products, 10));
                for (Product product : products) {
                    productIds.add(product.getProduct_id());
                }
                Log.e("TAG", "product : " + size + " / " + productIds);
                ArrayList value = (ArrayList) multiTypeAdapter2.data;
                // The diff is taken while value still holds the old items, so it must come before
                // clear and addAll; after them it would compare the new list with itself.
                DiffUtil.DiffResult defer = Deferreds.async(new ProductListTask(value, list));
                value.clear();
                value.addAll(list);
                // Updates are dispatched only once the backing list matches the new list, so
                // adapter callbacks read the new contents.
                defer.dispatchUpdatesTo(new ItemClickListener(3, multiTypeAdapter2));
                return Unit.INSTANCE;
            case 6:
                MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) this.target;
                ArrayList list2 = (ArrayList) obj;
                // Clears every old row and reports the whole old range as removed before
                // inserting; with 5 old rows and 3 new items, rows 0 to 4 are removed and then 3
                // are inserted.
                ArrayList arrayList2 = (ArrayList) multiTypeAdapter3.data;
                int size2 = arrayList2.size();
                arrayList2.clear();
                multiTypeAdapter3.removeItems(0, size2);
                list2.getClass();
                // An empty new list leaves the adapter empty, with no insert notification.
                if (!list2.isEmpty()) {
                    arrayList2.addAll(list2);
                    multiTypeAdapter3.notifyInserted(arrayList2.size());
                }
                return Unit.INSTANCE;
            case 7:
                JSONObject jSONObject = (JSONObject) obj;
                // Any non-null JSON response leads to navigation to a fixed destination; a null
                // response or a missing nav controller does nothing.
                if (jSONObject != null) {
                    NavController resultHandler = ((ResponseHandler) this.target).navController;
                    if (resultHandler != null) {
                        resultHandler.navigate(2131362643, null, null);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                ContactCenter contactCenter = (ContactCenter) obj;
                contactCenter.getClass();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Opens the contact center's redirect URL with a VIEW intent; any exception,
                    // such as a bad URL or no app able to open it, is swallowed, so the click just
                    // does nothing.
                    intent.setData(Uri.parse(contactCenter.getUrl_redirect()));
                    contactUsFragment.requireActivity().startActivity(intent);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
            case 9:
                Executable executable = (Executable) this.target;
                androidx.credentials.exceptions.GetCredentialException credentialException = (androidx.credentials.exceptions.GetCredentialException) obj;
                credentialException.getClass();
                // Hands the credential error to the executable's own executor instead of handling
                // it on the calling thread.
                executable.getExecutor().execute(new ExecuteTask(executable, credentialException, 2));
                return Unit.INSTANCE;
            case 10:
                Executable2 executable2 = (Executable2) this.target;
                androidx.credentials.exceptions.GetCredentialException credentialException2 = (androidx.credentials.exceptions.GetCredentialException) obj;
                credentialException2.getClass();
                // Same pattern as case 9, but with the second executable type and its own
                // notifying runnable.
                executable2.getExecutor().execute(new NotifyRunnable(executable2, credentialException2, 2));
                return Unit.INSTANCE;
            case 11:
                DepositActivity depositActivity = (DepositActivity) this.target;
                OnBackPressedCallback it2 = (OnBackPressedCallback) obj;
                int i2 = DepositActivity.DEFAULT_PAGE;
                it2.getClass();
                // The same back-press handling as case 1, using the deposit flow's view model.
                if (depositActivity.getViewModel().resultIntent != null) {
                    depositActivity.setResult(-1, depositActivity.getViewModel().resultIntent);
                }
                depositActivity.finish();
                return Unit.INSTANCE;
            case 12:
                NavController resultHandler2 = (NavController) this.target;
                JSONObject jSONObject2 = (JSONObject) obj;
                int i3 = DepositActivity.DEFAULT_PAGE;
                // Unlike case 7, the nav controller is the target itself, and both it and the
                // response are null-checked before navigating.
                if (jSONObject2 != null && resultHandler2 != null) {
                    resultHandler2.navigate(2131362643, null, null);
                }
                return Unit.INSTANCE;
            case 13:
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                List list3 = (List) obj;
                list3.getClass();
                // Hides the shimmer placeholder (GONE, 8) once a non-empty list arrives; an empty
                // list or a null layout leaves it as it is.
                if (!list3.isEmpty() && shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(8);
                }
                return Unit.INSTANCE;
            case 14:
                PurchaseDialog purchaseDialog = (PurchaseDialog) this.target;
                Bank bank = (Bank) obj;
                bank.getClass();
                // The chosen bank is stored on the deposit fragment and the bank sheet is closed
                // before the selector view is redrawn; a missing click holder throws under
                // onItemClickListener.
                ClickHolder clickHolder = (ClickHolder) purchaseDialog.onSelect;
                if (clickHolder != null) {
                    CpDepositSelector cpDepositSelector = (CpDepositSelector) clickHolder.selector;
                    DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) clickHolder.fragment;
                    depositFeatureFragment.bank = bank;
                    PurchaseDialog bankSheet = depositFeatureFragment.bankSheet;
                    if (bankSheet != null) {
                        bankSheet.dismiss(false, false);
                    }
                    String vendor = null;
                    String vendor_payment = bank.getVendor_payment();
                    if (vendor_payment != null) {
                        Locale locale = Locale.ROOT;
                        // Lowercases with Locale.ROOT so that matching "internal" ignores case and
                        // is not affected by the device locale; a null vendor is not internal, so
                        // the logo is used as given.
                        String lowerCase = vendor_payment.toLowerCase(locale);
                        lowerCase.getClass();
                        vendor = lowerCase;
                    }
                    // Internal payment logos are served relative to the app's base URL
                    String logo = Intrinsics.areEqual(vendor, "internal") ? ApiCallFactory.joinUrl(ApiConfig.buildBaseUrl(cpDepositSelector.getContext()), "img/payment/", bank.getLogo()) : bank.getLogo();
                    ImageView imageView = (ImageView) cpDepositSelector.findViewById(2131362459);
                    if (imageView != null) {
                        com.bumptech.glide.RequestManager with = com.bumptech.glide.Glide.with(imageView.getContext());
                        with.applyDefaultRequestOptions(ApiConfig.options);
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) with.load(logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).placeholder(2131231030)).into(imageView);
                    }
                    TextView textView = (TextView) cpDepositSelector.findViewById(2131363147);
                    TextView textView2 = (TextView) cpDepositSelector.findViewById(2131363146);
                    if (textView2 != null) {
                        // The name view shows the payment name and switches to a fixed color
                        // resource; a missing name view skips both steps without an error.
                        textView2.setText(bank.getPayment_name());
                        RequestOptions formatSpec = ApiConfig.options;
                        Context context = textView2.getContext();
                        context.getClass();
                        textView2.setTextColor(context.getColor(2131099682));
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitialized("onItemClickListener");
                throw null;
            case 15:
                OperatorListener operatorListener = (OperatorListener) this.target;
                Pascabayar pascabayar = (Pascabayar) obj;
                pascabayar.getClass();
                // Forwards the postpaid item to the operator listener's click listener; a null
                // listener throws under onItemClickListener.
                ItemClickListener itemClickListener = (ItemClickListener) operatorListener.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pascabayar);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitialized("onItemClickListener");
                throw null;
            case 16:
                OperatorListener operatorListener2 = (OperatorListener) this.target;
                Operator operator = (Operator) obj;
                operator.getClass();
                MultiTargetDelegate multiTargetDelegate = (MultiTargetDelegate) operatorListener2.itemClickListener;
                if (multiTargetDelegate != null) {
                    // Same as case 15, but the listener is treated as a MultiTargetDelegate and
                    // receives an Operator.
                    multiTargetDelegate.onOperatorSelected(operator);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitialized("onItemClickListener");
                throw null;
            case 17:
                TransferListener transferListener = (TransferListener) this.target;
                BankTransfer bankTransfer = (BankTransfer) obj;
                bankTransfer.getClass();
                // Follows two listener links: the counter's owner gives the selector, and the
                // selector's own listener gives the transfer fragment; if either link is null, it
                // throws under onItemClickListener.
                ActiveCounter activeCounter = transferListener.counter;
                if (activeCounter != null) {
                    CpTransferSelector cpTransferSelector = (CpTransferSelector) activeCounter.owner;
                    ActiveCounter transferBinder = cpTransferSelector.onItemClickListener;
                    if (transferBinder != null) {
                        TransferBankFragment transferBankFragment = (TransferBankFragment) ((ActiveCounter) transferBinder).owner;
                        transferBankFragment.bankTransfer = bankTransfer;
                        // The deposit sheet is closed before the selector is redrawn, matching the
                        // order used in case 14.
                        DialogFragment cpDfDepositSheet = cpTransferSelector.getCpDfDepositSheet();
                        if (cpDfDepositSheet != null) {
                            cpDfDepositSheet.dismiss();
                        }
                        ImageView imageView2 = (ImageView) cpTransferSelector.findViewById(2131362459);
                        if (imageView2 != null) {
                            com.bumptech.glide.RequestManager with2 = com.bumptech.glide.Glide.with(imageView2.getContext());
                            with2.applyDefaultRequestOptions(ApiConfig.options);
                            ((com.bumptech.glide.RequestBuilder) with2.load(bankTransfer.getLogo()).placeholder(2131231030)).into(imageView2);
                        }
                        TextView textView3 = (TextView) cpTransferSelector.findViewById(2131363178);
                        TextView textView4 = (TextView) cpTransferSelector.findViewById(2131363177);
                        if (textView4 != null) {
                            // The name view shows the product name and takes the same fixed color
                            // as in case 14.
                            textView4.setText(bankTransfer.getProduct_name());
                            RequestOptions formatSpec2 = ApiConfig.options;
                            Context context2 = textView4.getContext();
                            context2.getClass();
                            textView4.setTextColor(context2.getColor(2131099682));
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitialized("onItemClickListener");
                    throw null;
                }
                Intrinsics.throwUninitialized("onItemClickListener");
                throw null;
            case 18:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                ArrayList arrayList3 = (ArrayList) obj;
                arrayList3.getClass();
                // Same rule as case 13, for the Lottie animation: it is hidden only once a
                // non-empty list arrives.
                if (!arrayList3.isEmpty() && lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(8);
                }
                return Unit.INSTANCE;
            case 19:
                PurchaseDialog purchaseDialog2 = (PurchaseDialog) this.target;
                Transfer transfer = (Transfer) obj;
                transfer.getClass();
                // Forwards the transfer item to the listener held in the dialog's context field; a
                // null listener throws under onItemClickListener.
                TransferItemListener transferItemListener = (TransferItemListener) purchaseDialog2.context;
                if (transferItemListener != null) {
                    transferItemListener.onTransferItemClick(transfer);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitialized("onItemClickListener");
                throw null;
            case 20:
                Binder2 binder2 = (Binder2) this.target;
                String number = (String) obj;
                number.getClass();
                // Null-checks the number string and passes it on unchanged to the wrapped binder's
                // handle.
                binder2.handle(number);
                return Unit.INSTANCE;
            case 21:
                ClickSource paymentMethod = (ClickSource) this.target;
                id.lanmerio.whitelabel.modelnetwork.Bank method = (id.lanmerio.whitelabel.modelnetwork.Bank) obj;
                method.getClass();
                // Has no side effects; it only wraps the source and the bank into a ClickAction
                // built with code 1.
                return new ClickAction(1, paymentMethod, method);
            case 22:
                // Keeps only the entries stamped with today's date and stores how many remain under the cleanup key
                CacheCleaner cacheCleaner = (CacheCleaner) this.target;
                // The preferences must be mutable, because surviving entries are rewritten and
                // stale ones are removed in place during the same pass.
                MutablePreferences cacheMap = (MutablePreferences) obj;
                Preferences.Key key = CacheCleaner.cleanupKey;
                Map entries = cacheMap.asMap();
                Map backing = cacheMap.getPreferencesMap$datastore_preferences_core();
                long count = 0L;
                Iterator iterator = entries.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Only set-valued entries are examined; other values, including the Long count
                    // under the cleanup key, are left untouched by the loop.
                    if (entry.getValue() instanceof Set) {
                        Preferences.Key entryKey = (Preferences.Key) entry.getKey();
                        Set entryValue = (Set) entry.getValue();
                        String format = cacheCleaner.formatDate(System.currentTimeMillis());
                        // An entry survives only if its set contains the formatted current time
                        // from formatDate.
                        if (!entryValue.contains(format)) {
                            entryKey.getClass();
                            // The map must still be editable (not frozen) before the entry is removed from the backing
                            // map directly.
                            cacheMap.checkNotFrozen$datastore_preferences_core();
                            backing.remove(entryKey);
                        } else {
                            // A surviving entry is cut down to a one-element unmodifiable set
                            // holding only that stamp, so a set holding an older stamp and today's
                            // becomes a set holding today's alone; with a single element, the
                            // duplicate check cannot fail.
                            Object[] elements = {format};
                            HashSet set = new HashSet(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!set.add(element)) {
                                Errors.throwIllegalArgument("duplicate element: ", element);
                                return null;
                            }
                            cacheMap.set(entryKey, Collections.unmodifiableSet(set));
                            count++;
                        }
                    }
                }
                // With no survivors, the count key is removed instead of being stored as 0; two
                // survivors store 2L.
                if (count == 0L) {
                    key.getClass();
                    cacheMap.checkNotFrozen$datastore_preferences_core();
                    backing.remove(key);
                } else {
                    cacheMap.set(key, Long.valueOf(count));
                }
                // Returns null rather than Unit, unlike most cases.
                return null;
            case 23:
                InformationFragment informationFragment = (InformationFragment) this.target;
                Info info = (Info) obj;
                info.getClass();
                // Pushes the selected info's id into the main view model's live data, so its
                // observers receive the new id.
                DataSource mainViewModel = informationFragment.getMainViewModel();
                Number id = info.getId();
                mainViewModel.liveData.setValue(id);
                return Unit.INSTANCE;
            case 24:
                // Ignores the argument and returns the holder's view model.
                return ((ViewModelHolder) this.target).viewModel;
            case 25:
                ViewModel viewModel = (ViewModel) this.target;
                // Null-checks the view model's state, then passes the raw argument to update.
                viewModel.state.getClass();
                viewModel.update(obj);
                return Unit.INSTANCE;
            case 26:
                // A non-Integer argument throws a ClassCastException before the handler runs.
                return ((IntegerHandler) this.target).handle((Integer) obj);
            case 27:
                ((kotlinx.coroutines.CompletableDeferred) this.target).complete(null);
                return Unit.INSTANCE;
            case 28:
                PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) this.target;
                Dialog markupDialog = (Dialog) obj;
                // The dialog argument is not used; the activity returns RESULT_OK with the view
                // model's result intent and then finishes.
                purchasePascabayarFragment.requireActivity().setResult(-1, purchasePascabayarFragment.getViewModel().resultIntent);
                purchasePascabayarFragment.requireActivity().finish();
                return Unit.INSTANCE;
            default:
                StateHolder stateHolder2 = (StateHolder) this.target;
                StateValue stateValue = (StateValue) obj;
                stateValue.getClass();
                // Replaces the holder's state with the non-null value it receives.
                stateHolder2.state = stateValue;
                return Unit.INSTANCE;
        }
    }
}
