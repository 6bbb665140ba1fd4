/*
 * Immutable image metadata exposed through the CameraX ImageInfo interface. The constructor fixes
 * a tag bundle, a timestamp, a rotation, a sensor-to-buffer matrix and a flash state, and the
 * getters return them unchanged. When EXIF data is populated, only the rotation is written out.
 * Equality and hashing use all five values.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public final class ImmutableImageInfo implements ImageInfo {
    public final TagBundle tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferMatrix;
    public final int flashState;

    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferMatrix, int flashState) {
        // A null bundle is reported and then throw null raises a NullPointerException, so equals
        // and hashCode can call into tagBundle without a check.
        if (tagBundle == null) {
            NullChecks.reportNull("Null tagBundle");
            throw null;
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        // The Matrix reference is stored as given, with no copy made here, so later changes to the
        // caller's Matrix are visible through this object.
        this.sensorToBufferMatrix = sensorToBufferMatrix;
        this.flashState = flashState;
    }

    @Override
    public final TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final void populateExifData(ExifData.Builder rotationWriter) {
        // Only the rotation reaches the EXIF builder; the timestamp, flash state and tags are not
        // written by this method.
        rotationWriter.setOrientationDegrees(this.rotationDegrees);
    }

    @Override
    public final int getFlashState() {
        return this.flashState;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableImageInfo) {
            ImmutableImageInfo immutableImageInfo = (ImmutableImageInfo) obj;
            if (this.tagBundle.equals(immutableImageInfo.tagBundle) && this.timestamp == immutableImageInfo.timestamp && this.rotationDegrees == immutableImageInfo.rotationDegrees && this.sensorToBufferMatrix.equals(immutableImageInfo.sensorToBufferMatrix) && this.flashState == immutableImageInfo.flashState) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long time = this.timestamp;
        // The long timestamp is folded to an int by XORing its high and low 32-bit halves before
        // it joins the chain of 1000003 multiplications.
        return ((((((((this.tagBundle.hashCode() ^ 1000003) * 1000003) ^ ((int) (time ^ (time >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferMatrix.hashCode()) * 1000003) ^ this.flashState;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ImmutableImageInfo{tagBundle=");
        builder.append(this.tagBundle);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", rotationDegrees=");
        builder.append(this.rotationDegrees);
        // The label follows the getter name, sensorToBufferTransformMatrix, rather than the field
        // name.
        builder.append(", sensorToBufferTransformMatrix=");
        builder.append(this.sensorToBufferMatrix);
        builder.append(", flashState=");
        // The flash state and the closing brace are handed to EncoderUtils.appendIntAndString
        // together with the builder, and that call's result is the returned text.
        return EncoderUtils.appendIntAndString(builder, this.flashState, "}");
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final Matrix getSensorToBufferTransformMatrix() {
        return this.sensorToBufferMatrix;
    }
}
