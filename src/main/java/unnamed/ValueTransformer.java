package unnamed;

/**
 * Transforms a value, taking a continuation as the second argument.
 */
public interface ValueTransformer {
  public Object transform(Object value, x40 continuation);
}
