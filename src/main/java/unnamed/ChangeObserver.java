/*
 * Dispatches one androidx Observer to nine behaviours picked by kind, casting target and each
 * emitted value to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException. Kinds 0 to 3 refresh an account screen or list adapters. Kind 4 fans an
 * event out to registered listeners, and kind 5 forwards the value unchanged. Kind 6, kind 7 and
 * every other kind turn a String or JsonObject error value into an alert or per-field validation
 * messages on a sign-in or sign-up screen, then set a view-model field back to null.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.events.Event;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * kind is fixed at construction and selects the branch in onChanged; target is the object that
 * branch casts and acts on.
 */
public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                AccountFragment fragment = (AccountFragment) target;
                // Unboxing means a null emission throws NullPointerException here.
                boolean isLoggedIn = ((Boolean) object).booleanValue();
                // true hides the logout button (8 is View.GONE) and publishes an empty menu; false
                // rebuilds the menu through loadAccountMenu.
                if (isLoggedIn) {
                    View view = fragment.logoutButton;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    MenuConfigViewModel menuViewModel = (MenuConfigViewModel) fragment.viewModel.getValue();
                    ArrayList menuItems = new ArrayList();
                    // A new empty ArrayList is set, so observers of menuList receive an empty menu
                    // as a fresh value.
                    menuViewModel.menuList.setValue(menuItems);
                    return;
                }
                fragment.loadAccountMenu();
                return;
            }
            case 1: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                List newData = (List) object;
                ArrayList adapterItems = (ArrayList) adapter.data;
                // oldSize is read before clear so the removal notice covers every row that was
                // shown; for example, 4 old rows and 2 new ones give notifyItemsRemoved(0, 4) and
                // then notifyInserted(2).
                int oldSize = adapterItems.size();
                adapterItems.clear();
                adapter.notifyItemsRemoved(0, oldSize);
                // An empty new list leaves the adapter empty, with only the removal reported.
                if (newData.isEmpty()) {
                    return;
                }
                adapterItems.addAll(newData);
                adapter.notifyInserted(newData.size());
                return;
            }
            case 2: {
                MultiTypeAdapter adapter2 = (MultiTypeAdapter) target;
                List newItems = (List) object;
                // Appends rather than replaces: the items go to the adapter's delegate, cast to
                // ItemListHolder, and only their count is passed to notifyInserted.
                ItemListHolder dataHelper = (ItemListHolder) adapter2.delegate;
                dataHelper.addItems(newItems);
                adapter2.notifyInserted(newItems.size());
                return;
            }
            case 3: {
                ContentAdapter adapter3 = (ContentAdapter) target;
                List newItems2 = (List) object;
                ArrayList currentItems = adapter3.items;
                int oldSize = currentItems.size();
                currentItems.clear();
                currentItems.addAll(newItems2);
                int newSize = newItems2.size();
                // The list is replaced in place and a change is reported over the shared range with
                // a null payload; extra rows are reported as inserted or removed.
                adapter3.notifyItemRangeChanged(0, Math.min(oldSize, newSize), null);
                // With 5 old and 3 new items, the change covers 3 rows from 0 and the removal
                // starts at 3 with count 2. With 3 old and 5 new, the insertion starts at 3 with
                // count 2.
                if (newSize > oldSize) {
                    adapter3.notifyItemRangeInserted(oldSize, newSize - oldSize);
                } else if (oldSize > newSize) {
                    adapter3.notifyItemRangeRemoved(newSize, oldSize - newSize);
                }
                return;
            }
            case 4: {
                ListenerRegistry dispatcher = (ListenerRegistry) target;
                Event userData = (Event) object;
                HashMap synchronizedMap = (HashMap) dispatcher.listeners;
                // Copy the listeners under the lock, then notify each one on its own executor
                synchronized (synchronizedMap) {
                    // The local variable is rebound to a snapshot while the original map remains
                    // the lock object, so listeners added or removed during dispatch don't disturb
                    // the loop below.
                    synchronizedMap = new HashMap((HashMap) dispatcher.listeners);
                }
                // Each entry's value must be an Executor; the whole entry and the same event
                // object are wrapped in a TaskRunnable built with 23 and run on that executor.
                for (Map.Entry entry : (Set<Map.Entry>) synchronizedMap.entrySet()) {
                    ((Executor) entry.getValue()).execute(new TaskRunnable(23, entry, userData));
                }
                return;
            }
            case 5: {
                ((CallbackDispatcher2) target).handle(object);
                return;
            }
            case 6: {
                SignInPassFragment fragment2 = (SignInPassFragment) target;
                // A null value returns without touching the screen or the view model.
                if (object != null) {
                    if (object instanceof String) {
                        BottomSheet bottomSheet = fragment2.loginSession;
                        // With no loginSession sheet, a string error is dropped without any
                        // message.
                        if (bottomSheet != null) {
                            bottomSheet.showAlert("Gagal", (String) object, "error", null);
                        }
                    } else if (object instanceof JsonObject) {
                        for (Map.Entry entry2 : ((JsonObject) object).entrySet()) {
                            String key = (String) entry2.getKey();
                            // Each field's JsonElement is read with getAsString, then passed
                            // through two NumberParser.replace calls that target "[\"" and "\"]"
                            // with empty replacements.
                            String value = ((JsonElement) entry2.getValue()).getAsString();
                            String cleanValue = NumberParser.replace(NumberParser.replace(value, "[\"", ""), "\"]", "");
                            // Only two keys are shown: password goes to phoneInput, reported as
                            // editTextPass when unset, and answer goes to secondaryInput; any
                            // other key is ignored.
                            if (Checks.areEqual(key, "password")) {
                                CpInputEditText editTextPass = fragment2.phoneInput;
                                if (editTextPass != null) {
                                    editTextPass.showValidation(cleanValue);
                                } else {
                                    // throw null runs only if throwUninitialized returns, and then
                                    // raises NullPointerException, so an unset input always aborts
                                    // the loop.
                                    Checks.throwUninitialized("editTextPass");
                                    throw null;
                                }
                            } else {
                                if (Checks.areEqual(key, "answer")) {
                                    CpInputEditText editTextAnswer = fragment2.secondaryInput;
                                    if (editTextAnswer != null) {
                                        editTextAnswer.showValidation(cleanValue);
                                    } else {
                                        Checks.throwUninitialized("editTextAnswer");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Runs for any non-null value, including values that are neither String nor
                    // JsonObject, and clears the message once it has been handled.
                    fragment2.getPassViewModel().getMessage().setValue(null);
                    return;
                }
                return;
            }
            case 7: {
                SignUpFragment fragment3 = (SignUpFragment) target;
                if (object != null) {
                    if (object instanceof String) {
                        BottomSheet bottomSheet2 = fragment3.loadingSheet;
                        if (bottomSheet2 != null) {
                            bottomSheet2.showAlert("Gagal", (String) object, "error", null);
                        }
                    } else if (object instanceof JsonObject) {
                        for (Map.Entry entry3 : ((JsonObject) object).entrySet()) {
                            String key2 = (String) entry3.getKey();
                            String value2 = ((JsonElement) entry3.getValue()).getAsString();
                            CpInputEditText editTextPhoneNumber;
                            String cleanValue2 = NumberParser.replace(NumberParser.replace(value2, "[\"", ""), "\"]", "");
                            // The null check guards the string switch, which would throw
                            // NullPointerException on a null key; unlisted keys fall through with
                            // nothing shown.
                            if (key2 != null) {
                                switch (key2) {
                                    // The four known keys each map to their own input; the names
                                    // passed to throwUninitialized are the ones reported when that
                                    // input is unset.
                                    case "phone_number":
                                        editTextPhoneNumber = fragment3.phoneEditText;
                                        if (editTextPhoneNumber != null) {
                                            editTextPhoneNumber.showValidation(cleanValue2);
                                        } else {
                                            Checks.throwUninitialized("editTextPhoneNumber");
                                            throw null;
                                        }
                                        break;
                                    case "full_name":
                                        editTextPhoneNumber = fragment3.nameEditText;
                                        if (editTextPhoneNumber != null) {
                                            editTextPhoneNumber.showValidation(cleanValue2);
                                        } else {
                                            Checks.throwUninitialized("editTextName");
                                            throw null;
                                        }
                                        break;
                                    case "referrer_code":
                                        editTextPhoneNumber = fragment3.referralEditText;
                                        if (editTextPhoneNumber != null) {
                                            editTextPhoneNumber.showValidation(cleanValue2);
                                        } else {
                                            Checks.throwUninitialized("editTextReferral");
                                            throw null;
                                        }
                                        break;
                                    case "email":
                                        editTextPhoneNumber = fragment3.emailEditText;
                                        if (editTextPhoneNumber != null) {
                                            editTextPhoneNumber.showValidation(cleanValue2);
                                        } else {
                                            Checks.throwUninitialized("editTextEmail");
                                            throw null;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    // zip is cleared for every non-null value once any field errors are applied.
                    fragment3.getSignUpViewModel().zip.setValue(null);
                    return;
                }
                return;
            }
            default: {
                // Every kind other than 0 to 7 lands here and treats target as a
                // SignUpVerifyMethodFragment.
                SignUpVerifyMethodFragment fragment4 = (SignUpVerifyMethodFragment) target;
                if (object != null) {
                    if (object instanceof String) {
                        BottomSheet bottomSheet3 = fragment4.progressDialog;
                        if (bottomSheet3 != null) {
                            bottomSheet3.showAlert("Gagal", (String) object, "error", null);
                        }
                    } else if (object instanceof JsonObject) {
                        for (Map.Entry entry4 : ((JsonObject) object).entrySet()) {
                            String key3 = (String) entry4.getKey();
                            String value3 = ((JsonElement) entry4.getValue()).getAsString();
                            String cleanValue3 = NumberParser.replace(NumberParser.replace(value3, "[\"", ""), "\"]", "");
                            if (key3 != null) {
                                CpInputEditText editTextPhoneNumber2;
                                // Each hash case still confirms the key with equals, so only
                                // email, answer and phone_number reach an input, going to
                                // inputSecondary, inputTertiary and inputPrimary respectively.
                                switch (key3.hashCode()) {
                                    case 96619420:
                                        if (key3.equals("email")) {
                                            editTextPhoneNumber2 = fragment4.inputSecondary;
                                            if (editTextPhoneNumber2 != null) {
                                                editTextPhoneNumber2.showValidation(cleanValue3);
                                            } else {
                                                Checks.throwUninitialized("editTextEmail");
                                                throw null;
                                            }
                                        }
                                        break;
                                    case -1412808770:
                                        if (key3.equals("answer")) {
                                            editTextPhoneNumber2 = fragment4.inputTertiary;
                                            if (editTextPhoneNumber2 != null) {
                                                editTextPhoneNumber2.showValidation(cleanValue3);
                                            } else {
                                                Checks.throwUninitialized("editTextAnswer");
                                                throw null;
                                            }
                                        }
                                        break;
                                    case -612351174:
                                        if (key3.equals("phone_number")) {
                                            editTextPhoneNumber2 = fragment4.inputPrimary;
                                            if (editTextPhoneNumber2 != null) {
                                                editTextPhoneNumber2.showValidation(cleanValue3);
                                            } else {
                                                Checks.throwUninitialized("editTextPhoneNumber");
                                                throw null;
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    // errorInput is reset to null after any non-null value.
                    fragment4.getViewModel().errorInput.setValue(null);
                    return;
                }
                return;
            }
        }
    }
}
