package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

/**
 * Reload of an unfinished transaction's status on DetailPurchaseFragment: case 0 is the toolbar
 * refresh icon, case 1 the "Muat Ulang Status" button.
 */
public final class DetailRefreshClickListener implements View.OnClickListener {
    public final DetailPurchaseFragment fragment;
    public final int caseIndex;

    public DetailRefreshClickListener(DetailPurchaseFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.processPayment();
    }
}
