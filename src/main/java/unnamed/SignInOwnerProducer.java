package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of SignInFragment's activity-scoped view models, chosen by caseIndex: 0 the
 * activity's view-model store, 1 its creation extras, 2 its default factory, 3 the fragment itself
 * (the owner of its own view models).
 */
public final class SignInOwnerProducer implements Function0 {
    public final int caseIndex;
    public final Fragment target;

    public SignInOwnerProducer(Fragment target, int caseIndex) {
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
            case 2:
                return this.target.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.target;
        }
    }
}
