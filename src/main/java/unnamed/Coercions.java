package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/** ByteDeserializer's coercion check for a floating-point token, handing on to Jackson's. */
public final class Coercions {
    public static int checkFloatCoercion(JsonParser p, DeserializationContext ctxt, Class type) throws IOException {
        return ScalarDeserializer.checkFloatToIntCoercion(p, ctxt, type);
    }
}
