package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The preview container as DynamicHolder's surface provider reads it (CameraX's PreviewView is
 * final and keeps these private): the camera info of the last request (c0), the viewport holder
 * (b0), the installed implementation (L) and its mode (H), the bridge handed to new
 * implementations (Q), the stream state (W), the current request handler (a0) and the child view
 * that shows the preview (M).
 */
public class PreviewView extends FrameLayout {
    public SurfaceDescriptor.CameraInfo c0;
    public final SurfaceSizeHolder b0 = new SurfaceSizeHolder();
    public PreviewImplementation L;
    public PreviewMode H = PreviewMode.PERFORMANCE;
    public final ImplementationBridge Q = new ImplementationBridge();
    public final MutableLiveData<Object> W = new MutableLiveData<>();
    public final AtomicReference<SurfaceRequestHandler> a0 = new AtomicReference<>();
    public View M;

    public PreviewView(Context context) {
        super(context);
        this.M = new FrameLayout(context);
    }

    /** True when the request is shown through a surface kept in sync: in PERFORMANCE mode only. */
    public static boolean b(SurfaceRequestHolder request, PreviewMode mode) {
        return mode == PreviewMode.PERFORMANCE;
    }
}
