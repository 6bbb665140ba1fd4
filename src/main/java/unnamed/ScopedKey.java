/*
 * Immutable, serializable identity key made of a type, an optional scope class and a non-null key
 * value, compared by all three.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ScopedKey implements Serializable {
    public final Class type;
    public final Class scope;
    public final Object key;
    public final int hash;

    public ScopedKey(Class type, Class scope, Object key) {
        this.type = type;
        this.scope = scope;
        Objects.requireNonNull(key, "Key must not be null");
        this.key = key;
        // + binds tighter than ^, so the hash is (type-name hash + key hash) XOR scope hash. A
        // null scope contributes 0 through Objects.hashCode, while a null type fails at getName.
        this.hash = type.getName().hashCode() + key.hashCode() ^ Objects.hashCode(scope);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && obj.getClass() == ScopedKey.class) {
            ScopedKey scopedKey = (ScopedKey) obj;
            // Type and scope are compared by reference and the key by equals.
            if (scopedKey.key.equals(this.key) && scopedKey.type == this.type && scopedKey.scope == this.scope) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        String name = this.type.getName();
        Class scopeClass = this.scope;
        return String.format("[ObjectId: key=%s, type=%s, scope=%s]", this.key, name, scopeClass == null ? "NONE" : scopeClass.getName());
    }
}
