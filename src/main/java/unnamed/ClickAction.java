package unnamed;

/**
 * A click on a payment method, built by the source's callback and run when the caller decides:
 * kind, the source that was clicked and the chosen method.
 */
public final class ClickAction {
    public final int kind;
    public final ClickSource source;
    public final Object method;

    public ClickAction(int kind, ClickSource source, Object method) {
        this.kind = kind;
        this.source = source;
        this.method = method;
    }
}
