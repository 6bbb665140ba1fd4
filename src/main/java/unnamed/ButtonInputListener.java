package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpInputEditText;

/**
 * "Beli" of PurchaseDialog's confirmation (case 3): the button is disarmed so one tap orders once,
 * and the product id with the typed PIN (empty when the account has PIN entry off) goes to the
 * dialog's confirm callback.
 */
public final class ButtonInputListener implements View.OnClickListener {
    public final MaterialButton button;
    public final PurchaseDialog dialog;
    public final EditText amountInput;
    public final String productId;
    public final int caseIndex;

    public ButtonInputListener(MaterialButton button, PurchaseDialog dialog, EditText amountInput, String productId, int caseIndex) {
        this.button = button;
        this.dialog = dialog;
        this.amountInput = amountInput;
        this.productId = productId;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.button.setOnClickListener(null);
        CpInputEditText pinField = (CpInputEditText) this.dialog.dialog.findViewById(2131362733);
        String pin = "";
        if (pinField != null && pinField.getVisibility() == View.VISIBLE && pinField.inputEditText != null) {
            pin = String.valueOf(pinField.inputEditText.getText());
        }
        ((DialogCallbackHolder) this.dialog.adapter).onConfirm(this.productId, pin);
    }
}
