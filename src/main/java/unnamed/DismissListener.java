package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

/**
 * A transfer kind picked in the home screen's transfer sheet: the sheet closes and the transfer
 * screen opens at that kind's page. The bank transfer page needs an approved (verified) account;
 * otherwise the verification dialog is shown instead.
 */
public final class DismissListener implements TransferItemListener {
    public final HomeFragment fragment;
    public final int caseIndex;

    public DismissListener(HomeFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onTransferItemClick(Transfer transfer) {
        HomeFragment fragment = this.fragment;
        if (fragment.bottomSheet != null) {
            fragment.bottomSheet.dismiss(false, false);
        }
        if (transfer.getNevigation() == 2131361899) {
            Account account = new Gson().fromJson(fragment.getHomeViewModel().userInfoString, Account.class);
            if (account == null || !"APPROVED".equals(account.getAccount_verified_status())) {
                if (fragment.verificationDialog != null) {
                    fragment.verificationDialog.show();
                }
                return;
            }
        }
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("page", transfer.getNevigation());
        intent.putExtra("token", fragment.getHomeViewModel().token);
        intent.putExtra("userInfoString", fragment.getHomeViewModel().userInfoString);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
