package unnamed;

/**
 * Carries only a message, which is passed to u00.
 */
public final class FailureException2
extends u00 {
    public FailureException2(String string) {
        super(string);
    }
}
