package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

/**
 * A click that runs one action of its fragment. On TransferDetailFragment, action 1 (the toolbar
 * button of a transfer that is not yet final) reloads the transfer's status under the loading
 * sheet.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int action;

    public FragmentClickListener(Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment instanceof TransferDetailFragment && this.action == 1) {
            ((TransferDetailFragment) this.fragment).showLoadingSheet();
        }
    }
}
