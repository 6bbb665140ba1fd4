/*
 * Routes clicks by the case index fixed at construction: 0 reloads the transfer history, any other
 * index triggers a back press through the activity's dispatcher.
 */
package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

/**
 * The clicks of TransferHistoryFragment: 0 the retry button loads the history again, 1 the toolbar
 * back button.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final TransferHistoryFragment target;
    public final int caseIndex;

    public HistoryClickListener(TransferHistoryFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.target.loadTransferHistory();
                return;
            // Every index other than 0 lands here, so enabled back callbacks run before the
            // default back behaviour.
            default:
                this.target.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
