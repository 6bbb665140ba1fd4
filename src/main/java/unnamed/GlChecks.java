/*
 * Static guards that throw IllegalStateException when a renderer's setup state or calling thread
 * does not match what a call needs.
 */
package unnamed;

/**
 * State checks of a GL renderer.
 */
public final class GlChecks {
    private GlChecks() {
    }

    /**
     * Passing expected true requires setup already done; false requires it not yet done.
     */
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be made on the GL thread");
        }
    }
}
