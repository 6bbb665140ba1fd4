package unnamed;

import androidx.activity.OnBackPressedCallback;

import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;

/**
 * System back on ManageVoucherFragment (case 2): same as its toolbar back, the filled vouchers go
 * back as the "voucher" result and the screen closes.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int caseIndex;
    public final ManageVoucherFragment target;

    public BackPressedCallback(int caseIndex, ManageVoucherFragment target) {
        super(true);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        this.target.finishWithVouchers();
    }
}
