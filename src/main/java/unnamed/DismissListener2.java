/*
 * Dismiss listener that hands a dismissal on to a DialogFragment's own onDismiss, passing the
 * fragment's current dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogFragment sheet;

    public DismissListener2(DialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.sheet.getDialog();
        // When getDialog returns null, the event is dropped and onDismiss is not called.
        if (dialog != null) {
            this.sheet.onDismiss(dialog);
        }
    }
}
