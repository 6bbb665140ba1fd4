package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The cameras in use by id; deinitializing releases them all, once (deinitFuture completes when the
 * last of releasingCameras is released, through deinitCompleter).
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, CameraEntry> cameras = new LinkedHashMap<>();
    public final Set<CameraEntry> releasingCameras = new HashSet<>();
    public ListenableFuture deinitFuture;
    public FutureOwner deinitCompleter;
}
