/*
 * Static forwarders that let the big-integer deserializer reach the number checks of
 * ScalarDeserializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/** BigIntegerDeserializer's number checks, handing on to Jackson's through ScalarDeserializer. */
public final class NumberCoercion {
    public static boolean isIntNumber(String text) {
        return ScalarDeserializer.isIntNumber(text);
    }

    /**
     * Returns whatever ScalarDeserializer decides for a floating-point token read where an integer
     * type is expected, and may throw IOException.
     */
    public static int checkFloatToIntCoercion(JsonParser p, DeserializationContext ctxt, Class type) throws IOException {
        return ScalarDeserializer.checkFloatToIntCoercion(p, ctxt, type);
    }
}
