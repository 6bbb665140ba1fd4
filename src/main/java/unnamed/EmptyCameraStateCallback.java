/*
 * Accepts every CameraDevice state event (opened, closed, disconnected, error) and ignores it,
 * keeping no state and no reference to the device.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class EmptyCameraStateCallback extends CameraDevice.StateCallback {
    @Override
    public final void onClosed(CameraDevice cameraDevice) {
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
    }
}
