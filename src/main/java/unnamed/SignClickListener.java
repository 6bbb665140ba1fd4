package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;

/**
 * The PIN screen's clicks. 0 the toolbar back button of the repeat step: back to the first entry.
 * 1 "forgot PIN": the client is marked as resetting and the verification screen opens for its
 * phone number, the same one-time-code flow as sign-up, ending in a new PIN.
 */
public final class SignClickListener implements View.OnClickListener {
    public final SignPinFragment fragment;
    public final int caseIndex;

    public SignClickListener(SignPinFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        SignPinFragment fragment = this.fragment;
        if (this.caseIndex == 0) {
            NavHostFragment.findNavController(fragment).popBackStack();
            return;
        }
        ApplicationClient client = (ApplicationClient) fragment.getAccountRepository().getClient().getValue();
        Bundle arguments = new Bundle();
        if (client != null) {
            client.setResetState(Boolean.TRUE);
            UserClient userInfo = client.getUserInfo();
            arguments.putString("phone", userInfo != null ? userInfo.getPhoneNumber() : null);
        }
        fragment.getAccountRepository().setClient(client);
        fragment.getViewModel().step = "reset";
        NavHostFragment.findNavController(fragment).navigate(R.id.toForgetPin, arguments);
    }
}
