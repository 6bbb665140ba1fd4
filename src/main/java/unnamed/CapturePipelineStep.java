package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A step of the still-capture pipeline that may wait for the camera's 3A to settle: how long it
 * waits, the scheduler that ends the wait, and the camera control whose results it watches.
 */
public final class CapturePipelineStep {
    public final long timeoutNanos;
    public final ScheduledExecutorService scheduler;
    public final CaptureControl control;

    public CapturePipelineStep(long timeoutNanos, ScheduledExecutorService scheduler, CaptureControl control) {
        this.timeoutNanos = timeoutNanos;
        this.scheduler = scheduler;
        this.control = control;
    }
}
