package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A text-to-speech engine (Indonesian) and the callbacks waiting for it: each queued callback gets
 * true once the engine is ready, or false when it failed to start.
 */
public final class TtsManager {
    public TextToSpeech engine;
    public boolean ready;
    private boolean initialized;
    private final ArrayList<Object> pending = new ArrayList<>();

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

    /** Hands callback (a one-argument function) whether the engine is ready, once it is known. */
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
            ((Function1<Object, ?>) callback).invoke(isReady);
        }
    }
}
