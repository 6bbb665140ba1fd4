package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches the first PIN box of AccountPinSetFragment: one digit moves the focus to the second box,
 * a pasted PIN is spread over the six boxes, one digit each.
 */
public final class SelectorClickHandler implements TextWatcher {
    public final EditText[] boxes;

    public SelectorClickHandler(EditText box1, EditText box2, EditText box3, EditText box4, EditText box5, EditText box6) {
        this.boxes = new EditText[]{box1, box2, box3, box4, box5, box6};
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() == 1) {
            this.boxes[1].requestFocus();
        } else if (text.length() > 1) {
            // Box 1 keeps the first digit before the others are filled, so whatever the last box
            // triggers reads the whole PIN.
            int count = Math.min(text.length(), this.boxes.length);
            this.boxes[0].setText(String.valueOf(text.charAt(0)));
            for (int i = 1; i < count; i++) {
                this.boxes[i].setText(String.valueOf(text.charAt(i)));
            }
            this.boxes[count - 1].requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
