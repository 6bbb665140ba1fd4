/*
 * Checked exception that keeps a FailureReason next to its message for callers to read.
 */
package unnamed;

public final class FailureException extends Exception {

    public final FailureReason reason;

    public FailureException(String str, FailureReason failureReason) {
        super(str);
        this.reason = failureReason;
    }
}
