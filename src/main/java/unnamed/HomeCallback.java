package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's callbacks. Case 0, a tapped banner: its information id becomes the selected
 * banner of the shared view model (a banner without one clears the selection), as on the web home.
 * Case 1, the premium verification dialog: the dialog closes, and on confirm the account screen
 * opens at the verification request. Case 2, the plain verification dialog: it only closes.
 */
public final class HomeCallback implements Function1, BannerClickHandler, TextSource {
    public final HomeFragment fragment;
    public final int caseIndex;

    public HomeCallback(HomeFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onBannerClick(DataBanner banner) {
        String informationId = banner.getInformation_id();
        this.fragment.getMainViewModel().selectedBannerId.setValue(informationId != null ? Integer.valueOf(Integer.parseInt(informationId)) : null);
    }

    @Override
    public final Object invoke(Object confirmed) {
        AlertDialog dialog = this.fragment.verificationDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.caseIndex == 1 && Boolean.TRUE.equals(confirmed)) {
            Intent intent = new Intent(this.fragment.getContext(), AccountActivity.class);
            intent.putExtra("page", 2131361902);
            intent.putExtra("token", this.fragment.getHomeViewModel().token);
            intent.putExtra("userInfoString", this.fragment.getHomeViewModel().userInfoString);
            this.fragment.getMainViewModel().launch(intent);
        }
        return Unit.INSTANCE;
    }
}
