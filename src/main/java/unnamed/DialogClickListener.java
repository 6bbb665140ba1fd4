package unnamed;

import android.view.View;

/**
 * The two buttons of AccountDeleteFragment's confirmation dialog: 0 abort, 1 confirm. Both hand
 * the answer to the fragment's dispatcher, which dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ActionDispatcher target;
    public final int caseIndex;

    public DialogClickListener(ActionDispatcher target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.target.invoke(Boolean.valueOf(this.caseIndex == 1));
    }
}
