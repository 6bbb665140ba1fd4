package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Buttons of the product terms sheet: case 13 ("cancel") closes the sheet, case 14 ("continue")
 * runs the confirm action.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public SimpleClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex == 13) {
            ((PurchaseDialog) this.target).dialog.dismiss();
        } else {
            ((Function0) this.target).invoke();
        }
    }
}
