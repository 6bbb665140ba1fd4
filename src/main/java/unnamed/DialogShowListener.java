package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * On-show hook of a bottom-sheet dialog. Case 1 (PurchasePascabayarFragment's bill sheet) opens
 * the sheet fully, so the whole bill and the pay button are visible.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int caseIndex;

    public DialogShowListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof android.app.Dialog)) {
            return;
        }
        View sheet = ((android.app.Dialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
