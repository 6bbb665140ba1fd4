/*
 * Handles taps on a nominal dialog's button in one of two modes, fixed by which constructor ran:
 * dialog first gives kind 0, button first gives kind 1. Kind 1 only detaches the listener and
 * dismisses the dialog. Kind 0 hands the selected nominal to the owning DepositFeatureFragment.
 * That path closes the nominal sheet, shows a non-cancelable loading sheet and launches
 * ApiCallCoroutine in the fragment's lifecycle scope, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

public final class NominalConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialButton button;
    public final NominalDialog sheet;

    public NominalConfirmClickListener(NominalDialog nominalDialog, MaterialButton materialButton) {
        this.kind = 0;
        this.sheet = nominalDialog;
        this.button = materialButton;
    }

    public NominalConfirmClickListener(MaterialButton materialButton, NominalDialog nominalDialog) {
        this.kind = 1;
        this.button = materialButton;
        this.sheet = nominalDialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        NominalDialog nominalDialog = this.sheet;
        view = this.button;
        switch (n) {
            default: {
                view.setOnClickListener(null);
                nominalDialog.dialog.dismiss();
                return;
            }
            case 0: 
        }
        // With no onSelect holder, kind 0 only dismisses the dialog and leaves the button's
        // listener attached.
        ClickHolder holder = (ClickHolder)nominalDialog.onSelect;
        if (holder != null) {
            DepositFeatureFragment fragment = (DepositFeatureFragment)holder.owner;
            DialogFragment nominalSheet = fragment.nominalSheet;
            if (nominalSheet != null) {
                nominalSheet.dismiss();
            }
            String nominal = ((CpNominalSelector)holder.argument).getNominal();
            if (nominal != null) {
                Fragment loadingState = fragment.loadingSheet;
                // A null nominal, no loading sheet, or a loading sheet that is already added skips
                // the request. While loading is shown, another tap can't start a second call.
                if (loadingState != null && !loadingState.isAdded()) {
                    BottomSheet dismissible = fragment.loadingSheet;
                    if (dismissible != null) {
                        dismissible.b0();
                    }
                    DialogFragment cancelableSheet = fragment.loadingSheet;
                    if (cancelableSheet != null) {
                        Dialog dialog = cancelableSheet.getDialog();
                        if (dialog != null) {
                            // setCancelable(false) stops back presses and outside taps from
                            // closing the loading sheet while the call runs.
                            dialog.setCancelable(false);
                        }
                    }
                    DialogFragment loadingSheet = fragment.loadingSheet;
                    if (loadingSheet != null) {
                        loadingSheet.show(fragment.N().getSupportFragmentManager(), "sheet_loading");
                    }
                    fa1.l(LifecycleOwnerKt.getLifecycleScope(fragment), null, new ApiCallCoroutine(fragment, nominal, null, 13), 3);
                }
            }
            // Cleared even when the request was skipped, so later taps on this button do nothing.
            view.setOnClickListener(null);
        }
        nominalDialog.dialog.dismiss();
    }
}
