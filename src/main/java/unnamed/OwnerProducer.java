package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The view-model producers of AccountPinFragment, which shares its view model with the host
 * activity: 0 the activity's store, 1 its creation extras, 2 its default factory.
 */
public final class OwnerProducer implements Function0<Object> {
    public final Fragment target;
    public final int caseIndex;

    public OwnerProducer(Fragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.target.requireActivity().getViewModelStore();
            case 1:
                return this.target.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.target.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
