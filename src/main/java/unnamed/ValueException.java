/*
 * Exception carrying a ValueSource exposed through getExtra; the field is transient, so
 * serializing drops it.
 */
package unnamed;

public final class ValueException extends DetailedIoException {

    public final transient ValueSource payload;

    public ValueException(String msg, ValueSource value) {
        super(msg, null, null);
        payload = value;
    }

    @Override
    public final Object getExtra() {
        return payload;
    }
}
