package unnamed;

/** A source of values, one part of a CompositeSource. */
public interface ValueSource {
}
