/*
 * Reads a BigInteger from a JSON token. Integer tokens are returned directly, strings are trimmed
 * and coerced, and floating-point tokens are truncated toward zero. An array goes to the shared
 * unwrapping logic, and any other token is reported as unexpected.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.StreamReadConstraints;
import com.fasterxml.jackson.core.StreamReadFeature;
import com.fasterxml.jackson.core.io.NumberInput;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class BigIntegerDeserializer
        extends ScalarDeserializer {
    /**
     * Shared instance bound to BigInteger.class.
     */
    public final static BigIntegerDeserializer INSTANCE = new BigIntegerDeserializer(
            BigInteger.class);

    public BigIntegerDeserializer(Class cl) {
        super(cl);
    }

    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        if (p.isExpectedNumberIntToken()) {
            return p.getBigIntegerValue();
        }

        int tokenId = p.currentTokenId();

        // Non-integer tokens are dispatched by id: 3 goes to array unwrapping, 6 is read as text
        // and 8 as a decimal, while 1 and every other id fall through to handleUnexpectedToken.
        if (tokenId != 1) {
            if (tokenId == 3) {
                return (BigInteger) deserializeFromArray(p, ctxt);
            }
            Class valueClass = this.valueClass;
            if (tokenId == 6) {
                String text = p.getValueAsString();
                int action = checkFromStringCoercion(ctxt, text);
                if (action == 3) {
                    return (BigInteger) getNullValue(ctxt);
                }
                if (action == 4) {
                    return BigInteger.ZERO;
                }
                // Trimming lets " 42 " parse as 42 and " null " map to the null value.
                String trimmed = text.trim();
                if ("null".equals(trimmed)) {
                    return (BigInteger) getNullValue(ctxt);
                }
                if (NumberCoercion.isIntNumber(trimmed)) {
                    // Length is checked against the parser's StreamReadConstraints before parsing,
                    // so an over-long digit string fails here instead of being parsed. Text that
                    // is not an integer, or whose parse throws, ends at handleWeirdStringValue.
                    p.streamReadConstraints().validateIntegerLength(trimmed.length());
                    try {
                        return NumberInput.parseBigInteger(trimmed, p.isEnabled(StreamReadFeature.USE_FAST_BIG_NUMBER_PARSER));
                    } catch (IllegalArgumentException e) {
                        // reported below as an invalid value
                    }
                }
                ctxt.handleWeirdStringValue(valueClass, trimmed, "not a valid representation");
                throw null;
            }
            if (tokenId == 8) {
                int action = NumberCoercion.checkFloatToIntCoercion(p, ctxt, valueClass);
                if (action == 3) {
                    return (BigInteger) getNullValue(ctxt);
                }
                if (action == 4) {
                    return BigInteger.ZERO;
                }
                BigDecimal dec = p.getDecimalValue();
                StreamReadConstraints constraints = p.streamReadConstraints();
                // The scale is validated before toBigInteger, which drops the fraction: 12.7 gives
                // 12 and -12.7 gives -12.
                int scale = dec.scale();
                constraints.getClass();
                constraints.validateBigIntegerScale(scale);
                return dec.toBigInteger();
            }
        } else {
            ctxt.getClass();
        }
        ctxt.handleUnexpectedToken(getValueType(ctxt), p);
        throw null;
    }

    /**
     * Coerced empty input yields zero, the same value the action 4 branches return above.
     */
    @Override
    public final Object getEmptyValue(DeserializationContext ctxt) {
        return BigInteger.ZERO;
    }

    @Override
    public final LogicalType logicalType() {
        return LogicalType.Integer;
    }
}
