package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watcher of the first of six one-digit code cells. One digit moves the focus to the second cell;
 * more (a pasted code) are spread over the cells, one each, and the focus goes to the last cell
 * filled.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final EditText[] cells;

    public OtpTextWatcher(EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth) {
        this.cells = new EditText[]{first, second, third, fourth, fifth, sixth};
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() == 1) {
            if (this.cells[1] != null) this.cells[1].requestFocus();
            return;
        }
        if (text.length() < 2) return;
        int count = Math.min(text.length(), this.cells.length);
        // Setting the first cell to one digit runs this watcher again, which moves the focus on;
        // the later cells are filled first so that focus change is overridden at the end.
        for (int i = count - 1; i >= 0; i--) {
            if (this.cells[i] != null) this.cells[i].setText(String.valueOf(text.charAt(i)));
        }
        EditText last = this.cells[count - 1];
        if (last != null) {
            last.requestFocus();
            last.setSelection(1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
