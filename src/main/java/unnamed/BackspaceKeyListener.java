package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Backspace in an empty box of AccountVerifyMethodFragment's OTP boxes moves the focus to the previous box.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText current;
    public final EditText previous;

    public BackspaceKeyListener(EditText current, EditText previous) {
        this.current = current;
        this.previous = previous;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && this.current.getText().length() == 0) {
            this.previous.requestFocus();
        }
        return false;
    }
}
