package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The deposit screen's nominal sheet. Its dialog exists from construction, so the screen fills it
 * before showing the sheet; onSelect is what the confirm button hands the chosen nominal to.
 */
public class NominalDialog extends BottomSheetDialogFragment {
    public final int kind;
    public BottomSheetDialog dialog;
    public Object onSelect;

    public NominalDialog() {
        this.kind = 0;
    }

    public NominalDialog(Context context, int kind) {
        this.kind = kind;
        this.dialog = new BottomSheetDialog(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dialog == null) {
            this.dialog = new BottomSheetDialog(requireContext());
        }
        return this.dialog;
    }
}
