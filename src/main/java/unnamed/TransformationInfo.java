/*
 * Immutable record of six image transformation values: a crop rectangle, rotation degrees, target
 * rotation, a camera-transform flag, a sensor-to-buffer Matrix and mirroring. equals, hashCode and
 * toString cover all six fields in declaration order.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class TransformationInfo {
   /**
    * cropRect and sensorToBufferTransform are stored by reference and dereferenced in equals and
    * hashCode, so both must be non-null; changing either object afterwards changes this value's
    * equality and hash.
    */
   public final Rect cropRect;
   public final int rotationDegrees;
   public final int targetRotation;
   public final boolean hasCameraTransform;
   public final Matrix sensorToBufferTransform;
   public final boolean mirroring;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, Matrix sensorToBufferTransform, boolean mirroring) {
        super();
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.hasCameraTransform = hasCameraTransform;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.mirroring = mirroring;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            boolean same = o instanceof TransformationInfo;
            if (!same) {
                return false;
            } else {
                TransformationInfo other = (TransformationInfo) o;
                // Rect.equals and Matrix.equals compare contents, so distinct objects with
                // identical contents still match.
                same = this.cropRect.equals(other.cropRect);
                if (same) {
                    same = this.rotationDegrees == other.rotationDegrees;
                    if (same) {
                        same = this.targetRotation == other.targetRotation;
                        if (same) {
                            same = this.hasCameraTransform == other.hasCameraTransform;
                            if (same) {
                                same = this.sensorToBufferTransform.equals(other.sensorToBufferTransform);
                                if (same) {
                                    // This is the last field, so a match here means all six agree.
                                    if (this.mirroring == other.mirroring) {
                                        return result;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the
        // booleans hash as they would when boxed.
        int trueHash = 1231;
        int falseHash = 1237;
        // Ints enter the chain directly: each step multiplies by 1000003 and XORs in the next
        // field, and int overflow wraps.
        return (((((this.cropRect.hashCode() ^ 1000003) * 1000003 ^ this.rotationDegrees) * 1000003 ^ this.targetRotation) * 1000003 ^ (this.hasCameraTransform ? trueHash : falseHash)) * 1000003 ^ this.sensorToBufferTransform.hashCode()) * 1000003 ^ (this.mirroring ? trueHash : falseHash);
    }

    @Override
    public final String toString() {
        // The labels use getter-style names such as getCropRect= even though the fields are named
        // without that prefix.
        StringBuilder builder = (new StringBuilder("TransformationInfo{")).append("getCropRect=").append(this.cropRect).append(", getRotationDegrees=").append(this.rotationDegrees).append(", getTargetRotation=").append(this.targetRotation).append(", hasCameraTransform=").append(this.hasCameraTransform).append(", getSensorToBufferTransform=").append(this.sensorToBufferTransform).append(", isMirroring=");
        boolean mirroring = this.mirroring;
        builder.append(mirroring).append("}");
        return builder.toString();
    }
}
