package unnamed;

import android.content.Intent;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import kotlin.Unit;

/**
 * Answer to PurchasePrabayarPostpaidFragment's "account not verified" dialog. The dialog closes
 * either way; when confirmed, case 0 (premium members' two-action dialog) opens the premium
 * upgrade page and case 1 the verification request page of AccountActivity.
 */
public final class PermissionCallback implements Binder2 {
    public final PurchasePrabayarPostpaidFragment fragment;
    public final int caseIndex;

    public PermissionCallback(PurchasePrabayarPostpaidFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        PurchasePrabayarPostpaidFragment fragment = this.fragment;
        if (fragment.alertDialog != null) {
            fragment.alertDialog.dismiss();
        }
        if (Boolean.TRUE.equals(value)) {
            Intent intent = new Intent(fragment.requireContext(), AccountActivity.class);
            intent.putExtra("page", this.caseIndex == 0 ? 2131361881 : 2131361902);
            intent.putExtra("userInfoString", new Gson().toJson(fragment.account));
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
