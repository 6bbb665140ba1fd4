package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.ArrayList;

/**
 * Results of the purchase screens. As an activity-result callback ((PurchaseActivity, 0 or 1),
 * (PurchasePrabayarFragment, 0)) an OK result's intent becomes the purchase's result intent, which
 * the activity finishes with; a favourite contact's "value" goes into the prepaid number field. As a fragment-result listener of PurchasePrabayarFragment, kind 1
 * takes the "voucher" list ("data_voucher") and kind 2 a "barcode" scan ("nilai_awal" into the
 * first number, "nilai_akhir" into the second).
 */
public final class PurchaseResultCallback implements ActivityResultCallback<ActivityResult>, FragmentResultListener {
    public final Object target;
    public final int kind;

    public PurchaseResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != -1 || result.getData() == null) {
            return;
        }
        // A favourite picked or saved in ContactActivity comes back as "value", the number.
        String value = result.getData().getStringExtra("value");
        if (value != null && this.target instanceof PurchasePrabayarFragment
                && ((PurchasePrabayarFragment) this.target).destinationNumber != null) {
            ((PurchasePrabayarFragment) this.target).destinationNumber.setText(value);
            return;
        }
        OperatorRepository viewModel = this.target instanceof PurchaseActivity
                ? ((PurchaseActivity) this.target).getViewModel()
                : ((PurchasePrabayarFragment) this.target).getViewModel();
        viewModel.resultIntent = result.getData();
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.target;
        if (this.kind == 1) {
            ArrayList vouchers = bundle.getParcelableArrayList("data_voucher");
            fragment.voucherList = vouchers;
            fragment.updateVoucherView(vouchers);
        } else if (bundle.getString("nilai_awal") != null && fragment.destinationNumber != null) {
            fragment.destinationNumber.setText(bundle.getString("nilai_awal"));
        } else if (bundle.getString("nilai_akhir") != null && fragment.destinationNumberSecond != null) {
            fragment.destinationNumberSecond.setText(bundle.getString("nilai_akhir"));
        }
    }
}
