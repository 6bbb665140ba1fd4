/*
 * A prepaid selector that inflates its layout, sets fixed product and operator labels and builds
 * an operator popup. Clicks in the popup are routed through a MultiTargetDelegate back to this
 * view. It also offers a static check for whether the soft keyboard is showing.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentManager;
import java.util.Objects;

import unnamed.MultiTargetDelegate;
import unnamed.OperatorListener;
import unnamed.OperatorRepository;
import unnamed.ProductCallback;

public final class CpPrabayarSelector extends ConstraintLayout {
   public OperatorRepository purchaseViewModel;
   public FragmentManager fragmentManager;
   public ProductCallback onItemClickListener;
   public final OperatorListener popup;

   public CpPrabayarSelector(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), 2131558454, this);
      TextView productLabel = (TextView) this.findViewById(2131363169);
      if (productLabel != null) {
         productLabel.setText("Produk");
      }

      TextView operatorLabel = (TextView) this.findViewById(2131363168);
      if (operatorLabel != null) {
         operatorLabel.setText("Pilih Operator");
      }

      // requireNonNull throws if the context is null, before the popup is created.
      this.popup = new OperatorListener(Objects.requireNonNull(this.getContext()), 2);
      this.popup.itemClickListener = new MultiTargetDelegate(this);
   }

   // The keyboard counts as shown when it covers more than 15% of the root view height
   public static boolean isKeyboardVisible(View view) {
      Rect r = new Rect();
      view.getWindowVisibleDisplayFrame(r);
      int screenHeight = view.getRootView().getHeight();
      // Example: if the root view is 2000 px tall and the visible frame ends at 1400, then 600 >
      // 300, so the result is true. With a bottom of 1800, 200 is not above 300, so the result is
      // false.
      return screenHeight - r.bottom > screenHeight * 0.15D;
   }

   public final OperatorRepository getPurchaseViewModel() {
      return this.purchaseViewModel;
   }

   public final void setOnItemClickListener(ProductCallback l) {
      this.onItemClickListener = l;
   }

   public final void setPurchaseViewModel(OperatorRepository viewModel) {
      // Only stores the repository. This class reads it only through getPurchaseViewModel.
      this.purchaseViewModel = viewModel;
   }
}
