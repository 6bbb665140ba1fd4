package unnamed;

/**
 * A surface request and the camera it is for.
 */
public class SurfaceRequestHandle {
    public Camera camera;

    /**
     * The camera a surface is requested for.
     */
    public interface Camera {
        boolean isYuvCapable();
    }
}
