package unnamed;

import android.content.Intent;
import android.view.View;

import id.lanmerio.whitelabel.view.account.AccountOutletFragment;

/**
 * The clicks of AccountOutletFragment: 0 opens the gallery to pick the outlet image (the result
 * comes back to the fragment's launcher callback), 1 goes back.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final AccountOutletFragment target;
    public final int caseIndex;

    public ImageClickListener(AccountOutletFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                this.target.imagePickerLauncher.launch(intent);
                return;
            default:
                this.target.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
