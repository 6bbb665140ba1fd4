package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Base of the screens that list vouchers: the voucher list and its loading flag. */
public abstract class VoucherFragmentHost extends FragmentRef {
    public final VouchersViewModel getViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VouchersViewModel.class);
    }

    /** The listed vouchers and whether they are loading. */
    public static final class VouchersViewModel extends ViewModel {
        public final LiveEvent<Object> vouchers = new LiveEvent<>();
        public final LiveEvent<Boolean> isLoadingVouchers = new LiveEvent<>(false);
    }
}
