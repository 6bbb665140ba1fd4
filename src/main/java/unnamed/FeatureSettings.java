/*
 * Immutable value holder that bundles ten settings: two ints, seven flags and an
 * android.util.Range. All of them are fixed in the constructor, which refuses a null range.
 * equals, hashCode and toString each cover every field, so two instances built from the same
 * arguments compare equal and hash alike, and either can serve as a hash key for the other.
 */
package unnamed;

import android.util.Range;

public final class FeatureSettings {
    public final int cameraMode;
    public final boolean hasVideoCapture;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;
    public final boolean highSpeedOn;
    public final boolean featureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    /**
     * Never null once constructed, which is why equals and hashCode call into it without a check.
     */
    public final Range targetFpsRange;
    public final boolean strictFpsRequired;

    public FeatureSettings(int cameraMode, boolean hasVideoCapture, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean ultraHdrOn, boolean highSpeedOn, boolean featureComboInvocation, boolean requiresFeatureComboQuery, Range targetFpsRange, boolean strictFpsRequired) {
        this.cameraMode = cameraMode;
        this.hasVideoCapture = hasVideoCapture;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
        this.highSpeedOn = highSpeedOn;
        this.featureComboInvocation = featureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        // A missing range is reported through NullChecks first; if that returns, throw null raises
        // a NullPointerException, so no instance ever holds a null range.
        if (targetFpsRange == null) {
            NullChecks.reportNull("Null getTargetFpsRange");
            throw null;
        }
        this.targetFpsRange = targetFpsRange;
        this.strictFpsRequired = strictFpsRequired;
    }

    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a FeatureSettings with
        // every primitive field equal and a range equal by Range.equals, not by reference.
        if (obj != this) {
            if (obj instanceof FeatureSettings) {
                FeatureSettings featureSettings = (FeatureSettings) obj;
                if (this.cameraMode == featureSettings.cameraMode && this.hasVideoCapture == featureSettings.hasVideoCapture && this.requiredMaxBitDepth == featureSettings.requiredMaxBitDepth && this.previewStabilizationOn == featureSettings.previewStabilizationOn && this.ultraHdrOn == featureSettings.ultraHdrOn && this.highSpeedOn == featureSettings.highSpeedOn && this.featureComboInvocation == featureSettings.featureComboInvocation && this.requiresFeatureComboQuery == featureSettings.requiresFeatureComboQuery && this.targetFpsRange.equals(featureSettings.targetFpsRange) && this.strictFpsRequired == featureSettings.strictFpsRequired) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order: XOR the running value with the field, then
        // multiply by 1000003. Each boolean contributes one of two fixed constants. The fields are
        // exactly those equals compares, so equal objects get equal hashes.
        return (((((((((this.cameraMode ^ 1000003) * 1000003 ^ (this.hasVideoCapture ? 1231 : 1237)) * 1000003 ^ this.requiredMaxBitDepth) * 1000003 ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003 ^ (this.ultraHdrOn ? 1231 : 1237)) * 1000003 ^ (this.highSpeedOn ? 1231 : 1237)) * 1000003 ^ (this.featureComboInvocation ? 1231 : 1237)) * 1000003 ^ (this.requiresFeatureComboQuery ? 1231 : 1237)) * 1000003 ^ this.targetFpsRange.hashCode()) * 1000003 ^ (this.strictFpsRequired ? 1231 : 1237);
    }

    public final String toString() {
        // Eight of the ten labels use getter-style names rather than the field names; for example,
        // cameraMode prints as getCameraMode= and ultraHdrOn as isUltraHdrOn=.
        return "FeatureSettings{getCameraMode=" + this.cameraMode + ", hasVideoCapture=" + this.hasVideoCapture + ", getRequiredMaxBitDepth=" + this.requiredMaxBitDepth + ", isPreviewStabilizationOn=" + this.previewStabilizationOn + ", isUltraHdrOn=" + this.ultraHdrOn + ", isHighSpeedOn=" + this.highSpeedOn + ", isFeatureComboInvocation=" + this.featureComboInvocation + ", requiresFeatureComboQuery=" + this.requiresFeatureComboQuery + ", getTargetFpsRange=" + this.targetFpsRange + ", isStrictFpsRequired=" + this.strictFpsRequired + "}";
    }
}
