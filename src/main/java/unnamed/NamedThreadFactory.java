package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named after the work they run; the int form (AppExecutor's pool) numbers them
 * "app_io_1", "app_io_2", ...
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean numbered;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
        this.numbered = false;
    }

    public NamedThreadFactory(int kind) {
        this.name = "app_io_";
        this.numbered = true;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.numbered ? this.name + this.count.incrementAndGet() : this.name);
    }
}
