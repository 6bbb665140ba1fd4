/*
 * A plain container that inflates a fixed layout into itself and holds no state or behaviour of
 * its own.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CpDepositSelector extends ConstraintLayout {
   public CpDepositSelector(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), 2131558445, this);
   }
}
