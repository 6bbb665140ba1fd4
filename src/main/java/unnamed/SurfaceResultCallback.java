package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Completes a future owner with the result of providing a surface.
 */
public final class SurfaceResultCallback implements Consumer<SurfaceRequest.Result> {
    public final int kind;
    public final FutureOwner owner;

    public SurfaceResultCallback(int kind, FutureOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(SurfaceRequest.Result result) {
        this.owner.set(result);
    }
}
