package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of SignUpVerifyMethodFragment's own view models, read from the
 * lazily resolved owner: 8 gives its view-model store, 9 its creation extras (empty when the owner
 * has no defaults).
 */
public final class ViewModelStoreFactory implements Function0 {
    public final int caseIndex;
    public final Lazy owner;

    public ViewModelStoreFactory(Lazy owner, int caseIndex) {
        this.owner = owner;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner.getValue();
        switch (this.caseIndex) {
            case 8:
                return ((ViewModelStoreOwner) owner).getViewModelStore();
            default:
                return owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
        }
    }
}
