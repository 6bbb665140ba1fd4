/*
 * A TextWatcher for the prepaid purchase fragment whose behaviour is picked by kind: kind 0 acts
 * while text changes, every other kind acts after it, and beforeTextChanged does nothing for
 * either. With kind 0, onTextChanged swaps the first occurrence of a string resource in the typed
 * number for "0" and writes the result back with the watcher detached. It then matches the number
 * against each operator's comma-separated prefixes. Matched operators become the fragment's
 * recentVouchers and selectedVouchers, and when exactly one operator matches and its prefix
 * changes, the view model's currentPrefix is updated and products are loaded for that operator's
 * id. With other kinds, afterTextChanged checks destinationNumber, asks the fragment to build the
 * voucher range from both number fields, and writes a count out of 10 to totalVoucherValue.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PrabayarVoucherWatcher implements TextWatcher {
    /**
     * All state lives in the fragment: the callbacks read its views and lists, and write
     * selectedVouchers, recentVouchers and the view model's currentPrefix through this reference.
     */
    public final PurchasePrabayarFragment fragment;
    // Selects which listener behaviour this watcher provides
    public final int kind;

    public PrabayarVoucherWatcher(PurchasePrabayarFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void afterTextChangedUnused(Editable editable) {}

    private final void beforeTextChangedUnused(int start, int count, int after, CharSequence text) {}

    private final void onTextChangedUnused(int start, int before, int count, CharSequence text) {}

    private final void textChangedUnused(int start, int before, int count, CharSequence text) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Kind 0 does all its work in onTextChanged, so here it returns at once; every other kind
        // refreshes the voucher counter.
        switch (kind) {
            case 0:
                return;
            default: {
                // The length of the edited text: a positive value means the field holds text, and
                // zero means it was cleared.
                int digits = String.valueOf((Object) editable).length();
                if (digits > 0) {
                    PurchasePrabayarFragment purchasePrabayarFragment = fragment;
                    TextInputEditText destination = purchasePrabayarFragment.destinationNumber;
                    // A null view field ends the callback with an exception instead of continuing;
                    // the same pattern guards every view access below.
                    if (destination == null) {
                        RuntimeChecks.throwUninitializedProperty("destinationNumber");
                        throw null;
                    }
                    // The second field depends on the first: with no first code, a toast asking
                    // for it appears and no range is built, but the counter below is still
                    // refreshed.
                    if (destination.getText() == null || destination.getText().length() <= 0) {
                        Toast.makeText(this.fragment.requireHostContext(), "Silakan masukkan kode voucher awal terlebih dahulu", 0).show();
                    } else {
                        TextInputEditText second = this.fragment.destinationNumberSecond;
                        if (second == null) {
                            RuntimeChecks.throwUninitializedProperty("destinationNumberSecond");
                            throw null;
                        }
                        // This runs before voucherList is read below, so any list it builds is the
                        // one that gets counted.
                        this.fragment.buildVoucherRange(destination, second);
                    }
                    ArrayList<?> arrayList = this.fragment.voucherList;
                    // A non-null, non-empty voucherList gives its size, otherwise 1: a null or
                    // empty list shows "1/10", and three entries show "3/10".
                    Integer input = (arrayList == null || arrayList.size() != 0) && (this.fragment.voucherList == null || !this.fragment.voucherList.isEmpty()) && this.fragment.voucherList != null ? this.fragment.voucherList.size() : 1;
                    TextView textView = this.fragment.totalVoucherValue;
                    if (textView == null) {
                        RuntimeChecks.throwUninitializedProperty("textviewTotalVoucherValue");
                        throw null;
                    }
                    textView.setText(input + "/10");
                } else {
                    TextView textView2 = fragment.totalVoucherValue;
                    if (textView2 == null) {
                        RuntimeChecks.throwUninitializedProperty("textviewTotalVoucherValue");
                        throw null;
                    }
                    ArrayList<?> arrayList2 = this.fragment.voucherList;
                    // The cleared branch falls back to 0 instead of 1, so a null list shows "0/10"
                    // here.
                    textView2.setText((arrayList2 != null ? Integer.valueOf(arrayList2.size()) : 0) + "/10");
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Neither branch does anything, so changes are handled only in onTextChanged and
        // afterTextChanged.
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String str;
        boolean replaced = true;
        // Only kind 0 acts here; other kinds reach the empty default.
        switch (kind) {
            case 0:
                PurchasePrabayarFragment purchasePrabayarFragment = fragment;
                ArrayList<String> arrayList = purchasePrabayarFragment.selectedVouchers;
                // Logs the raw text at error level on every change.
                Log.e("TAG", "setPrefixOne: " + ((Object) charSequence));
                if (charSequence != null) {
                    String l = purchasePrabayarFragment.getStringResource(2132017438);
                    // The getClass() calls discard their result; they only make a null value fail
                    // here with a NullPointerException.
                    l.getClass();
                    if (StringHelpers.contains(charSequence, l)) {
                        String charSequence2 = charSequence.toString();
                        String l2 = purchasePrabayarFragment.getStringResource(2132017438);
                        l2.getClass();
                        charSequence2.getClass();
                        int n = StringHelpers.indexOf(charSequence2, l2, 0, false, 2);
                        if (n >= 0) {
                            int end = l2.length() + n;
                            // end is n plus a length, so it can fall below n only if the int sum
                            // overflows.
                            if (end < n) {
                                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + n + ").");
                            }
                            // Replace the first occurrence of the prefix resource with "0"
                            StringBuilder sb = new StringBuilder();
                            sb.append(charSequence2, 0, n);
                            sb.append((CharSequence) "0");
                            sb.append(charSequence2, end, charSequence2.length());
                            charSequence2 = sb.toString();
                        }
                        str = charSequence2;
                    } else {
                        str = String.valueOf((Object) charSequence);
                        replaced = false;
                    }
                } else {
                    str = String.valueOf((Object) charSequence);
                    replaced = false;
                }
                // The normalised text is written back with this watcher detached, the cursor goes to
                // its end, and the watcher is attached again after setText.
                if (replaced) {
                    TextView textView = purchasePrabayarFragment.destinationNumber;
                    if (textView == null) {
                        RuntimeChecks.throwUninitializedProperty("destinationNumber");
                        throw null;
                    }
                    // Without detaching, setText would call onTextChanged on this watcher again
                    // and rerun the replacement and the operator lookup from inside itself.
                    textView.removeTextChangedListener(this);
                    TextView textView2 = purchasePrabayarFragment.destinationNumber;
                    if (textView2 == null) {
                        RuntimeChecks.throwUninitializedProperty("destinationNumber");
                        throw null;
                    }
                    textView2.setText(str);
                    EditText editText = purchasePrabayarFragment.destinationNumber;
                    if (editText == null) {
                        RuntimeChecks.throwUninitializedProperty("destinationNumber");
                        throw null;
                    }
                    // Moves the cursor after the last character, because the whole text was just
                    // replaced.
                    editText.setSelection(str.length());
                    TextView textView3 = purchasePrabayarFragment.destinationNumber;
                    if (textView3 == null) {
                        RuntimeChecks.throwUninitializedProperty("destinationNumber");
                        throw null;
                    }
                    textView3.addTextChangedListener(this);
                }
                // An empty field clears the fragment's selection and skips operator matching.
                if (str.length() == 0) {
                    purchasePrabayarFragment.resetSelection();
                    return;
                }
                // Operators whose prefixes match the typed number in either direction
                Iterable<Operator> arrayList2 = purchasePrabayarFragment.operatorList;
                List<Operator> arrayList3 = new ArrayList<>();
                // An operator matches when the text starts with one of its trimmed prefixes, or a
                // prefix starts with the text. With prefixes "0812, 0813", both "081" and "08135"
                // match, while "09" does not. The break adds each operator at most once.
                for (Operator yourPrepaidModel : arrayList2) {
                    // Operators with a null or blank prefix are never candidates.
                    if (yourPrepaidModel.getPrefix() != null && !StringHelpers.isBlank(yourPrepaidModel.getPrefix())) {
                        List<String> prefixes = StringHelpers.split(yourPrepaidModel.getPrefix(), new String[]{","});
                        if (!prefixes.isEmpty()) {
                            for (String prefix : prefixes) {
                                String trim = StringHelpers.trim(prefix).toString();
                                if (NumberParser.startsWith(str, trim, false) || NumberParser.startsWith(trim, str, false)) {
                                    arrayList3.add(yourPrepaidModel);
                                    break;
                                }
                            }
                        }
                    }
                }

                List<Operator> singletonList = arrayList3;
                // Collects the product names of the matched operators, one per operator in list
                // order; the size argument only presizes the list.
                Collection<String> arrayList4 = new ArrayList<String>(CollectionUtils.collectionSizeOrDefault(singletonList, 10));
                Iterator<Operator> it2 = singletonList.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(it2.next().getProduct_name());
                }
                // Replaced with a fresh list on every non-empty change, even when the selection
                // below is left as it was.
                purchasePrabayarFragment.recentVouchers = new ArrayList<>(arrayList4);
                // count > 0 means characters were inserted; a pure deletion keeps the previous
                // selectedVouchers and never triggers a reset or a load.
                if ((!purchasePrabayarFragment.recentVouchers.isEmpty()) && count > 0) {
                    arrayList.clear();
                    arrayList.addAll(purchasePrabayarFragment.recentVouchers);
                    purchasePrabayarFragment.getViewModel().updateOperators(singletonList, purchasePrabayarFragment.operatorList, purchasePrabayarFragment.getAccountRepository());
                    // selectedVouchers now holds one name per matched operator, so a size of 1
                    // means exactly one operator matched.
                    if (arrayList.size() == 1) {
                        Operator yourPrepaidModel2 = (Operator) ListUtils.first(singletonList);
                        String prefix2 = yourPrepaidModel2.getPrefix();
                        Iterable prefixes1;
                        if (prefix2 != null) {
                            List<String> parts = StringHelpers.split(prefix2, new String[]{","});
                            ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                trimmed.add(StringHelpers.trim(part).toString());
                            }
                            prefixes1 = trimmed;
                        } else {
                            prefixes1 = null;
                        }
                        if (prefixes1 == null) {
                            prefixes1 = java.util.Collections.emptyList();
                        }
                        String matchedPrefix;
                        // Prefixes are tried in order: first one the text already starts with,
                        // then one that starts with the text, then the text cut to selectedIndex
                        // characters. For example, with prefixes "0812,0813", the text "08134"
                        // gives "0813" and the text "08" gives "0812".
                        Iterator<?> object2 = prefixes1.iterator();
                        while (true) {
                            if (!object2.hasNext()) {
                                matchedPrefix = null;
                                break;
                            }
                            matchedPrefix = (String) object2.next();
                            if (NumberParser.startsWith(str, matchedPrefix, false)) {
                                break;
                            }
                        }
                        if (matchedPrefix == null) {
                            Iterator<?> object3 = prefixes1.iterator();
                            while (true) {
                                if (!object3.hasNext()) {
                                    matchedPrefix = null;
                                    break;
                                }
                                matchedPrefix = (String) object3.next();
                                if (NumberParser.startsWith(matchedPrefix, str, false)) {
                                    break;
                                }
                            }
                            if (matchedPrefix == null) {
                                // Math.min keeps the cut inside the text: with selectedIndex 4,
                                // "08123" becomes "0812", and "08" stays whole.
                                matchedPrefix = str.substring(0, Math.min(str.length(), purchasePrabayarFragment.selectedIndex));
                            }
                        }
                        // Stops when the text does not start with the chosen prefix and came from
                        // a single inserted character, e.g. "08" against "0812" with count 1; a
                        // paste of several characters goes on to the load.
                        if (!NumberParser.startsWith(str, matchedPrefix, false) && count <= 1) {
                            return;
                        }
                        // Products load only when the prefix changes: going from "08123" to
                        // "081234" keeps "0812" and sends no second request.
                        if (RuntimeChecks.areEqual(purchasePrabayarFragment.getViewModel().currentPrefix, matchedPrefix)) {
                            return;
                        }
                        // Stored before the load, so the next change compares against the new
                        // prefix.
                        purchasePrabayarFragment.getViewModel().currentPrefix = matchedPrefix;
                        OperatorRepository pursaRepository = purchasePrabayarFragment.getViewModel();
                        AccountRepository localStorageUtil = purchasePrabayarFragment.getAccountRepository();
                        // The request body carries only the id of the single matched operator.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("operator_id", yourPrepaidModel2.getId());
                        pursaRepository.loadProducts(localStorageUtil, jsonObject);
                    }
                } else if (purchasePrabayarFragment.recentVouchers.isEmpty() && count > 0) {
                    purchasePrabayarFragment.resetSelection();
                }
                return;
            // Kinds other than 0 do nothing while text changes.
            default:
        }
    }

}
