/*
 * Acts as a hash key for a class plus its Jackson type arguments. The hash is fixed at
 * construction from the class hash and a caller-supplied int. Equality checks the hash, then class
 * identity, then each argument in order.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.util.Objects;

public final class TypeKey {
    public final Class<?> cls;
    public final JavaType[] args;
    public final int hashCode;

    public TypeKey(Class<?> cls, JavaType[] typeArgArr, int i) {
        this.cls = cls;
        this.args = typeArgArr;
        // For a class hash of 7 and an i of 3, hashCode is 7 * 31 + 3 = 220.
        this.hashCode = (cls.hashCode() * 31) + i;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != TypeKey.class) {
            return false;
        }

        TypeKey other2 = (TypeKey) other;
        if (this.hashCode != other2.hashCode || this.cls != other2.cls) {
            return false;
        }

        JavaType[] thiz = this.args;
        JavaType[] that = other2.args;

        final int n = thiz.length;
        if (n != that.length) {
            return false;
        }

        for (int i = 0; i < n; ++i) {
            if (!Objects.equals(thiz[i], that[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final String toString() {
        // The type arguments are left out of the text.
        return this.cls.getName() + "<>";
    }
}
