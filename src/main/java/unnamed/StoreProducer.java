package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The view-model producers of AccountVerifyMethodFragment, whose two view models (0-2 and 3-5) are
 * both kept by the host activity: 0/3 the activity's store, 1/4 its creation extras, 2/5 its
 * default factory.
 */
public final class StoreProducer implements Function0<Object> {
    public final Fragment target;
    public final int caseIndex;

    public StoreProducer(Fragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex % 3) {
            case 0:
                return this.target.requireActivity().getViewModelStore();
            case 1:
                return this.target.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.target.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
