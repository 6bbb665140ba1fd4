/*
 * Handles clicks for AccountTtsFragment. Mode 0 closes the hosting activity, and any other mode
 * opens the system text-to-speech settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import id.lanmerio.whitelabel.view.account.AccountTtsFragment;

public final class TtsSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final AccountTtsFragment fragment;

    public TtsSettingsClickListener(AccountTtsFragment accountTtsFragment, int i) {
        this.mode = i;
        this.fragment = accountTtsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // requireActivity throws if the fragment is not attached to an activity.
                fragment.requireActivity().finish();
                return;
            case 1:
                try {
                    Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
                    intent.addFlags(268435456);
                    fragment.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(fragment.requireContext(), "Pengaturan TTS sistem tidak ditemukan", 0).show();
                }
                return;
            // Modes other than 0 and 1 run the same code as mode 1.
            default:
                try {
                    Intent settingsIntent = new Intent("com.android.settings.TTS_SETTINGS");
                    settingsIntent.addFlags(268435456);
                    fragment.startActivity(settingsIntent);
                } catch (Exception unused) {
                    Toast.makeText(fragment.requireContext(), "Pengaturan TTS sistem tidak ditemukan", 0).show();
                }
                return;
        }
    }
}
