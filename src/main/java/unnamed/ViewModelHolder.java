package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * What a camera owner holds: its view model, the callbacks registered with it, its camera registry
 * and the executor its shutdown steps run on.
 */
public final class ViewModelHolder {
    public final Object viewModel;
    public final Map<Object, Object> callbackHandler;
    public final CameraRegistry cameraRepository;
    public final Executor executor;

    public ViewModelHolder(Object viewModel, Map<Object, Object> callbackHandler, CameraRegistry cameraRepository, Executor executor) {
        this.viewModel = viewModel;
        this.callbackHandler = callbackHandler;
        this.cameraRepository = cameraRepository;
        this.executor = executor;
    }
}
