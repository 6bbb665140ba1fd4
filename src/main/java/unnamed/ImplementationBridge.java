package unnamed;

/** Hears when a preview implementation has shown its first frame. */
public final class ImplementationBridge {
    public boolean frameShown;

    public synchronized void onFrameShown() {
        this.frameShown = true;
    }
}
