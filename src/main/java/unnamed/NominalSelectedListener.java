package unnamed;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

/**
 * Product picked in PurchasePascabayarFragment's selector (case 14): it becomes the selected
 * product, and the check button turns on once the customer number has two characters or more.
 */
public final class NominalSelectedListener implements PascabayarCallback {
    public final int caseIndex;
    public final PurchasePascabayarFragment fragment;
    public final MaterialButton checkButton;

    public NominalSelectedListener(int caseIndex, PurchasePascabayarFragment fragment, MaterialButton checkButton) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.checkButton = checkButton;
    }

    @Override
    public final void onPascabayarResult(Pascabayar pascabayar) {
        PurchasePascabayarFragment fragment = this.fragment;
        fragment.getViewModel().selectedProduct.setValue(pascabayar);
        fragment.getViewModel().pascabayarData.setValue(pascabayar);
        CharSequence number = fragment.inputField != null ? fragment.inputField.getText() : null;
        this.checkButton.setEnabled(number != null && number.length() > 1);
    }
}
