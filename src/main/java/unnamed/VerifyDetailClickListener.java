package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;

/**
 * The clicks of VerifyDetailFragment: 0 the toolbar back button, 1 the action button while the
 * verification is approved or being checked (closes the screen), 2 "Verifikasi Ulang" after a
 * rejection (opens the verification request again).
 */
public final class VerifyDetailClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int caseIndex;

    public VerifyDetailClickListener(Fragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.target.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.target.requireActivity().finish();
                return;
            default:
                NavHostFragment.findNavController(this.target).navigate(R.id.verifyRequestFragment);
        }
    }
}
