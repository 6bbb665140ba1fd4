package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Continue" on a product's terms/zone sheet in PurchasePrabayarFragment: opens the purchase
 * dialog for the typed number, as a product without terms does at once.
 */
public final class PurchaseConfirmAction implements Function0 {
    public final PurchasePrabayarFragment fragment;
    public final Product product;
    public final boolean hasVoucher;

    public PurchaseConfirmAction(PurchasePrabayarFragment fragment, Product product, boolean hasVoucher) {
        this.fragment = fragment;
        this.product = product;
        this.hasVoucher = hasVoucher;
    }

    @Override
    public final Object invoke() {
        PurchasePrabayarFragment fragment = this.fragment;
        PurchaseDialog dialog = fragment.purchaseSheet;
        if (dialog != null) {
            dialog.showPurchaseDialog(fragment.userInfo, this.product, String.valueOf(fragment.destinationNumber.getText()), false,
                    this.hasVoucher, fragment.voucherList, fragment.findOperator());
        }
        return Unit.INSTANCE;
    }
}
