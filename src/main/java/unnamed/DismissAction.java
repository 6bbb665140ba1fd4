package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * When the success message of the PIN setting is closed, the screen is left: back to the previous
 * destination, or the activity closes when there is none.
 */
public final class DismissAction implements DialogInterface.OnDismissListener {
    public final Fragment fragment;
    public final int caseIndex;

    public DismissAction(Fragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!this.fragment.isAdded()) {
            return;
        }
        if (!NavHostFragment.findNavController(this.fragment).navigateUp()) {
            this.fragment.requireActivity().finish();
        }
    }
}
