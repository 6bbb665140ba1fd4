package unnamed;

import android.widget.TextView;

import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.Unit;

/**
 * Product tapped in PurchasePrabayarFragment's list: opens the purchase dialog for the typed
 * number (or voucher code), the vouchers built so far and the resolved operator.
 */
public final class AdapterListener implements Binder2 {
    public final PurchasePrabayarFragment fragment;

    public AdapterListener(PurchasePrabayarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        PurchasePrabayarFragment fragment = this.fragment;
        PurchaseDialog dialog = fragment.contactHelper;
        TextView destination = fragment.destinationNumber;
        if (dialog == null || destination == null) {
            return Unit.INSTANCE;
        }
        dialog.showPurchaseDialog(fragment.userInfo, (Product) value, String.valueOf(destination.getText()), false,
                fragment.voucherCount > 1L, fragment.voucherList, fragment.findOperator());
        return Unit.INSTANCE;
    }
}
