/*
 * A postpaid selector that opens a product popup when tapped and reacts to operator and product
 * data from an OperatorRepository. Clicks inside the popup go through an ItemClickListener back to
 * this view. Callers must call setPurchaseViewModel before setFragmentManager, because only
 * setFragmentManager attaches the LiveData observers.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import java.util.Objects;

import unnamed.ActionClickListener;
import unnamed.ItemClickListener;
import unnamed.LiveDataSource;
import unnamed.ObserverHolder;
import unnamed.OperatorListener;
import unnamed.OperatorRepository;
import unnamed.PascabayarCallback;
import unnamed.SelectorObserver;

public final class CpPascabayarSelector extends ConstraintLayout {
   public OperatorRepository purchaseViewModel;
   public FragmentManager fragmentManager;
   public PascabayarCallback onItemClickListener;
   public final OperatorListener popup;

   public CpPascabayarSelector(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), 2131558452, this);
      // requireNonNull throws if the context is null, before the popup is built.
      this.popup = new OperatorListener(Objects.requireNonNull(this.getContext()), 1);
      this.popup.itemClickListener = new ItemClickListener(11, this);
      // A tap opens the product sheet (ActionClickListener 6).
      setOnClickListener(new ActionClickListener(6, this));
   }

   public final OperatorRepository getPurchaseViewModel() {
      return this.purchaseViewModel;
   }

   /**
    * Observers attach only if setPurchaseViewModel was called first. They follow the lifecycle of
    * the view of the fragment that holds this selector.
    */
   public final void setFragmentManager(FragmentManager fm) {
      this.fragmentManager = fm;
      OperatorRepository viewModel = this.purchaseViewModel;
      if (viewModel != null) {
         LiveDataSource operatorsSource = viewModel.operatorsSource;
         if (operatorsSource != null) {
            // ViewTreeLifecycleOwner.get looks up the owner from the attached view tree, so this
            // must run after the view is attached to a fragment's view.
            operatorsSource.observe(ViewTreeLifecycleOwner.get(this), new ObserverHolder(new SelectorObserver(this, 0), 4));
         }
      }

      // The field is read again before the products observer is attached. Each source is checked
      // for null on its own, so one can be observed without the other.
      viewModel = this.purchaseViewModel;
      if (viewModel != null) {
         LiveDataSource productsSource = viewModel.productsSource;
         if (productsSource != null) {
            productsSource.observe(ViewTreeLifecycleOwner.get(this), new ObserverHolder(new SelectorObserver(this, 1), 4));
         }
      }

   }

   public final void setOnItemClickListener(PascabayarCallback l) {
      this.onItemClickListener = l;
   }

   /**
    * Only stores the model. Observers attach on the next setFragmentManager call.
    */
   public final void setPurchaseViewModel(OperatorRepository viewModel) {
      this.purchaseViewModel = viewModel;
   }
}
