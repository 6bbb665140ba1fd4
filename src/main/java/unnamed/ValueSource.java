package unnamed;

/** A source of values, one part of a CompositeSource. */
public interface ValueSource {
    /** The value this source gives. */
    Object invoke();
}
