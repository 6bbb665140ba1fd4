package unnamed;

import androidx.lifecycle.ViewModel;

/** The product lists of a purchase: prepaid and postpaid products, their selection and loading. */
public final class ProductViewModel extends ViewModel {
    public final LiveEvent<Object> productList = new LiveEvent<>();
    public final LiveEvent<Object> products = this.productList;
    public final LiveEvent<Object> selectedProduct = new LiveEvent<>();
    public final LiveEvent<Boolean> prabayarLoading = new LiveEvent<>();
    public final LiveEvent<Object> pascabayarList = new LiveEvent<>();
    public final LiveEvent<Object> selectedPascabayar = new LiveEvent<>();
    public final LiveEvent<Boolean> pascabayarLoading = new LiveEvent<>();

    /** Clears the postpaid list with an empty one before its products are loaded for session. */
    public final void prepare(Object session, java.util.ArrayList list) {
        this.pascabayarList.setValue(list);
    }
}
