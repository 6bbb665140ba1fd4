package unnamed;

public final class NotifyRunnable implements Runnable {
    public final int type;
    public final Executable2 source;
    public final NotifyEvent event;

    public NotifyRunnable(Executable2 executable2, NotifyEvent notifyEvent, int i) {
        this.type = i;
        this.source = executable2;
        this.event = notifyEvent;
    }

    @Override
    public final void run() {
        // All three types do the same thing. The target is read when the runnable runs, not when
        // it is built, and the event is delivered to it.
        switch (this.type) {
            case 0:
                ((NotifyTarget) this.source.getTarget()).deliver(this.event);
                return;
            case 1:
                ((NotifyTarget) this.source.getTarget()).deliver(this.event);
                return;
            default:
                ((NotifyTarget) this.source.getTarget()).deliver(this.event);
                return;
        }
    }
}
