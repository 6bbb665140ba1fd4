package unnamed;

import android.content.Intent;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of PurchasePrabayarFragment. Kinds 0 and 2 answer the "account not verified" dialog
 * (0: the one-button dialog, 2: the premium members' dialog whose second button is "Upgrade
 * Premium"): the dialog closes, and "Verifikasi Sekarang" opens the verification request page of
 * AccountActivity, "Upgrade Premium" the upgrade page. Kind 1 observes the purchase events and
 * closes the loading dialog when one arrives.
 */
public final class PrabayarDialogAction implements Function1 {
    public final PurchasePrabayarFragment fragment;
    public final int kind;

    public PrabayarDialogAction(PurchasePrabayarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        PurchasePrabayarFragment fragment = this.fragment;
        if (this.kind == 1) {
            if (value != null && fragment.dialogManager != null) {
                fragment.dialogManager.dismissLoading();
            }
            return Unit.INSTANCE;
        }
        if (fragment.pickerDialog != null) {
            fragment.pickerDialog.dismiss();
        }
        if (Boolean.TRUE.equals(value) || this.kind == 2) {
            Intent intent = new Intent(fragment.requireContext(), AccountActivity.class);
            intent.putExtra("page", Boolean.TRUE.equals(value) ? 2131361902 : 2131361881);
            intent.putExtra("userInfoString", new Gson().toJson(fragment.userInfo));
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
