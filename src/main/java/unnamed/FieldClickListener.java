package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.helper.ReportFragment;

/**
 * Click on a picker field (mode 0) or its end icon (mode 1) of AccountQuestionFragment or
 * ReportFragment: both open the fragment's choice sheet, unless it is already open.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public FieldClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.target instanceof ReportFragment) {
            ReportSheet sheet = ((ReportFragment) this.target).getSheet();
            if (!sheet.isShowing()) {
                sheet.show();
            }
            return;
        }
        SecurityQuestionSheet sheet = ((AccountQuestionFragment) this.target).getSheet();
        if (!sheet.isShowing()) {
            sheet.show(true, true);
        }
    }
}
