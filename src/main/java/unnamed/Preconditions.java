package unnamed;

/** Argument and state checks that throw with the caller's message. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Fails: a required condition does not hold. */
    public static void require(String message) {
        throw new RuntimeException(message);
    }

    /** Fails: a value that must not be null is null. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void requireNonNullParameter(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameterName);
    }
}
