package unnamed;

/** Maps the values of a source, one part of a CompositeSource. */
public interface ValueMapper {
}
