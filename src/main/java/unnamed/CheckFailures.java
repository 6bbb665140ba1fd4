package unnamed;

/** Throws the failure of a state check that carries no message. */
public final class CheckFailures {
    private CheckFailures() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
