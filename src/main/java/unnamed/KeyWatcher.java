/*
 * Key listener for an OTP cell. A backspace press on an empty cell clears the previous cell and
 * focuses it, and the event is consumed. Every other key passes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Backspace in an empty OTP cell moves to the previous cell and clears it.
 */
public final class KeyWatcher implements View.OnKeyListener {
    public final EditText current;
    public final EditText previous;

    public KeyWatcher(EditText current, EditText previous) {
        this.current = current;
        this.previous = previous;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && this.current.getText().length() == 0) {
            this.previous.setText("");
            this.previous.requestFocus();
            // Consumed, so this backspace goes no further in this cell's handling.
            return true;
        }
        return false;
    }
}
