package unnamed;

import androidx.camera.core.SurfaceRequest;

/**
 * A TextureView preview and the surface request it serves.
 */
public class TextureViewSurfaceHost {
    public SurfaceRequest surfaceRequest;
}
