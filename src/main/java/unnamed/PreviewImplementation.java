package unnamed;

/** Shows a preview inside its owner: takes each surface request, with a callback for its end. */
public abstract class PreviewImplementation {
    public final PreviewView owner;
    public final ImplementationBridge bridge;
    public SurfaceRequestHolder request;
    public Runnable onSurfaceNotInUse;

    protected PreviewImplementation(PreviewView owner, ImplementationBridge bridge) {
        this.owner = owner;
        this.bridge = bridge;
    }

    public void onSurfaceRequested(SurfaceRequestHolder request, Runnable onSurfaceNotInUse) {
        this.request = request;
        this.onSurfaceNotInUse = onSurfaceNotInUse;
    }
}
