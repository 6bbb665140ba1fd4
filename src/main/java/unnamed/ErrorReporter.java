package unnamed;

/**
 * Fails a data-binding lookup whose root view carries an unexpected layout tag.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Object tag) {
        throw new IllegalArgumentException(message + tag);
    }
}
