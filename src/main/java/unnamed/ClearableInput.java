package unnamed;

import android.widget.EditText;

/** An input with a clear button (ActionClickListener case 4): the text is cleared, then afterClear runs. */
public abstract class ClearableInput {
    public EditText editText;

    public abstract void afterClear();
}
