package unnamed;

/**
 * Which value of the app's platform a library-version entry reports (8 target SDK, 9 min SDK,
 * 10 device type, otherwise the installer).
 */
public final class SdkInfoExtractor {
    public final int kind;

    public SdkInfoExtractor(int kind) {
        this.kind = kind;
    }

    /**
     * A value usable in a version entry: spaces and slashes become underscores.
     */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
