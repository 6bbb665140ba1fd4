/*
 * Handles the confirm click of a PurchaseDialog: it reads the two note fields from the dialog,
 * then passes them with the product and voucher data to the dialog's PurchaseListener, either as a
 * list of vouchers with a quantity or as a single voucher code.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
    public final boolean multiSelect;
    public final PurchaseDialog fragment;
    public final MaterialButton button;
    public final ArrayList vouchers;
    public final String voucherCode;
    public final Product product;
    public final Number quantity;

    public PurchaseClickListener(MaterialButton materialButton, PurchaseDialog fragment, boolean multiSelect, ArrayList vouchers, String voucherCode, Product product1, Number number) {
        this.button = materialButton;
        this.fragment = fragment;
        this.multiSelect = multiSelect;
        this.vouchers = vouchers;
        this.voucherCode = voucherCode;
        this.product = product1;
        this.quantity = number;
    }

    @Override
    public final void onClick(View v) {
        // Detaching this listener first means a second tap on the button does nothing; it is not
        // reattached here, even if the call below throws.
        button.setOnClickListener(null);
        PurchaseDialog dialog = this.fragment;
        Dialog appDialog = dialog.dialog;
        // A missing view or null text both yield an empty string, so the listener never gets null
        // notes.
        TextInputEditText purchaseNote = (TextInputEditText) appDialog.findViewById(R.id.et_purchase_note);
        String purchaseNoteString;
        if (purchaseNote != null) {
            Editable text = purchaseNote.getText();
            if (text != null) {
                purchaseNoteString = text.toString();
            } else {
                purchaseNoteString = "";
            }
        } else {
            purchaseNoteString = "";
        }


        // Same empty-string fallback as the purchase note; this value is passed as the note
        // argument, the other as the purchase note.
        TextInputEditText editText = (TextInputEditText) appDialog.findViewById(R.id.et_note);
        String note;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                note = text.toString();
            } else {
                note = "";
            }
        } else {
            note = "";
        }

        // multiSelect picks which callback runs; only the multi-voucher path passes quantity.
        if (multiSelect) {
            ArrayList vouchers = this.vouchers;

            // Fall back to a single voucher built from the code when no list was given
            if (vouchers == null || vouchers.isEmpty()) {
                // Example: a null or empty list with code "ABC" becomes a one-item list holding
                // new Voucher(1, "ABC", "").
                vouchers = ArrayUtils2.arrayListOf(new Voucher[]{new Voucher(1, voucherCode, "")});
            }

            PurchaseListener purchaseListener = (PurchaseListener) dialog.onItemClickListener;

            if (purchaseListener != null) {
                purchaseListener.onItemsClick(vouchers, product, note, purchaseNoteString, quantity);
            } else {
                // An unset listener raises an uninitialized-property exception, so the final call
                // on the dialog below is skipped.
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
        } else {
            PurchaseListener purchaseListener = (PurchaseListener) dialog.onItemClickListener;

            if (purchaseListener != null) {
                purchaseListener.onItemClick(voucherCode, product, note, purchaseNoteString);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
        }
        dialog.V(false, false);
    }
}
