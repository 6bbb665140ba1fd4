package unnamed;

import android.widget.EditText;

/**
 * A password field's show/hide toggle (ActionClickListener case 21): the field's masking is swapped,
 * then notifyChanged reports the new state.
 */
public abstract class PasswordToggle {
    public EditText textView;

    public abstract void notifyChanged();
}
