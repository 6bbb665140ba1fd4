/*
 * Completes a FutureOwner when run. Kind 0 fails it with an exception saying the renderer wasn't
 * ready, and every other kind sets a null result.
 */
package unnamed;

public final class SnapshotRunnable implements Runnable {
    public final int kind;
    public final FutureOwner callback;

    public SnapshotRunnable(FutureOwner futureOwner, int n) {
        this.kind = n;
        this.callback = futureOwner;
    }

    @Override
    public final void run() {
        int n = this.kind;
        FutureOwner futureOwner = this.callback;
        switch (n) {
            default: {
                futureOwner.set(null);
                return;
            }
            case 0: 
        }
        futureOwner.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
    }
}
