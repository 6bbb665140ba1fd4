/*
 * Wraps a String value that a ce1 generator writes through a0, with equality and hashing based on
 * that value.
 */
package unnamed;

public final class RawValue implements vf1 {
    public String value;

    @Override
    public final void a(ce1 generator, io2 provider) {
        Object object2 = this.value;
        // If the value is itself a vf1, writing is delegated to it; otherwise its String.valueOf
        // form goes to a0.
        if (object2 instanceof vf1) {
            ((vf1)object2).a(generator, provider);
            return;
        }
        // A null value is written as the text null, since String.valueOf maps null that way.
        generator.a0(String.valueOf(object2));
    }

    @Override
    public final void b(ce1 generator, io2 provider, c83 typeSerializer) {
        Object object = this.value;
        if (object instanceof vf1) {
            ((vf1)object).b(generator, provider, typeSerializer);
            return;
        }
        generator.a0(String.valueOf(object));
    }

    @Override
    public final boolean equals(Object object) {
        String string;
        if (object != this) {
            // Equal when both values are null or the strings are equal. hashCode returns 0 for
            // null to match.
            if (object instanceof RawValue && ((string = this.value) == (object = ((RawValue)object).value) || string != null && string.equals(object))) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String string = this.value;
        if (string == null) {
            return 0;
        }
        return string.hashCode();
    }

    @Override
    public final String toString() {
        String string = ly.f(this.value);
        return "[RawValue of type " + string + "]";
    }
}
