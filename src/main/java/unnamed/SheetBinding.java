/*
 * Looks up the sheet's list, total text, close and pay buttons once from the root view and keeps
 * them in final fields. It also holds the bound view model and a dirty-flag word that a subclass's
 * rebind reads and clears.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding of the postpaid bill sheet (layout_bottom_sheet): the bill's rows, total, close and
 * pay button.
 */
public abstract class SheetBinding extends ViewDataBinding {
    public static final int layoutId = R.layout.layout_bottom_sheet;
    public final View root;
    public final RecyclerView detailList;
    public final TextView totalText;
    public final ImageButton closeButton;
    public final MaterialButton payButton;
    /**
     * Set by the subclass's setVariable; null means nothing is bound.
     */
    public OperatorRepository viewModel;
    /**
     * Nonzero while a rebind is pending; the subclass reads and writes it only inside synchronized
     * blocks on the binding.
     */
    public long dirtyFlags;

    public SheetBinding(View root) {
        // No binding component is passed, and 1 is the local field count the base class reserves.
        super((Object) null, root, 1);
        this.root = root;
        this.detailList = (RecyclerView) root.findViewById(R.id.buy_detail_recycler_view_03fb);
        this.totalText = (TextView) root.findViewById(R.id.total_text);
        this.closeButton = (ImageButton) root.findViewById(R.id.close_button);
        this.payButton = (MaterialButton) root.findViewById(R.id.pay_button);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
