/*
 * Routes taps on the purchase screen's controls by kind, each acting on the same
 * PurchasePascabayarFragment. Kind 0 opens the system contact picker through the view model's
 * launcher. Kinds 1 and 2 open ContactActivity with FROM set to Purchase and different page
 * extras, through the fragment's result launcher. Any other kind confirms the entered customer
 * number. A number that matches the last inquiry opens the purchase sheet; otherwise a loading
 * sheet is shown and PurchaseCoroutine starts with the session authorization and the current
 * Pascabayar data.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

public final class PurchasePascabayarClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchasePascabayarFragment fragment;

    public PurchasePascabayarClickListener(PurchasePascabayarFragment purchasePascabayarFragment, int n) {
        this.kind = n;
        this.fragment = purchasePascabayarFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        PurchasePascabayarFragment purchasePascabayarFragment = this.fragment;
        Intent intent;
        switch (n) {
            default: {
                Pascabayarinquiry inquiry = purchasePascabayarFragment.getViewModel().inquiry;
                // With no inquiry yet, the number compared against the field text is null.
                String string = inquiry != null ? inquiry.getNo_pelanggan() : null;
                // Same number as the last inquiry: go straight to payment
                if (fa1.a(string, String.valueOf(purchasePascabayarFragment.inputField.getText()))) {
                    PurchaseDialog bottomSheet = purchasePascabayarFragment.bottomSheet;
                    // Without a bottomSheet, a matching number makes the tap do nothing.
                    if (bottomSheet != null) {
                        bottomSheet.show(purchasePascabayarFragment.N().getSupportFragmentManager(), "sheet_deposit");
                        return;
                    }
                    return;
                }
                Fragment loadingState = purchasePascabayarFragment.prefs;
                // A missing loading sheet, or one already showing, ends the tap with no request,
                // so repeated taps don't start a second call.
                if (loadingState == null) return;
                if (loadingState.isAdded()) return;
                BottomSheet dismissible = purchasePascabayarFragment.prefs;
                if (dismissible != null) {
                    dismissible.b0();
                }
                DialogFragment loadingSheet = purchasePascabayarFragment.prefs;
                if (loadingSheet != null) {
                    loadingSheet.show(purchasePascabayarFragment.N().getSupportFragmentManager(), "sheet_loading");
                }
                String authorization = purchasePascabayarFragment.getSession().authorization();
                // The Pascabayar passed on is whatever pascabayarData.d() holds at tap time.
                Pascabayar pascabayar = (Pascabayar) purchasePascabayarFragment.getViewModel().pascabayarData.d();
                fa1.l(LifecycleOwnerKt.getLifecycleScope(purchasePascabayarFragment), null, new PurchaseCoroutine(purchasePascabayarFragment, authorization, pascabayar, null, 9), 3);
                return;
            }
            case 2: {
                intent = new Intent(purchasePascabayarFragment.O(), ContactActivity.class);
                intent.putExtra("page", 2131361884);
                intent.putExtra("FROM", "Purchase");
                purchasePascabayarFragment.resultLauncher.launch(intent);
                return;
            }
            case 1: {
                intent = new Intent(purchasePascabayarFragment.O(), ContactActivity.class);
                // Cases 1 and 2 differ only in this page extra.
                intent.putExtra("page", 2131361885);
                intent.putExtra("FROM", "Purchase");
                purchasePascabayarFragment.resultLauncher.launch(intent);
                return;
            }
            case 0: {
                intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                androidx.activity.result.ActivityResultLauncher launcher = purchasePascabayarFragment.getViewModel().pickContactLauncher;
                // If the view model has no launcher set, the tap is ignored.
                if (launcher == null) return;
                launcher.launch(intent);
                return;
            }
        }
    }
}
