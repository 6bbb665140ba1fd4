package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of a fragment's activityViewModels(): 0 the activity's ViewModelStore, 1 its
 * default creation extras, 2 its default factory; 3 the owner, the fragment itself.
 */
public final class FragmentLambda implements Function0<Object> {
    public final Object target;
    public final int caseIndex;

    public FragmentLambda(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        Fragment fragment = (Fragment) this.target;
        switch (this.caseIndex) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
