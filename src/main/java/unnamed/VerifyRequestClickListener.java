/*
 * Opens a guide on the VerifyRequestFragment for the tapped item. Kind 0 shows KTP, kind 1 shows
 * Selfie, and any other kind shows Dokumen. The kind is fixed at construction, so each instance
 * serves one control.
 */
package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;

public final class VerifyRequestClickListener implements View.OnClickListener {
    public final int kind;
    public final VerifyRequestFragment fragment;

    public VerifyRequestClickListener(VerifyRequestFragment verifyRequestFragment, int n) {
        this.kind = n;
        this.fragment = verifyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        VerifyRequestFragment verifyRequestFragment = this.fragment;
        switch (n) {
            default: {
                verifyRequestFragment.showGuide("Dokumen");
                return;
            }
            case 1: {
                verifyRequestFragment.showGuide("Selfie");
                return;
            }
            case 0: 
        }
        verifyRequestFragment.showGuide("KTP");
    }
}
