/*
 * Shows or hides a validation message under an amount field as its text changes. After each edit,
 * an empty field gets the message, with its colour, and the message is made visible. Any other
 * text clears the message and hides it.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Validation line of CpNominalSelector: an empty amount shows the "required" message, any typed
 * amount hides it again.
 */
public final class NominalValidationWatcher implements TextWatcher {
    public final Context context;
    public final EditText input;
    public final TextView validation;

    public NominalValidationWatcher(Context context, EditText input, TextView validation) {
        this.context = context;
        this.input = input;
        this.validation = validation;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Without a validation view there is nothing to update, so every edit is ignored.
        if (this.validation == null) {
            return;
        }
        // A null Editable counts as empty. For example, deleting the last digit leaves length 0
        // and brings the message back.
        if (text == null || text.length() == 0) {
            this.validation.setTextColor(this.context.getColor(2131100561));
            this.validation.setText(this.context.getString(2132017292));
            this.validation.setVisibility(0);
        } else {
            this.validation.setText("");
            this.validation.setVisibility(8);
        }
    }

    /**
     * Only the final text matters, so the before and during hooks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
