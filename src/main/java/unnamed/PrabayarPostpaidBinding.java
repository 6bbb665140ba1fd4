package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the prepaid-postpaid purchase screen (fragment_purchase_prabayar_postpaid).
 */
public abstract class PrabayarPostpaidBinding extends ViewDataBinding {
    public final View root;
    /**
     * The screen's view model (an OperatorRepository).
     */
    public Object viewModel;
    public long dirtyFlags;

    public PrabayarPostpaidBinding(View root) {
        super((Object) null, root, 0);
        this.root = root;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
