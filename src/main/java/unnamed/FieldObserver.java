package unnamed;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

/**
 * (RegistrationViewModel, 0..4): a sign-up field (email, name, phone, terms, privacy) changed, so
 * the form's validity is worked out again. (fragment, button, number field) hears the nominal
 * picked in CpNominalSelector (null when none), (number field, fragment, button) the view model's
 * selected nominal: either way the check button is enabled only with a nominal and a number of
 * two or more characters.
 */
public final class FieldObserver implements Binder2 {
    public final Object target;
    public final int caseIndex;
    public final MaterialButton button;
    public final EditText numberField;

    public FieldObserver(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
        this.button = null;
        this.numberField = null;
    }

    public FieldObserver(Object fragment, MaterialButton button, EditText numberField) {
        this.target = fragment;
        this.caseIndex = -1;
        this.button = button;
        this.numberField = numberField;
    }

    public FieldObserver(EditText numberField, Object fragment, MaterialButton button) {
        this(fragment, button, numberField);
    }

    @Override
    public Object invoke(Object value) {
        if (this.button == null) {
            ((RegistrationViewModel) this.target).updateFormValidity();
        } else {
            if (this.target instanceof PurchasePrabayarPostpaidFragment) {
                // The nominal is the code the number field's watcher and the check wait for, with a product.
                ((PurchasePrabayarPostpaidFragment) this.target).productCode = (String) value;
                value = ((PurchasePrabayarPostpaidFragment) this.target).getViewModel().selectedProduct.getValue() != null ? value : null;
            }
            CharSequence number = this.numberField != null ? this.numberField.getText() : null;
            this.button.setEnabled(value != null && number != null && number.length() > 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
