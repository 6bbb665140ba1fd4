package unnamed;

/** A parameter declared non-null was given null. */
public final class EdgesException extends NullPointerException {
    public EdgesException(String message) {
        super(message);
    }

    public static void raise(String parameterName) {
        throw new EdgesException("Parameter specified as non-null is null: parameter " + parameterName);
    }
}
