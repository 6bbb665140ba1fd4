/*
 * Kotlin callback that shows or hides one CardView based on a Boolean argument: true leaves it
 * VISIBLE (0) and false leaves it GONE (8). The mode fixed at construction picks one of several
 * branches that reach that same end state in slightly different ways. invoke returns
 * Unit.INSTANCE, so Kotlin code can use the object as a (Boolean) -> Unit function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardVisibilitySetter implements Function1 {
    public final CardView cardView;
    /**
     * Selects the branch in invoke; values 0 to 4 have their own cases, and any other value falls
     * to the default, which behaves exactly like mode 0.
     */
    public final int mode;

    public CardVisibilitySetter(CardView view, int mode) {
        this.mode = mode;
        this.cardView = view;
    }

    @Override
    public final Object invoke(Object o) {
        // Every case casts the argument to Boolean and unboxes it, so a null argument throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        switch (this.mode) {
            case 0:
                Boolean isVisible = (Boolean) o;
                View inflatedView = this.cardView;
                // Hides the view first and shows it only on true, so false needs no second branch;
                // on true the view briefly passes through GONE before becoming VISIBLE.
                inflatedView.setVisibility(8);
                boolean boolValue = isVisible.booleanValue();
                if (boolValue) {
                    inflatedView.setVisibility(0);
                }
                return Unit.INSTANCE;
            case 1:
                Boolean isVisible2 = (Boolean) o;
                View inflatedView2 = this.cardView;
                boolean boolValue2 = isVisible2.booleanValue();
                if (boolValue2) {
                    inflatedView2.setVisibility(0);
                    return Unit.INSTANCE;
                }
                inflatedView2.setVisibility(8);
                return Unit.INSTANCE;
            case 2:
                Boolean isVisible3 = (Boolean) o;
                View inflatedView3 = this.cardView;
                // Modes 2, 3 and 4 tolerate a null cardView and then change nothing, while modes
                // 0, 1 and the default would throw NullPointerException on it.
                if (inflatedView3 != null) {
                    inflatedView3.setVisibility(8);
                }
                boolean boolValue3 = isVisible3.booleanValue();
                if (boolValue3 && inflatedView3 != null) {
                    inflatedView3.setVisibility(0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                Boolean isVisible4 = (Boolean) o;
                View inflatedView4 = this.cardView;
                if (inflatedView4 != null) {
                    inflatedView4.setVisibility(8);
                }
                boolean boolValue4 = isVisible4.booleanValue();
                if (boolValue4 && inflatedView4 != null) {
                    inflatedView4.setVisibility(0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 4:
                Boolean isVisible5 = (Boolean) o;
                View inflatedView5 = this.cardView;
                if (inflatedView5 != null) {
                    inflatedView5.setVisibility(8);
                }
                boolean boolValue5 = isVisible5.booleanValue();
                if (boolValue5 && inflatedView5 != null) {
                    inflatedView5.setVisibility(0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                Boolean isVisible6 = (Boolean) o;
                View inflatedView6 = this.cardView;
                inflatedView6.setVisibility(8);
                boolean boolValue6 = isVisible6.booleanValue();
                if (boolValue6) {
                    inflatedView6.setVisibility(0);
                }
                return Unit.INSTANCE;
        }
    }
}
