package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The watcher of the first of the six PIN cells: one digit moves on to the second cell; several
 * digits at once (pasted) are spread over the cells, one each, and focus goes to the cell after
 * the last digit.
 */
public final class PinTextWatcher implements TextWatcher {
    public final EditText[] cells;

    public PinTextWatcher(EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth) {
        this.cells = new EditText[]{first, second, third, fourth, fifth, sixth};
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() == 1) {
            this.cells[1].requestFocus();
        } else if (text.length() > 1) {
            int n = Math.min(text.length(), this.cells.length);
            // The first cell is set first (which fires this watcher again with one digit), the
            // last one last, so whatever the last cell starts sees every digit in place.
            for (int i = 0; i < n; i++) {
                this.cells[i].setText(String.valueOf(text.charAt(i)));
            }
            this.cells[Math.min(n, this.cells.length - 1)].requestFocus();
        }
    }
}
