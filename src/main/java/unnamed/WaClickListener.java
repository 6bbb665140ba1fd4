package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;

/**
 * The "open WhatsApp" button of AccountVerifyMethodFragment: opens a chat to the reply's
 * weaku_cta_number with the weaku_cta_text message ready to send.
 */
public final class WaClickListener implements View.OnClickListener {
    public final AccountVerifyMethodFragment target;
    public final int caseIndex;

    public WaClickListener(AccountVerifyMethodFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        String number = this.target.weakuCtaNumber == null ? "" : this.target.weakuCtaNumber.replaceAll("[^0-9]", "");
        String text = this.target.weakuCtaText == null ? "" : this.target.weakuCtaText;
        Uri uri = Uri.parse("https://wa.me/" + number + "?text=" + Uri.encode(text));
        this.target.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
