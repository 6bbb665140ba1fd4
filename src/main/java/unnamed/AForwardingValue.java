package unnamed;

/** Base URL and token that the information list call leaves for the next one. */
public final class AForwardingValue {
    public static String baseUrl;
    public static String token;

    private AForwardingValue() {
    }
}
