package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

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
        fv0 fragment = this.fragment;
        // Mode 0 calls finish() on N(). Mode 1 and every other mode open the system TTS settings
        // the same way.
        switch (this.mode) {
            case 0:
                fragment.N().finish();
                return;
            case 1:
                try {
                    Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    fragment.T(intent);
                } catch (Exception unused) {
                    Toast.makeText(fragment.O(), "Pengaturan TTS sistem tidak ditemukan", 0).show();
                }
                return;
            default:
                try {
                    Intent settingsIntent = new Intent("com.android.settings.TTS_SETTINGS");
                    settingsIntent.addFlags(268435456);
                    fragment.T(settingsIntent);
                } catch (Exception unused) {
                    Toast.makeText(fragment.O(), "Pengaturan TTS sistem tidak ditemukan", 0).show();
                }
                return;
        }
    }
}
