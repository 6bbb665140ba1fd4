/*
 * Shows voice-notification settings. onViewCreated reads the pref_tts_deposit_enabled flag from
 * the "application" preferences, with a default of true, and uses it to set the switch and the
 * status label and image. It also starts a TextToSpeech engine whose init listener gets a
 * device-info line and the refresh button. A TtsSwitchListener gets the preferences and status
 * views, so a toggle can store and redraw the state. A TtsManager on the application context is
 * created for the fragment, and the test button gets a listener holding the switch and this
 * fragment. onDestroyView stops and shuts down both engines and clears their references.
 */
package id.lanmerio.whitelabel.view.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.Objects;

import unnamed.MultiActionClickListener;
import unnamed.FragmentRef;
import unnamed.TtsInitListener;
import unnamed.TtsManager;
import unnamed.TtsSettingsClickListener;
import unnamed.TtsSwitchListener;

public final class AccountTtsFragment extends FragmentRef {

    /**
     * Created in onViewCreated from the application context. Released in onDestroyView, where its
     * engine is stopped, shut down and set to null, and ready is cleared.
     */
    public TtsManager ttsManager;
    /**
     * A second engine, separate from the manager's. Only its init listener and onDestroyView use
     * it here.
     */
    public TextToSpeech tts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        return inflater.inflate(2131558506, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        CpToolbar cpToolbar = view.findViewById(R.id.toolbar);
        if (cpToolbar != null) {
            cpToolbar.setActivity(requireActivity());
            ImageButton button = cpToolbar.findViewById(R.id.toolbar_navigation);
            if (button != null) {
                button.setOnClickListener(new TtsSettingsClickListener(this, 0));
            }
        }

        // Mode 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app alone.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("application", 0);

        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.switch_voice_notification);
        TextView textView = (TextView) view.findViewById(R.id.txv_voice_status);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_voice_indicator);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btn_test_deposit);
        TextView textView2 = (TextView) view.findViewById(R.id.txv_device_info);
        MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.btn_refresh_tts);

        // With no stored value the flag reads true, so a first visit shows the switch and status
        // as enabled.
        boolean ttsEnabled = sharedPreferences.getBoolean("pref_tts_deposit_enabled", true);
        switchCompat.setChecked(ttsEnabled);

        updateSoundStatus(imageView, textView, ttsEnabled);

        // For release string R and API level N, the finished line reads "Perangkat: Android R (API
        // N)".
        StringBuilder sb = new StringBuilder("Perangkat: Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(" (API ");
        // These dereferences make a missing device-info label or refresh button fail here with a
        // NullPointerException, before either is passed to the init listener.
        textView2.getClass();
        materialButton2.getClass();
        sb.append(Build.VERSION.SDK_INT);
        sb.append(')');

        // Built on the application context and shut down in onDestroyView; the init listener gets
        // the device-info text and the views it needs.
        tts = new TextToSpeech(
                requireContext().getApplicationContext(),
                new TtsInitListener(this, textView2, sb.toString(), materialButton2)
        );

        switchCompat.setOnCheckedChangeListener(
                new TtsSwitchListener(sharedPreferences, this, textView, imageView));

        Context requireContext = requireContext();
        ttsManager = new TtsManager(
                Objects.requireNonNull(requireContext.getApplicationContext()));

        materialButton.setOnClickListener(
                new MultiActionClickListener(
                        switchCompat,
                        this,
                        materialButton,
                        2
                )
        );
    }


    /**
     * Sets the label text, text color and indicator image from the flag alone, so calling it again
     * with the same value gives the same result.
     */
    public final void updateSoundStatus(ImageView imageView, TextView statusTextView, boolean enabled) {
        if (enabled) {
            statusTextView.setText("Suara notifikasi aktif");

            statusTextView.setTextColor(getResources().getColor(2131100579, null));

            imageView.setImageResource(2131231063);
        } else {
            statusTextView.setText("Suara notifikasi nonaktif");

            statusTextView.setTextColor(getResources().getColor(2131099700, null));

            imageView.setImageResource(2131231064);
        }
    }

    @Override
    public final void onDestroyView() {
        TtsManager ttsManager2 = this.ttsManager;
        if (ttsManager2 != null) {
            TextToSpeech textToSpeech = ttsManager2.engine;
            if (textToSpeech != null) {
                // stop halts any speech in progress before shutdown releases the engine. Clearing
                // engine and ready leaves the manager without an engine.
                textToSpeech.stop();
            }
            TextToSpeech textToSpeech2 = ttsManager2.engine;
            if (textToSpeech2 != null) {
                textToSpeech2.shutdown();
            }
            ttsManager2.engine = null;
            ttsManager2.ready = false;
        }
        this.ttsManager = null;
        TextToSpeech textToSpeech4 = this.tts;
        if (textToSpeech4 != null) {
            textToSpeech4.shutdown();
        }
        this.tts = null;
        // Both engines are released before super.onDestroyView runs.
        super.onDestroyView();
    }
}
