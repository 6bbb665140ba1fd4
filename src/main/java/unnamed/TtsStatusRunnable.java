/*
 * Refreshes the text-to-speech status panel of an account fragment. Type 0 asks the fragment's
 * engine whether an Indonesian voice is available, and any other type reports the engine as
 * inactive or missing. Each outcome appends a status line to the given prefix, sets the text
 * color, and shows or hides the action button. A shown button gets a settings listener whose mode
 * (1 or 2) depends on the outcome.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.view.account.AccountTtsFragment;

import java.util.Locale;

public final class TtsStatusRunnable implements Runnable {
    public final TextView statusView;
    public final String statusPrefix;
    public final MaterialButton actionButton;
    public final int type;
    public final AccountTtsFragment fragment;

    public TtsStatusRunnable(int type, AccountTtsFragment fragment, TextView statusView, String statusPrefix, MaterialButton actionButton) {
        this.type = type;
        this.fragment = fragment;
        this.statusView = statusView;
        this.statusPrefix = statusPrefix;
        this.actionButton = actionButton;
    }

    @Override
    public final void run() {
        int type = this.type;
        AccountTtsFragment fragment = this.fragment;
        TextView statusView = this.statusView;
        String statusPrefix = this.statusPrefix;
        View actionButton = this.actionButton;

        Number langAvailable;
        // A non-zero type skips the language check entirely; the button is made visible (0 is
        // View.VISIBLE) and opens settings with mode 2.
        if (type != 0) {
            statusView.setText(statusPrefix.concat("\nStatus: Mesin TTS sistem tidak aktif atau belum terpasang."));
            statusView.setTextColor(fragment.getResources().getColor(2131099700, null));
            actionButton.setVisibility(0);
            actionButton.setOnClickListener(new TtsSettingsClickListener(fragment, 2));
        } else {
            Locale locale = new Locale("id", "ID");
            TextToSpeech tts = fragment.tts;
            // With no engine on the fragment, availability stays null, so the code falls through
            // to the missing-voice branch.
            if (tts != null) {
                langAvailable = tts.isLanguageAvailable(locale);
            } else {
                langAvailable = null;
            }

            // 0, 1 and 2 mean the Indonesian voice is available
            if (langAvailable != null && langAvailable.intValue() == 0 || langAvailable != null && langAvailable.intValue() == 1 || langAvailable != null && langAvailable.intValue() == 2) {
                statusView.setText(statusPrefix.concat("\nStatus: Kompatibel & Bahasa Indonesia siap digunakan."));
                statusView.setTextColor(fragment.getResources().getColor(2131100579, null));
                actionButton.setVisibility(8);
            } else {
                statusView.setText(statusPrefix.concat("\nStatus: Mesin TTS aktif, namun paket suara Bahasa Indonesia belum terunduh."));
                statusView.setTextColor(fragment.getResources().getColor(2131099720, null));
                actionButton.setVisibility(0);
                actionButton.setOnClickListener(new TtsSettingsClickListener(fragment, 1));
            }
        }

    }
}
