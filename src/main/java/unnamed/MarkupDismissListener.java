package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of the downline markup dialog: closes the dialog without saving.
 */
public final class MarkupDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int caseIndex;

    public MarkupDismissListener(Dialog dialog, int caseIndex) {
        this.dialog = dialog;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
