package unnamed;

/**
 * A mutable state kept beside an intent (IntentHolder); empty until set.
 */
public final class StateBox {
    public Object value;
}
