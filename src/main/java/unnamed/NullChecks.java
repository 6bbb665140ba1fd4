package unnamed;

/** Null checks of generated value classes: a missing required value fails with its message. */
public final class NullChecks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
