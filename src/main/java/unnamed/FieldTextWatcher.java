/*
 * A shared TextWatcher for the voucher and purchase screens. kind picks the behaviour, and first
 * and second hold the objects it uses, with types fixed by kind. Kind 1 keeps a single character
 * in a field and moves focus to the next field. Kind 3 updates a prepaid screen's voucher counter
 * after each change. Kinds 0, 2 and the default case act in onTextChanged: kind 0 writes a voucher
 * serial number, and the other two switch a button on or off. beforeTextChanged has no effect for
 * any kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class FieldTextWatcher implements TextWatcher {
        // Selects which screen's behaviour this watcher runs.
        public final int kind;
        /**
         * Holds a GenericViewHolder for kind 0, the field being edited for kind 1, a fragment for
         * kind 2 and the default case, and a mode string for kind 3.
         */
        public final Object first;
        /**
         * Holds a MultiTypeAdapter for kind 0, the next field (or null) for kind 1, a
         * MaterialButton for kind 2 and the default case, and a PurchasePrabayarFragment for kind
         * 3.
         */
        public final Object second;

        @Override
        public void afterTextChanged(Editable editable) {
            switch (kind) {
                case 0:
                    break;
                case 1:
                    String str = editable.toString();
                    EditText moveTo = (EditText) second;
                    // Focus moves only when exactly one character is present. An empty field stays
                    // where it is.
                    if (moveTo != null && str.length() == 1)
                        moveTo.requestFocus();
                    // Longer text keeps only the last character; for example, "12" becomes "2"
                    // with the cursor after it. If this watcher is attached to first, setText runs
                    // afterTextChanged again with one character, and that pass moves the focus.
                    if (str.length() > 1) {
                        ((EditText) first).setText(String.valueOf(str.charAt(str.length() - 1)));
                        ((EditText) first).setSelection(1);
                    }
                    break;
                case 2:
                    break;
                case 3:
                     // Non-empty text recounts the vouchers; empty text clears the list.
                     if (String.valueOf(editable).length() > 0) {
                            // In this mode, once the second number field also has text, both
                            // fields are passed to buildVoucherRange before the count is read.
                            if(first.equals("Inject Voucher Berurutan")){
                                TextInputEditText secondNumber = ((PurchasePrabayarFragment) second).destinationNumberSecond;
                                // Each missing view follows the same pattern: fa1.s is called with
                                // the view's name, then throw null raises a NullPointerException.
                                if (secondNumber == null) {
                                    fa1.s("destinationNumberSecond");
                                    throw null;
                                }
                                CharSequence secondVoucher = secondNumber.getText();
                                if (secondVoucher != null && secondVoucher.length() > 0) {
                                    TextInputEditText firstNumber = ((PurchasePrabayarFragment) second).destinationNumber;
                                    if (firstNumber == null) {
                                        fa1.s("destinationNumber");
                                        throw null;
                                    }
                                    TextInputEditText lastNumber = ((PurchasePrabayarFragment) second).destinationNumberSecond;
                                    if (lastNumber == null) {
                                        fa1.s("destinationNumberSecond");
                                        throw null;
                                    }
                                    ((PurchasePrabayarFragment) second).buildVoucherRange(firstNumber, lastNumber);
                                }
                            }
                            // The count is the list size when the list has entries, and 1 when it
                            // is null or empty. For example, 3 vouchers show "3/10" and none show
                            // "1/10".
                            Integer voucherCount = null;
                            ArrayList<Voucher> listVoucher = ((PurchasePrabayarFragment) second).voucherList;
                            if (listVoucher == null || listVoucher.size() != 0) {
                                ArrayList<Voucher> listVoucher2 = ((PurchasePrabayarFragment) second).voucherList;
                                if (listVoucher2 == null || listVoucher2.isEmpty()) {
                                    voucherCount = 1;
                                } else {
                                    ArrayList<Voucher> listVoucher3 = ((PurchasePrabayarFragment) second).voucherList;
                                    voucherCount = listVoucher3 != null ? Integer.valueOf(listVoucher3.size()) : null;
                                }
                            } else {
                                voucherCount = 1;
                            }
                         TextView totalVoucherValue = ((PurchasePrabayarFragment) second).totalVoucherValue;
                         if (totalVoucherValue == null) {
                             fa1.s("textviewTotalVoucherValue");
                             throw null;
                         }
                         totalVoucherValue.setText(voucherCount + "/10");
                        } else {
                            // After clear, the size is 0, and a null list also counts as 0, so
                            // this branch shows "0/10".
                            ArrayList<Voucher> listVoucher = ((PurchasePrabayarFragment) second).voucherList;
                            if (listVoucher != null) {
                                listVoucher.clear();
                            }
                         TextView totalVoucherValue = ((PurchasePrabayarFragment) second).totalVoucherValue;
                         if (totalVoucherValue == null) {
                             fa1.s("textviewTotalVoucherValue");
                             throw null;
                         }
                         ArrayList<Voucher> listVoucher2 = ((PurchasePrabayarFragment) second).voucherList;
                         totalVoucherValue.setText((listVoucher2 != null ? listVoucher2.size() : 0) + "/10");
                        }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            switch (kind) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int startIndex, int before, int count) {
            switch (kind) {
                case 0:
                    MultiTypeAdapter adapter = (MultiTypeAdapter) second;
                    // The adapter's data is cast unchecked to a list of vouchers. A wrong element
                    // type only fails when an element is used.
                    ArrayList<Voucher> vouchers = (ArrayList<Voucher>) adapter.data;
                    try {
                        int index = ((GenericViewHolder) first).getPosition();
                        // -1 means the holder has no position
                        if (index != -1) {
                            // An index past the end of the list is skipped quietly rather than
                            // thrown.
                            if (index < vouchers.size()) {
                                vouchers.get(index).setSerial_number(String.valueOf(charSequence));

                                ManageVoucherFragment fragment = (ManageVoucherFragment) adapter.listener;
                                // With no listener, only the serial number changes and the save
                                // button is left as it is.
                                if (fragment != null) {
                                    View saveButton = fragment.buttonSaveVoucher;
                                    if (saveButton == null) {
                                        fa1.s("buttonSaveVoucher");
                                        throw null;
                                    }
                                    // The save button is enabled only while the typed serial
                                    // number is non-empty.
                                    saveButton.setEnabled(String.valueOf(charSequence).length() > 0);
                                }
                            }
                        }
                    } catch (java.lang.IndexOutOfBoundsException e) {
                        Log.e("TAG", "onTextChanged: " + e);
                    }
                    break;

                case 1:
                    break;
                case 2:
                    // Null text counts as length 0.
                    int length = 0;
                    if (charSequence != null) {
                        length = charSequence.length();
                    }
                    // The button needs at least two characters and a selected product. For
                    // example, "0" keeps it off, while "08" with a product turns it on.
                    if (length > 1 && ((PurchasePascabayarFragment) first).getViewModel().selectedProduct.getValue() != null) {
                        ((MaterialButton) second).setEnabled(true);
                    } else {
                        ((MaterialButton) second).setEnabled(false);
                    }
                    break;
                case 3:
                    break;
                default:
                    // Every kind other than 0 to 3 arrives here, with first treated as a
                    // PurchasePrabayarPostpaidFragment.
                    int length2 = charSequence != null ? charSequence.length() : 0;
                    boolean isLengthMoreThanOne = false;
                    // Also requires a non-null productCode that is not blank.
                    if (length2 > 1 && ((PurchasePrabayarPostpaidFragment) first).getViewModel().selectedProduct.getValue() != null && ((PurchasePrabayarPostpaidFragment) first).productCode != null && !StringsKt.isBlank(((PurchasePrabayarPostpaidFragment) first).productCode)) {
                        isLengthMoreThanOne = true;
                    }

                    if (isLengthMoreThanOne) {
                        ((MaterialButton) second).setEnabled(true);
                    } else {
                        ((MaterialButton) second).setEnabled(false);
                    }
                    break;
            }
        }

        public FieldTextWatcher(int kind, Object first, Object second) {
            this.kind = kind;
            this.first = first;
            this.second = second;
        }

        /**
         * Builds the kind 1 watcher: editText is the field that gets trimmed, and editText2 is the
         * field that receives focus next.
         */
        public FieldTextWatcher(EditText editText, EditText editText2) {
            kind = 1;
            first = editText;
            second = editText2;
        }
    }
