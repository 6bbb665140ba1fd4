/*
 * Runs later on an executor and passes a stored value to a stored target, chosen by case number.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

/** Runs one deferred answer: 7 hands a capture failure to the responder's callback. */
public final class EvaluateScriptTask implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object value;

    public EvaluateScriptTask(int caseIndex, Object target, Object value) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Case 7 casts target to ImageResponder and value to ImageCaptureException, so other types
        // there throw ClassCastException.
        if (this.caseIndex == 7) {
            ((ImageResponder) this.target).callback.onError((ImageCaptureException) this.value);
            return;
        }
        // Any other case number fails when run, with the number in the message.
        throw new IllegalStateException("case " + this.caseIndex);
    }
}
