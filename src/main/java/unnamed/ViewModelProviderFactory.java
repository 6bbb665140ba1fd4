package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A lazy view model's factory producer. Case 6: the default factory of the lazily made owner
 * when it has one, else the fragment's.
 */
public final class ViewModelProviderFactory implements Function0 {
    public final int caseIndex;
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelProviderFactory(int caseIndex, Fragment fragment, Lazy owner) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object value = this.owner.getValue();
        if (value instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
