package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

/**
 * Toolbar button of DetailPurchaseFragment before its data is shown (case 2): asks for the
 * transaction again.
 */
public final class ClickListener implements View.OnClickListener {
    public final DetailPurchaseFragment fragment;
    public final int caseIndex;

    public ClickListener(DetailPurchaseFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.processPayment();
    }
}
