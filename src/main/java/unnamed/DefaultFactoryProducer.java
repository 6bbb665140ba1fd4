package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of SignInFragment (2) and SignInPassFragment (3)'s own view model: the
 * lazily resolved owner's default factory, or the fragment's when the owner has none.
 */
public final class DefaultFactoryProducer implements Function0 {
    public final int caseIndex;
    public final Fragment fragment;
    public final Lazy owner;

    public DefaultFactoryProducer(int caseIndex, Fragment fragment, Lazy owner) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner.getValue();
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : this.fragment.getDefaultViewModelProviderFactory();
    }
}
