package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A text-to-speech engine (Indonesian) and what waits for it to start: a queued text (a push
 * message's deposit alert) is spoken; a queued callback (the voice test of the settings page) has
 * the test sentence spoken and gets whether it was, false when the engine failed to start.
 */
public final class TtsManager {
    public TextToSpeech engine;
    public boolean ready;
    private boolean initialized;
    private final ArrayList<Object> pending = new ArrayList<>();
    /** The voice test's sentence, as a deposit alert sounds. */
    public static final String TEST_TEXT = "Tes notifikasi. Deposit sebesar seratus ribu rupiah berhasil.";

    public TtsManager(Context context) {
        this.engine = new TextToSpeech(context, status -> {
            synchronized (this) {
                this.initialized = true;
                this.ready = status == TextToSpeech.SUCCESS && this.engine != null;
                if (this.ready) {
                    this.engine.setLanguage(new Locale("id", "ID"));
                }
            }
            this.runPending();
        });
    }

    /** Speaks a text, or the test sentence for a callback (a one-argument function), once the engine is up. */
    public final void enqueue(Object callback) {
        synchronized (this) {
            this.pending.add(callback);
            if (!this.initialized) {
                return;
            }
        }
        this.runPending();
    }

    /** Speaks text after what is being spoken (the service's voice alert). */
    public final void speak(String text) {
        this.engine.speak(text, TextToSpeech.QUEUE_ADD, null, "alert_" + System.currentTimeMillis());
    }

    @SuppressWarnings("unchecked")
    private void runPending() {
        ArrayList<Object> callbacks;
        boolean isReady;
        synchronized (this) {
            callbacks = new ArrayList<>(this.pending);
            this.pending.clear();
            isReady = this.ready;
        }
        for (Object callback : callbacks) {
            if (callback instanceof String) {
                this.speak((String) callback, isReady);
            } else {
                ((Function1<Object, ?>) callback).invoke(this.speak(TEST_TEXT, isReady));
            }
        }
    }

    private boolean speak(String text, boolean isReady) {
        TextToSpeech engine = this.engine;
        return isReady && engine != null
                && engine.speak(text, TextToSpeech.QUEUE_ADD, null, "tts-" + System.nanoTime()) == TextToSpeech.SUCCESS;
    }
}
