package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the screens that list products page by page: their product list and its loading flag,
 * and the activity's referral view model whose pages they load.
 */
public abstract class ProductFragmentHost extends FragmentRef {
    public final ProductsViewModel getViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ProductsViewModel.class);
    }

    public final ReferralViewModel getReferralViewModel() {
        return new ViewModelProvider(requireActivity()).get(ReferralViewModel.class);
    }

    /** The listed products and whether a page is loading. */
    public static final class ProductsViewModel extends ViewModel {
        public final LiveEvent<Object> items = new LiveEvent<>();
        public final LiveEvent<Boolean> isLoadingProducts = new LiveEvent<>(false);
    }
}
