package unnamed;

import java.util.concurrent.Executor;

/**
 * The direct executor of CameraActivity's provider chain: runs each task at once on the calling
 * thread.
 */
public final class ExecutorProvider implements Executor {
    public static final ExecutorProvider DIRECT = new ExecutorProvider();

    public static ExecutorProvider direct() {
        return DIRECT;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
