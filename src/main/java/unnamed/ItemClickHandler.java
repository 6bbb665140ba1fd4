package unnamed;

import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tapped product of the home screen's menu (case 1): its group and product open the purchase
 * screen. The product rows report (group, product) through ActionDispatcher case 6.
 */
public final class ItemClickHandler implements Binder2, Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object target;

    public ItemClickHandler(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object group, Object product) {
        ((HomeFragment) this.target).openPurchase((HomeProductGroup) group, (HomeProduct) product, null);
        return Unit.INSTANCE;
    }

    /** A product alone carries no group; only the two-argument form opens a purchase. */
    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
