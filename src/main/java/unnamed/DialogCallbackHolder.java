/*
 * Runs when the user confirms a purchase in a PurchaseDialog. It reads the customer number from
 * the fragment, then launches the order in that fragment's lifecycle scope, so the request is
 * cancelled if the fragment is destroyed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Confirm callback kept in a purchase screen's PurchaseDialog (its adapter field): the confirmed
 * product and PIN are ordered for the screen's customer number, case 0 as an omni package
 * (submitOmniPurchase), case 1 as a prepaid-postpaid product (submitPostpaidPurchase).
 */
public final class DialogCallbackHolder {
    public final Object fragment;
    public final int caseIndex;

    public DialogCallbackHolder(Object fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    public final void onConfirm(String productCode, String pin) {
        // Any case other than 0 takes the postpaid path.
        if (this.caseIndex == 0) {
            PurchaseOmniFragment omni = (PurchaseOmniFragment) this.fragment;
            // The omni number comes from the fragment's phoneNumber field, turned into text.
            String number = String.valueOf(omni.phoneNumber);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(omni), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> UpdateCoroutineKt.submitOmniPurchase(omni, productCode, number, pin, continuation));
            return;
        }
        PurchasePrabayarPostpaidFragment postpaid = (PurchasePrabayarPostpaidFragment) this.fragment;
        // requireView throws if the fragment has no view at confirm time.
        View root = postpaid.requireView();
        // The postpaid number is read from the phone field as it stands when the user confirms.
        String number = String.valueOf(((TextView) root.findViewById(R.id.phoneTextField)).getText());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postpaid), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateCoroutineKt.submitPostpaidPurchase(postpaid, productCode, number, pin, continuation));
    }
}
