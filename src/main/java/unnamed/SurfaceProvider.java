package unnamed;

/** Given each surface request a preview makes (CameraX's Preview.SurfaceProvider role). */
public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequestHolder request);
}
