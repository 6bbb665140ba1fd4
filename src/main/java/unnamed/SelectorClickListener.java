/*
 * Opens the selector's deposit bottom sheet on click. Both type values run the same steps: the
 * selector must have a fragment manager and a popup, and nothing happens if the popup is already
 * showing. Otherwise the listener attaches the selector's context and purchase view model to the
 * popup, then shows it under the tag "sheet_deposit".
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;

public final class SelectorClickListener implements View.OnClickListener {
    public final int type;
    public final CpPrabayarSelector selector;

    public SelectorClickListener(CpPrabayarSelector cpPrabayarSelector, int i) {
        this.type = i;
        this.selector = cpPrabayarSelector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FragmentManager depositSheetArgs = this.selector.fragmentManager;
                // Without a fragment manager the sheet cannot be shown, so the click does nothing.
                if (depositSheetArgs != null) {
                    OperatorListener bottomSheetState = this.selector.popup;
                    // The isShowing check stops a second tap from showing the same sheet again
                    // while it is open.
                    if (bottomSheetState != null && !bottomSheetState.isShowing()) {
                        OperatorListener operatorListener = this.selector.popup;
                        if (operatorListener != null) {
                            Context context = this.selector.getContext();
                            // Attach runs before show, so the popup already holds the context and
                            // view model when it is displayed.
                            operatorListener.attach(context, this.selector.purchaseViewModel);
                        }
                        DialogFragment bottomSheet2 = this.selector.popup;
                        if (bottomSheet2 != null) {
                            bottomSheet2.show(depositSheetArgs, "sheet_deposit");
                        }
                    }
                }
                return;
            // Any type other than 0 repeats exactly the same steps.
            default:
                FragmentManager depositSheetArgs2 = this.selector.fragmentManager;
                if (depositSheetArgs2 != null) {
                    OperatorListener bottomSheetState2 = this.selector.popup;
                    if (bottomSheetState2 != null && !bottomSheetState2.isShowing()) {
                        OperatorListener operatorListener2 = this.selector.popup;
                        if (operatorListener2 != null) {
                            Context context2 = this.selector.getContext();
                            operatorListener2.attach(context2, this.selector.purchaseViewModel);
                        }
                        DialogFragment bottomSheet22 = this.selector.popup;
                        if (bottomSheet22 != null) {
                            bottomSheet22.show(depositSheetArgs2, "sheet_deposit");
                        }
                    }
                }
                return;
        }
    }
}
