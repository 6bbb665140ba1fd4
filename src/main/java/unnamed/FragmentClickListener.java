package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;

/**
 * Clicks of the PIN settings and transfer detail screens: 0 "Lupa PIN" starts the forgotten-PIN
 * flow for the signed-in phone (as the sign-in PIN screen does), 1 goes back.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int caseIndex;

    public FragmentClickListener(Fragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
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
