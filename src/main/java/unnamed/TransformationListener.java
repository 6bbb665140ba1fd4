package unnamed;

/**
 * Hears a surface request's new transformation, so a processor can pick the input format it needs.
 */
public interface TransformationListener {
    void updateTargetFormat(TransformationInfo info);
}
