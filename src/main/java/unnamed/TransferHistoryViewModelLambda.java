package unnamed;

import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

public final class TransferHistoryViewModelLambda extends LambdaBase implements NoArgFunction {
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
                ViewModelStorage viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                ViewModelExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelFactory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
