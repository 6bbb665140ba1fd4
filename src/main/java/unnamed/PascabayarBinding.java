package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the postpaid purchase screen (fragment_purchase_pascabayar).
 */
public abstract class PascabayarBinding extends ViewDataBinding {
    public final View root;
    /**
     * The screen's view model (an OperatorRepository).
     */
    public Object viewModel;
    public long dirtyFlags;

    public PascabayarBinding(View root) {
        super((Object) null, root, 0);
        this.root = root;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
