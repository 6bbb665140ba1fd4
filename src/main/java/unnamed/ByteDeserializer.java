/*
 * Reads a Jackson JSON value as a byte, choosing a path by the parser's current token. Integer
 * tokens go straight to the parser's byte conversion. The primitive instance sends every other
 * token to parsePrimitive, while the wrapper instance handles arrays, null, strings and floats
 * itself and reports any other token as unexpected. Text is trimmed and parsed as an int, then
 * range-checked and narrowed with a cast.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class ByteDeserializer extends ScalarDeserializer {
    public static final ByteDeserializer PRIMITIVE;
    public static final ByteDeserializer WRAPPER;

    static {
        // The primitive instance gets a zero Byte and the wrapper gets null in the same
        // constructor slot, so only PRIMITIVE carries a non-null value there.
        Byte b = (byte) 0;
        PRIMITIVE = new ByteDeserializer(Byte.TYPE, b);
        WRAPPER = new ByteDeserializer(Byte.class, null);
    }

    public ByteDeserializer(Class<Byte> cls, Byte b) {
        super(cls, NumberType.Integer, b, (byte) 0);
    }

    @Override
    public final Object deserialize(JsonParser jsonInput, DeserializationContext context) throws IOException {
        if (jsonInput.isExpectedNumberIntToken()) {
            return jsonInput.getByteValue();
        }
        // When the primitive flag is set, every non-integer token goes to parsePrimitive, so the
        // branches below serve only the wrapper form.
        if (this.primitive) {
            return parsePrimitive(jsonInput, context);
        }
        // Jackson token ids: 1 starts an object, 3 an array, 6 is a string, 7 an integer, 8 a
        // float and 11 null. Token 1 skips every branch and is reported as unexpected, as are ids
        // not listed here.
        int tokenId = jsonInput.currentTokenId();
        if (tokenId != 1) {
            if (tokenId == 3) {
                return (Byte) deserializeFromArray(jsonInput, context);
            }
            if (tokenId == 11) {
                return (Byte) getNullValue(context);
            }
            Object emptyValue = this.emptyValue;
            Class<?> cls = this.valueClass;
            if (tokenId == 6) {
                String text = jsonInput.getText();
                int action = checkStringCoercion(context, text);
                if (action == 3) {
                    return (Byte) getNullValue(context);
                }
                if (action == 4) {
                    return (Byte) emptyValue;
                }
                String trimmed = text.trim();
                if (isNullString(context, trimmed)) {
                    return (Byte) getNullValue(context);
                }
                int value;
                try {
                    value = NumberParsing.parseInt(trimmed);
                } catch (IllegalArgumentException unused) {
                    context.handleWeirdStringValue(cls, trimmed, "not a valid Byte value");
                    throw null;
                }
                // Values up to 255 are accepted and wrap into the signed byte range.
                if (value < -128 || value > 255) {
                    context.handleWeirdStringValue(cls, trimmed, "overflow, value cannot be represented as 8-bit value");
                    throw null;
                }
                // For the text " 200 ", trimming gives "200", which passes the range check, and
                // the cast yields -56; "-128" stays -128.
                return (byte) value;
            }
            if (tokenId == 7) {
                return jsonInput.getByteValue();
            }
            if (tokenId == 8) {
                // The float coercion rules decide first: action 3 returns the null value, 4
                // returns the empty value, and anything else converts through getByteValue.
                int action = Coercions.checkFloatCoercion(jsonInput, context, cls);
                if (action == 3) {
                    return (Byte) getNullValue(context);
                }
                if (action == 4) {
                    return (Byte) emptyValue;
                }
                return jsonInput.getByteValue();
            }
        } else {
            context.getClass();
        }
        context.handleUnexpectedToken(getValueType(context), jsonInput);
        throw null;
    }
}
