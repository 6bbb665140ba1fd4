package unnamed;

/** The failed outcome of a suspended call: the exception it ended with. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
