/*
 * Receives the TextToSpeech initialisation status and passes it, with the fragment, text view,
 * text and button this listener was built with, to a TtsStatusRunnable posted to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.view.account.AccountTtsFragment;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AccountTtsFragment fragment;
    public final TextView textView;
    public final String text;
    public final MaterialButton button;

    public TtsInitListener(AccountTtsFragment fragment, TextView textView, String text, MaterialButton button) {
        this.fragment = fragment;
        this.textView = textView;
        this.text = text;
        this.button = button;
    }

    @Override
    public final void onInit(int i) {
        AccountTtsFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // View work is posted through the activity's runOnUiThread; when the fragment has no
        // activity, the status is dropped.
        if (activity != null) {
            activity.runOnUiThread(new TtsStatusRunnable(i, fragment, this.textView, this.text, this.button));
        }
    }
}
