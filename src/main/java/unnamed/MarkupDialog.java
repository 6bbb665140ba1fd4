package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom-sheet dialog that the app's content sheets fill with their own layout before showing
 * it (confirmations, the downline markup form).
 */
public class MarkupDialog extends BottomSheetDialog {
    public MarkupDialog(Context context) {
        super(context);
    }
}
