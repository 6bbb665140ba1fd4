package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Closing button of a PurchaseDialog layout ("Nanti", "Batal", "Ok, Mengerti", the sheet's close
 * and pay buttons): a click dismisses the dialog; the postpaid bill sheet's pay button (mode 1)
 * pays the bill instead.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final View button;
    public final AlertDialogFragment dialog;
    public final int mode;

    public DialogButtonListener(View button, AlertDialogFragment dialog, int mode) {
        this.button = button;
        this.dialog = dialog;
        this.mode = mode;
    }

    public DialogButtonListener(AlertDialogFragment dialog, int mode) {
        this(null, dialog, mode);
    }

    @Override
    public final void onClick(View view) {
        // The postpaid bill sheet's pay button (its context holds PurchasePascabayarFragment): the
        // PIN typed in the sheet pays the bill; the sheet stays until the payment succeeds.
        if (this.mode == 1 && this.dialog instanceof PurchaseDialog && ((PurchaseDialog) this.dialog).context instanceof MultiTargetDelegate
                && ((MultiTargetDelegate) ((PurchaseDialog) this.dialog).context).target instanceof PurchasePascabayarFragment) {
            PurchasePascabayarFragment fragment = (PurchasePascabayarFragment) ((MultiTargetDelegate) ((PurchaseDialog) this.dialog).context).target;
            TextView pinField = (TextView) this.dialog.dialog.findViewById(R.id.et_note);
            String pin = pinField == null ? "" : String.valueOf(pinField.getText());
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ApiCallCoroutineKt.payPascabayar(fragment, pin, continuation));
            return;
        }
        this.dialog.dismiss(true, true);
    }
}
