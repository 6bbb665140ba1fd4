package unnamed;

import android.widget.TextView;

/**
 * A password field's show/hide toggle (ActionClickListener case 21): the field's masking is swapped,
 * then notifyChanged reports the new state.
 */
public abstract class PasswordToggle {
    public TextView textView;

    public abstract void notifyChanged();
}
