/*
 * Two static forwards to ScalarDeserializer's methods of the same names. Each passes every
 * argument unchanged and returns the result, and an IOException from the coercion check passes
 * straight through.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/** FloatDeserializer's checks: special float texts and integer-to-float coercion (Jackson's). */
public final class ParseUtils {
    public static Float checkFloatSpecialValue(String text) {
        return ScalarDeserializer.checkFloatSpecialValue(text);
    }

    public static int checkIntToFloatCoercion(JsonParser p, DeserializationContext ctxt, Class type) throws IOException {
        return ScalarDeserializer.checkIntToFloatCoercion(p, ctxt, type);
    }
}
