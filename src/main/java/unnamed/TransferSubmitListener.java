package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpInputEditText;

/**
 * "Transfer Sekarang" of PurchaseDialog's transfer confirmation (mode 0 member transfer, mode 1
 * bank transfer). The button is disarmed so one tap sends one transfer; the destination, amount,
 * typed PIN and recipient name go to the dialog's transfer listener, and the dialog closes.
 */
public final class TransferSubmitListener implements View.OnClickListener {
    public final PurchaseDialog dialog;
    public final String name;
    public final String nominal;
    public final String destination;
    public final EditText noteInput;
    public final MaterialButton button;
    public final int mode;

    public TransferSubmitListener(PurchaseDialog dialog, String name, String nominal, String destination, EditText noteInput, MaterialButton button, int mode) {
        this.dialog = dialog;
        this.name = name;
        this.nominal = nominal;
        this.destination = destination;
        this.noteInput = noteInput;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        this.button.setOnClickListener(null);
        CpInputEditText pinField = (CpInputEditText) this.dialog.dialog.findViewById(2131362733);
        String pin = "";
        if (pinField != null && pinField.inputEditText != null) {
            pin = String.valueOf(pinField.inputEditText.getText());
        }
        TransferData data = new TransferData(this.destination, this.nominal, pin, this.name);
        ((TransferEventListener) this.dialog.context).showKeyboard(data);
        this.dialog.dialog.dismiss();
    }
}
