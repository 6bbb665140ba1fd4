/*
 * On each toggle of the voice switch, the new state is stored and shown in the fragment's
 * indicator and label.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import id.lanmerio.whitelabel.view.account.AccountTtsFragment;

/**
 * The voice switch of AccountTtsFragment: stores the choice as pref_tts_deposit_enabled and shows
 * it on the status label and indicator.
 */
public final class TtsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences preferences;
    public final AccountTtsFragment fragment;
    public final TextView statusText;
    public final ImageView indicator;

    public TtsSwitchListener(SharedPreferences preferences, AccountTtsFragment fragment, TextView statusText, ImageView indicator) {
        this.preferences = preferences;
        this.fragment = fragment;
        this.statusText = statusText;
        this.indicator = indicator;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the toggle does not block the UI thread.
        this.preferences.edit().putBoolean("pref_tts_deposit_enabled", isChecked).apply();
        // The fragment redraws from isChecked directly rather than rereading the preference, so
        // the view matches the switch even before the disk write finishes.
        this.fragment.updateSoundStatus(this.indicator, this.statusText, isChecked);
    }
}
