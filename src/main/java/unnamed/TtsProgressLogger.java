/*
 * Handles text-to-speech utterance callbacks by ignoring start and completion and logging errors
 * with the utterance id.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

public final class TtsProgressLogger extends UtteranceProgressListener {

    @Override
    public final void onStart(String str) {
    }

    @Override
    public final void onDone(String str) {
    }

    @Override
    public final void onError(String str) {
        Log.e("AndroidTtsEngine", "TTS error for utterance: " + str);
    }
}
