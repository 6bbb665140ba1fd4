package unnamed;

/**
 * Why a FailureException was thrown.
 */
public interface FailureReason {
}
