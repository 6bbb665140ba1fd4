package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

/**
 * A click that runs one action of its fragment. On TransferDetailFragment, action 1 (the toolbar
 * button of a transfer that is not yet final) reloads the transfer's status under the loading
 * sheet. On the PIN settings screen, 0 "Lupa PIN" starts the forgotten-PIN flow for the
 * signed-in phone (as the sign-in PIN screen does), 1 goes back.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int action;

    public FragmentClickListener(Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment instanceof TransferDetailFragment) {
            if (this.action == 1) {
                ((TransferDetailFragment) this.fragment).showLoadingSheet();
            }
            return;
        }
        if (this.action != 0) {
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        AccountPinFragment pinFragment = (AccountPinFragment) this.fragment;
        ApplicationClient client = (ApplicationClient) pinFragment.getAccountRepository().getClient().getValue();
        Bundle arguments = new Bundle();
        if (client != null) {
            client.setResetState(Boolean.TRUE);
            UserClient userInfo = client.getUserInfo();
            arguments.putString("phone", userInfo != null ? userInfo.getPhoneNumber() : null);
        }
        pinFragment.getAccountRepository().setClient(client);
        NavHostFragment.findNavController(pinFragment).navigate(R.id.toForgetPin, arguments);
    }
}
