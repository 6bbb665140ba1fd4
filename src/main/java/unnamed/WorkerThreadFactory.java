package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes after the pool (kind 1: the disk-IO pool of ThreadHelper) and a
 * running number.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger threadId = new AtomicInteger(0);

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        String stem = kind == 1 ? "arch_disk_io_" : "worker_";
        thread.setName(String.format(Locale.US, "%s%d", stem, threadId.getAndIncrement()));
        return thread;
    }
}
