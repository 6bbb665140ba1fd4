package unnamed;

/**
 * Carries only a message, which is passed to NoWhenBranchMatchedException.
 */
public final class FailureException2
extends kotlin.NoWhenBranchMatchedException {
    public FailureException2(String string) {
        super(string);
    }
}
