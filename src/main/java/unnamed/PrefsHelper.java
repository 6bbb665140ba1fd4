package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Loading sheet of the purchase screens, shown under the tag "sheet_loading" while a request
 * runs. It cannot be dismissed by the user.
 */
public final class PrefsHelper extends BottomSheet {
    public final Context context;

    public PrefsHelper(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Used by the fragment manager when it recreates the sheet.
     */
    public PrefsHelper() {
        this(null);
    }

    public final void init() {
        this.setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_progress, container, false);
    }
}
