package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.view.contract.CheckoutFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

/**
 * Back handling of two screens. As a callback registered with the dispatcher, (0, CheckoutFragment)
 * goes up from the checkout page. As a function, (PurchaseActivity, 0) is the activity's back
 * press: it finishes with the view model's result intent, if any; (PurchaseActivity, 1) observes
 * the navigation requests and opens the destination for each one that is not null.
 */
public final class BackCallback extends OnBackPressedCallback implements Binder2 {
    public final int caseIndex;
    public final Object target;

    public BackCallback(int caseIndex, Object target) {
        super(true);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public BackCallback(Object target, int caseIndex) {
        this(caseIndex, target);
    }

    @Override
    public void handleOnBackPressed() {
        NavHostFragment.findNavController((CheckoutFragment) this.target).navigateUp();
    }

    @Override
    public Object invoke(Object value) {
        PurchaseActivity activity = (PurchaseActivity) this.target;
        if (this.caseIndex == 0) {
            if (activity.getViewModel().resultIntent != null) {
                activity.setResult(-1, activity.getViewModel().resultIntent);
            }
            activity.finish();
        } else if (value != null && activity.navController != null) {
            activity.navController.navigate(2131362643, null, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
