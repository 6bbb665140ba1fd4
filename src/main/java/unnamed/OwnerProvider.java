package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * View-model producers of PurchaseOmniFragment, whose OperatorRepository is shared with the hosting activity:
 * case 0 gives the activity's ViewModelStore, case 1 its default CreationExtras and case 2 its
 * default factory.
 */
public final class OwnerProvider implements Function0 {
    public final Object target;
    public final int caseIndex;

    public OwnerProvider(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = ((Fragment) this.target).requireActivity();
        switch (this.caseIndex) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
