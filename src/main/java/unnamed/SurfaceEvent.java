/*
 * Value wrapper for a CameraX SurfaceOutput. It equals another SurfaceEvent only when both hold
 * the very same instance.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;

public final class SurfaceEvent {
    public final SurfaceOutput surfaceOutput;

    public SurfaceEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceEvent) {
            SurfaceEvent other = (SurfaceEvent) o;
            // Instances are compared by reference, not with SurfaceOutput.equals.
            return surfaceOutput == other.surfaceOutput;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // equals accepts a null surfaceOutput, but hashCode calls its hashCode and throws for
        // null.
        return surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        // The event code in the text is always 0.
        return "Event{eventCode=0, surfaceOutput=" + surfaceOutput + "}";
    }
}
