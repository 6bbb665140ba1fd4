package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;

/**
 * Base of the number deserializers (BigIntegerDeserializer, ByteDeserializer, FloatDeserializer):
 * Jackson's StdScalarDeserializer under the names they call, handing on to it. A coercion action
 * is given as its ordinal + 1 (3 = as null, 4 = as empty). The 4-argument form is Jackson's
 * primitive-or-wrapper base: its null and empty values, primitive when the class is.
 */
public abstract class ScalarDeserializer extends StdScalarDeserializer<Object> {
    /** Reaches Jackson's protected checks from the static helpers. */
    private static final ScalarDeserializer CHECKS = new ScalarDeserializer(Object.class) {
        @Override
        public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            return ctxt.handleUnexpectedToken(Object.class, p);
        }
    };

    public final Class valueClass;
    public final LogicalType type;
    public final Object nullValue;
    public final Object emptyValue;
    public final boolean primitive;
    public final boolean isPrimitive;

    public ScalarDeserializer(Class valueClass) {
        this(valueClass, null, null, null);
    }

    public ScalarDeserializer(Class valueClass, LogicalType type, Object nullValue, Object emptyValue) {
        super(valueClass);
        this.valueClass = valueClass;
        this.type = type;
        this.nullValue = nullValue;
        this.emptyValue = emptyValue;
        this.primitive = valueClass.isPrimitive();
        this.isPrimitive = this.primitive;
    }

    @Override
    public LogicalType logicalType() {
        return type != null ? type : super.logicalType();
    }

    @Override
    public Object getNullValue(DeserializationContext ctxt) {
        return nullValue;
    }

    @Override
    public Object getEmptyValue(DeserializationContext ctxt) {
        return emptyValue;
    }

    public final Object deserializeFromArray(JsonParser p, DeserializationContext ctxt) throws IOException {
        return _deserializeFromArray(p, ctxt);
    }

    public final int checkFromStringCoercion(DeserializationContext ctxt, String text) throws IOException {
        return _checkFromStringCoercion(ctxt, text).ordinal() + 1;
    }

    public final int checkStringCoercion(DeserializationContext ctxt, String text) throws IOException {
        return checkFromStringCoercion(ctxt, text);
    }

    public final boolean checkTextualNull(DeserializationContext ctxt, String text) throws IOException {
        return _checkTextualNull(ctxt, text);
    }

    public final boolean isNullString(DeserializationContext ctxt, String text) throws IOException {
        return _checkTextualNull(ctxt, text);
    }

    /** The primitive byte or float read with Jackson's primitive rules. */
    public final Object deserializePrimitive(JsonParser p, DeserializationContext ctxt) throws IOException {
        if (valueClass == Byte.TYPE) {
            return _parseBytePrimitive(p, ctxt);
        }
        return _parseFloatPrimitive(p, ctxt);
    }

    public final Object parsePrimitive(JsonParser p, DeserializationContext ctxt) throws IOException {
        return deserializePrimitive(p, ctxt);
    }

    public static boolean isIntNumber(String text) {
        return CHECKS._isIntNumber(text);
    }

    public static int checkFloatToIntCoercion(JsonParser p, DeserializationContext ctxt, Class type) throws IOException {
        return CHECKS._checkFloatToIntCoercion(p, ctxt, type).ordinal() + 1;
    }

    public static int checkIntToFloatCoercion(JsonParser p, DeserializationContext ctxt, Class type) throws IOException {
        return CHECKS._checkIntToFloatCoercion(p, ctxt, type).ordinal() + 1;
    }

    /** NaN, Infinity and -Infinity (also INF, -INF) as a Float, else null. */
    public static Float checkFloatSpecialValue(String text) {
        if (CHECKS._isNaN(text)) {
            return Float.NaN;
        }
        if (CHECKS._isPosInf(text)) {
            return Float.POSITIVE_INFINITY;
        }
        return CHECKS._isNegInf(text) ? Float.NEGATIVE_INFINITY : null;
    }

    /** The features that make an integer token read as another type (Jackson's mask). */
    public static final int INT_COERCIONS = F_MASK_INT_COERCIONS;

    public static Object coerceIntegral(JsonParser p, DeserializationContext ctxt) throws IOException {
        return CHECKS._coerceIntegral(p, ctxt);
    }

    public static boolean isPositiveInfinity(String text) {
        return CHECKS._isPosInf(text);
    }

    public static boolean isNegativeInfinity(String text) {
        return CHECKS._isNegInf(text);
    }
}
