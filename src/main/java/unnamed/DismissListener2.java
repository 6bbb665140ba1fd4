package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final BottomSheet2 sheet;

    public DismissListener2(BottomSheet2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.sheet.dialog;
        // Dismissal is forwarded only while the sheet still holds its dialog.
        if (dialog != null) {
            this.sheet.onDismiss(dialog);
        }
    }
}
