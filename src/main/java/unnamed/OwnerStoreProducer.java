package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of SignInFragment and SignInPassFragment's own view models, read
 * from the lazily resolved owner: 0/2 gives its view-model store, 1/3 its creation extras (empty
 * when the owner has no defaults).
 */
public final class OwnerStoreProducer implements Function0 {
    public final int caseIndex;
    public final Lazy owner;

    public OwnerStoreProducer(Lazy owner, int caseIndex) {
        this.owner = owner;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner.getValue();
        switch (this.caseIndex) {
            case 0:
            case 2:
                return ((ViewModelStoreOwner) owner).getViewModelStore();
            default:
                return owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
        }
    }
}
