package unnamed;

/** How a preview is drawn: through a synced surface (PERFORMANCE) or a texture (COMPATIBLE). */
public enum PreviewMode {
    PERFORMANCE,
    COMPATIBLE
}
