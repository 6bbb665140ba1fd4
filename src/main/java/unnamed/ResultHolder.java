/*
 * Holds a mutable value next to a future completer; both start null.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class ResultHolder {
   public Object value;
   public Completer completer;
}
