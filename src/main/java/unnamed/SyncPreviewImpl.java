package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The preview implementation drawn through a surface kept in sync with the view. */
public class SyncPreviewImpl extends PreviewImplementation {
    public boolean active;
    public AtomicReference<SurfaceRequestHolder> requestRef;

    public SyncPreviewImpl(PreviewView owner, ImplementationBridge bridge) {
        super(owner, bridge);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestHolder request, Runnable onSurfaceNotInUse) {
        super.onSurfaceRequested(request, onSurfaceNotInUse);
        this.active = true;
        this.requestRef.set(request);
    }
}
