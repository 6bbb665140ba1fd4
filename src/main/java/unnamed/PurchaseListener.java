package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

/** Hears the buy button of the purchase dialog, with the purchase's notes. */
public interface PurchaseListener {
    /** Several vouchers, bought quantity times. */
    void onItemsClick(ArrayList vouchers, Product product, String note, String purchaseNote, Number quantity);

    /** One voucher code. */
    void onItemClick(String voucherCode, Product product, String note, String purchaseNote);
}
