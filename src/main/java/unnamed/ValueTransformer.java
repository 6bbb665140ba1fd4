/*
 * Transforms a value asynchronously through a Kotlin Continuation that receives the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransformer {
  public Object transform(Object value, Continuation continuation);
}
