/*
 * Two static helpers that always throw: an IllegalArgumentException with the value appended, or an
 * IllegalStateException.
 */
package unnamed;

/** Throw helpers. */
public final class Errors {
    private Errors() {
    }

    public static void throwIllegalArgument(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
