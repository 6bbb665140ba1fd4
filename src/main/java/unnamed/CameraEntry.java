package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** One camera the registry holds; release frees it, the future completing once it is released. */
public interface CameraEntry {
    ListenableFuture release();
}
