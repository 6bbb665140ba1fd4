package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sheet of AccountQuestionFragment listing the security questions (Detail rows), as
 * ReportSheet lists its categories; the fragment fills the adapter and handles its item clicks.
 */
public final class SecurityQuestionSheet extends AlertDialogFragment {
    public final MultiTypeAdapter adapter;

    public SecurityQuestionSheet(Context context) {
        super(context);
        this.adapter = new MultiTypeAdapter(new ArrayList());
        this.dialog.setContentView(ReportSheet.rows(context, this.adapter));
    }
}
