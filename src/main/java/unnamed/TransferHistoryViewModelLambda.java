/*
 * Supplies, as a zero-argument function, one of three pieces a view model provider needs, always
 * taken from the fragment's host activity. Type 0 gives the ViewModelStore, 1 the default
 * CreationExtras, and any other value the default factory. Using the activity's store scopes the
 * resulting view model to the activity rather than to this fragment.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransferHistoryViewModelLambda extends Lambda implements Function0 {
    public final int type;
    public final TransferHistoryFragment fragment;

    public TransferHistoryViewModelLambda(TransferHistoryFragment transferHistoryFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = transferHistoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run only while it is attached.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
