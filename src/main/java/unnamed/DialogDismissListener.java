/*
 * Click handler that closes a purchase dialog: on click it detaches itself from its button and
 * then dismisses the owner's dialog. The kind field selects a switch case, but every case runs
 * these same two steps, so all kind values behave the same.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final MaterialButton button;
    public final PurchaseDialog owner;

    public DialogDismissListener(MaterialButton materialButton, PurchaseDialog purchaseDialog, int kind) {
        this.kind = kind;
        this.button = materialButton;
        this.owner = purchaseDialog;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        PurchaseDialog purchaseDialog = this.owner;
        MaterialButton materialButton = this.button;
        switch (kind) {
            case 0:
                // Clearing the listener before dismissing means a further tap on the button is not
                // handled again.
                materialButton.setOnClickListener((View.OnClickListener) null);
                purchaseDialog.dialog.dismiss();
                return;
            case 1:
                materialButton.setOnClickListener((View.OnClickListener) null);
                purchaseDialog.dialog.dismiss();
                return;
            default:
                materialButton.setOnClickListener((View.OnClickListener) null);
                purchaseDialog.dialog.dismiss();
                return;
        }
    }
}
