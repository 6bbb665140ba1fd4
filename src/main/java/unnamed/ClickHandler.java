package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

/**
 * The verification screen's clicks. 0 the countdown label, once the countdown has ended: the code
 * is requested again with what the form holds. 1 "already sent" on the WhatsApp step: the code
 * entry is shown. 2 "open WhatsApp": WhatsApp opens a chat with the number the server named
 * (weaku_cta_number) holding the message it prepared (weaku_cta_text, "Kirim OTP" when absent).
 */
public final class ClickHandler implements View.OnClickListener {
    public final SignUpVerifyMethodFragment fragment;
    public final int caseIndex;

    public ClickHandler(SignUpVerifyMethodFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        SignUpVerifyMethodFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                if (view.isEnabled() && fragment.submitRequestOtp != null) {
                    fragment.submitRequestOtp.performClick();
                }
                return;
            case 1:
                fragment.getViewModel().statusSource.setValue("verifyOtp");
                return;
            default:
                ChallengeViewModel2 viewModel = fragment.getViewModel();
                String number = viewModel.getPendingEmail() != null ? viewModel.getPendingEmail().replaceAll("[^0-9]", "") : "";
                String text = viewModel.getPendingPhone() != null ? viewModel.getPendingPhone() : "Kirim OTP";
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number + "?text=" + Uri.encode(text))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), "WhatsApp tidak ditemukan", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
