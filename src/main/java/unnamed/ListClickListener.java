/*
 * One listener class serves both buttons: caseIndex, fixed at construction, picks the branch in
 * onClick, and both branches need the fragment attached to resolve its navigation controller or
 * activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;

/**
 * The clicks of ListContactsFragment: 0 the add button opens an empty contact form, 1 the toolbar
 * back button.
 */
public final class ListClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int caseIndex;

    public ListClickListener(Fragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                NavHostFragment.findNavController(this.target).navigate(R.id.contactFormFragment);
                return;
            // Every index other than 0 ends here, so an unexpected index acts as a back press
            // instead of failing.
            default:
                this.target.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
