package unnamed;

/**
 * Work a GL surface processor runs on its thread; kind 2 queues a snapshot for the next frame.
 */
public final class ProcessorRunnable implements Runnable {
    public final int kind;
    public final GlSurfaceProcessor processor;
    public final Object argument;

    public ProcessorRunnable(int kind, GlSurfaceProcessor processor, Object argument) {
        this.kind = kind;
        this.processor = processor;
        this.argument = argument;
    }

    @Override
    public final void run() {
        this.processor.pendingSnapshots.add(this.argument);
    }
}
