package unnamed;

/**
 * Kinds of image format.
 */
public enum ImageFormat {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
     */
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW,
}
