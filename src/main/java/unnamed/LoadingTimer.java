package unnamed;

import android.os.CountDownTimer;

import id.lanmerio.whitelabel.view.contact.ListContactsFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

/**
 * The search timers: each keystroke in the search box restarts it, and the search runs once
 * typing pauses for a second. 3 ListContactsFragment reloads the contacts for the query,
 * 5 TransferHistoryFragment reloads the history with the query as its filter.
 */
public final class LoadingTimer extends CountDownTimer {
    public final Object target;
    public final int caseIndex;

    public LoadingTimer(Object target, int caseIndex) {
        super(1000L, 1000L);
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (this.caseIndex) {
            case 3: {
                ListContactsFragment fragment = (ListContactsFragment) this.target;
                ContactViewModel viewModel = fragment.getViewModel();
                viewModel.load(fragment.getSession(), viewModel.searchQuery);
                return;
            }
            default: {
                TransferHistoryFragment fragment = (TransferHistoryFragment) this.target;
                TransferViewModel viewModel = fragment.getViewModel();
                viewModel.filter = viewModel.searchQuery;
                fragment.loadTransferHistory();
            }
        }
    }
}
