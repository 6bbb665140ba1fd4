package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of HistoryFragment's activity-scoped view models, chosen by caseIndex: 0/3 the
 * activity's view-model store, 1/4 its creation extras, 2/5 its default factory.
 */
public final class HistoryProducerFactory implements Function0 {
    public final int caseIndex;
    public final Fragment target;

    public HistoryProducerFactory(Fragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
            case 3:
                return this.target.requireActivity().getViewModelStore();
            case 1:
            case 4:
                return this.target.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.target.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
