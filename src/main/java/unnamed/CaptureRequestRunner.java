package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs capture requests; scheduler times out the waits.
 */
public class CaptureRequestRunner {
    public ScheduledExecutorService scheduler;
}
