/*
 * Wraps one Credential in a final field, with no other behavior.
 */
package unnamed;

import androidx.credentials.Credential;

public final class ValueHolder2 {
   public final Credential source;

   public ValueHolder2(Credential source) {
      this.source = source;
   }
}
