package unnamed;

import android.view.View;

/**
 * Closing button of a PurchaseDialog layout ("Nanti", "Batal", "Ok, Mengerti", the sheet's close
 * and pay buttons): a click dismisses the dialog. mode only tells the buttons apart.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final View button;
    public final AlertDialogFragment dialog;
    public final int mode;

    public DialogButtonListener(View button, AlertDialogFragment dialog, int mode) {
        this.button = button;
        this.dialog = dialog;
        this.mode = mode;
    }

    public DialogButtonListener(AlertDialogFragment dialog, int mode) {
        this(null, dialog, mode);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss(true, true);
    }
}
