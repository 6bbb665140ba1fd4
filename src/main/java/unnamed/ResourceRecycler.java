package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

/**
 * Frees Glide resources. A resource recycled while another is being recycled, or asked to wait for
 * the next frame, is freed later on the main thread, so one recycle never runs inside another.
 */
public final class ResourceRecycler {
    private static final int RECYCLE = 1;
    private boolean isRecycling;
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == RECYCLE) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    });

    public synchronized void recycle(Resource resource, boolean forceNextFrame) {
        if (isRecycling || forceNextFrame) {
            handler.obtainMessage(RECYCLE, resource).sendToTarget();
        } else {
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }
    }
}
