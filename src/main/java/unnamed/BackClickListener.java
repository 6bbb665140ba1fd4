/*
 * Sends a toolbar click through the host activity's back dispatcher, so registered back callbacks
 * run as they do for a system back; caseIndex is stored but never read.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The toolbar back button of TransferSesamaFragment.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int caseIndex;

    public BackClickListener(Fragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.target.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
