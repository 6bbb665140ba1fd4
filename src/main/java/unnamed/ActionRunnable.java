/*
 * Defers a call on an AnimatedDrawable until the runnable runs: type 0 calls play, and any other
 * type calls resume.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final AnimatedDrawable target;

    public ActionRunnable(AnimatedDrawable target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.play();
                return;
            default:
                this.target.resume();
                return;
        }
    }
}
