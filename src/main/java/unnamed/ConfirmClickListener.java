package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

/**
 * The confirm button of the commission withdrawal sheet (case 4): the PIN must have six digits;
 * the button is then disabled against a second tap and the withdrawal (nominal and PIN) goes to
 * the sheet's listener, which sends it.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object dialog;
    public final Object price;
    public final TextInputEditText pinText;
    public final Object button;
    public final int caseIndex;

    public ConfirmClickListener(Object dialog, Object price, TextInputEditText pinText, Object button, int caseIndex) {
        this.dialog = dialog;
        this.price = price;
        this.pinText = pinText;
        this.button = button;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        String pin = this.pinText != null ? String.valueOf(this.pinText.getText()).trim() : "";
        if (!pin.matches("[0-9]{6}")) {
            if (this.pinText != null) {
                this.pinText.setError("PIN harus 6 angka");
            }
            return;
        }
        ((MaterialButton) this.button).setEnabled(false);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("nominal", String.valueOf(this.price));
        withdrawal.addProperty("pin", pin);
        ((Binder2) ((PurchaseDialog) this.dialog).listener).invoke(withdrawal);
    }
}
