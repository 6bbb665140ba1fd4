/*
 * Holds a crop rectangle, a rotation in degrees and a sensor-to-buffer matrix as final fields.
 * Only the constructor sets them, and it stores them as given without checks.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/** Crop, rotation and sensor-to-buffer transform a capture request asks for. */
public final class OutputSettings {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;

    public OutputSettings(Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }
}
