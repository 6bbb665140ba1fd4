/*
 * Turns a JSON number, a numeric string or an array into a Number, choosing Integer, Long,
 * BigInteger, Double or BigDecimal from the token and the context's features; INSTANCE serves
 * Number.class.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;

@SuppressWarnings("serial")
public final class NumberDeserializer extends ScalarDeserializer {
    public static final NumberDeserializer INSTANCE = new NumberDeserializer(Number.class);

    @Override
    public final LogicalType logicalType() {
        // Reported as an integer type even though floating values are returned too.
        return LogicalType.Integer;
    }

    public NumberDeserializer(Class t) {
        super(t);
    }

    @Override
    public final Object deserializeWithType(JsonParser p,
                                            DeserializationContext ctxt, TypeDeserializer typeDeserializer) throws IOException {
        // Numbers and strings bypass type handling and go to deserialize; any other token is read
        // as typed scalar data.
        switch (p.currentTokenId()) {
            case 7: // integer number
            case 8: // floating-point number
            case 6: // string, may be coerced
                return deserialize(p, ctxt);
        }
        return typeDeserializer.deserializeTypedFromScalar(p, ctxt);
    }

    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        String text;

        switch (p.currentTokenId()) {
            case 7: // integer number
                // Any enabled integer coercion feature hands the value to coerceIntegral instead
                // of returning the parser's own number type.
                if (ctxt.hasSomeOfFeatures(StdValueParsing.INT_COERCION_FEATURES)) {
                    return StdValueParsing.coerceIntegral(p, ctxt);
                }
                return p.getNumberValue();
            case 8: // floating-point number
                // NaN is excluded because BigDecimal cannot represent it, so NaN stays a Double.
                if (ctxt.isEnabled(ReadFeature.USE_BIG_DECIMAL_FOR_FLOATS)
                        && !p.isNaN()
                ) {
                    return p.getDecimalValue();
                }
                return p.getNumberValue();

            case 3: // start of an array
                return deserializeFromArray(p, ctxt);

            case 6: // string
                text = p.getText();
                int act = checkStringCoercion(ctxt, text);
                // 3: coerce to null, 4: coerce to empty value
                if (act == 3) {
                    return getNullValue(ctxt);
                }
                if (act == 4) {
                    return getEmptyValue(ctxt);
                }
                text = text.trim();
                // After trimming, the literal text null yields the configured null value.
                if ("null".equals(text)) {
                    return getNullValue(ctxt);
                }
                if (StdValueParsing.isPositiveInfinity(text)) {
                    return Double.POSITIVE_INFINITY;
                }
                if (StdValueParsing.isNegativeInfinity(text)) {
                    return Double.NEGATIVE_INFINITY;
                }
                if ("NaN".equals(text)) {
                    return Double.NaN;
                }
                try {
                    if (StdValueParsing.isIntegerText(text)) {
                        // The digit count is checked against the parser's limits before parsing.
                        p.streamReadConstraints().validateIntegerLength(text.length());
                        if (ctxt.isEnabled(ReadFeature.USE_BIG_INTEGER_FOR_INTS)) {
                            return NumberParsing.parseBigInteger(text, p.isEnabled(ParserFeature.USE_FAST_BIG_NUMBER_PARSER));
                        }
                        long l = NumberParsing.parseLong(text);
                        // Example: 123 gives Integer 123, and 3000000000, above Integer.MAX_VALUE,
                        // gives a Long; USE_LONG_FOR_INTS makes every value a Long.
                        if (!ctxt.isEnabled(ReadFeature.USE_LONG_FOR_INTS)
                                && l <= Integer.MAX_VALUE
                                && l >= Integer.MIN_VALUE) {
                            return (int) l;
                        }
                        return l;
                    }
                    if (NumberParsing.isFloatingNumber(text)) {
                        p.streamReadConstraints().validateFPLength(text.length());
                        if (ctxt.isEnabled(ReadFeature.USE_BIG_DECIMAL_FOR_FLOATS)) {
                            return NumberParsing.parseBigDecimal(text, p.isEnabled(ParserFeature.USE_FAST_BIG_NUMBER_PARSER));
                        }
                        return NumberParsing.parseDouble(text, p.isEnabled(ParserFeature.USE_FAST_DOUBLE_PARSER));
                    }
                } catch (IllegalArgumentException iae) {
                    // not a number; reported below
                }

                ctxt.handleWeirdStringValue(
                        valueClass,
                        text,
                        "not a valid number",
                        new Object[0]);
                // If the handler returns instead of throwing, throw null raises a
                // NullPointerException.
                throw null;
        }
        // Otherwise, no can do:
        ctxt.handleUnexpectedToken(getValueType(ctxt), p);
        throw null;
    }
}
