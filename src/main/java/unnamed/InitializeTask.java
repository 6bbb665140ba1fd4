package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The job DynamicHolder.initialize runs on its single background thread (kind 13). The loading
 * it would report is done by no class of this app, so it only gives the thread back.
 */
public final class InitializeTask implements Runnable {
    public final DynamicHolder holder;
    public final ApiFailureFactory failureFactory;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public InitializeTask(DynamicHolder holder, ApiFailureFactory failureFactory, ThreadPoolExecutor executor, int kind) {
        this.holder = holder;
        this.failureFactory = failureFactory;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.executor.shutdown();
    }
}
