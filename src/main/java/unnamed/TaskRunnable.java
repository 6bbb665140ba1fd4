package unnamed;

/**
 * Runnable chosen by kind. Case 28: DynamicHolder's surface request re-posted to the main thread
 * (target the holder, argument the request).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(int kind, Object target) {
        this(kind, target, null);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 28:
                ((DynamicHolder) this.target).onSurfaceRequested((SurfaceRequestHolder) this.argument);
                break;
            default:
                throw new IllegalStateException("case " + this.kind);
        }
    }
}
