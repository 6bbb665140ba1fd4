package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Follows the camera's state for one surface request and reports it as the preview's stream
 * state, while its implementation is the one installed.
 */
public final class SurfaceRequestHandler {
    public final SurfaceDescriptor.CameraInfo cameraInfo;
    public final MutableLiveData<Object> streamState;
    public final PreviewImplementation implementation;
    public boolean cleared;

    public SurfaceRequestHandler(SurfaceDescriptor.CameraInfo cameraInfo, MutableLiveData<Object> streamState,
            PreviewImplementation implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }

    public void onNewData(Object state) {
        if (!this.cleared) {
            this.streamState.postValue(state);
        }
    }

    public void clear() {
        this.cleared = true;
    }
}
