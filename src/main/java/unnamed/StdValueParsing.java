/*
 * Each method passes its arguments unchanged to the matching ScalarDeserializer method and returns
 * that method's result. The class keeps no state of its own.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/** NumberDeserializer's number checks, handing on to Jackson's through ScalarDeserializer. */
public final class StdValueParsing {
    public static final int INT_COERCION_FEATURES = ScalarDeserializer.INT_COERCIONS;

    /**
     * Any IOException from reading the parser passes through to the caller.
     */
    public static Object coerceIntegral(JsonParser p, DeserializationContext ctxt) throws IOException {
        return ScalarDeserializer.coerceIntegral(p, ctxt);
    }

    public static boolean isPositiveInfinity(String text) {
        return ScalarDeserializer.isPositiveInfinity(text);
    }

    public static boolean isNegativeInfinity(String text) {
        return ScalarDeserializer.isNegativeInfinity(text);
    }

    public static boolean isIntegerText(String text) {
        return ScalarDeserializer.isIntNumber(text);
    }
}
