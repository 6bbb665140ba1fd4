package unnamed;

import androidx.appcompat.app.AlertDialog;

/** Keeps the dialog that ActionClickListener case 0 shows; null until it is built. */
public abstract class DialogHolder {
    public AlertDialog dialog;
}
