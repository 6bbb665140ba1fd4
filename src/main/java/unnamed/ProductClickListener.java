package unnamed;

/**
 * Click listener of PurchasePrabayarFragment's product list. It only names its screen (owner);
 * the tap itself (MultiActionClickListener case 8) opens that screen's purchase sheet.
 */
public final class ProductClickListener {
    public final Object owner;

    public ProductClickListener(Object owner) {
        this.owner = owner;
    }
}
