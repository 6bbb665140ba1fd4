/*
 * Static forwarders from the deserializers' parsing calls to Jackson's NumberInput. Each result
 * and each exception is NumberInput's own.
 */
package unnamed;

import com.fasterxml.jackson.core.io.NumberInput;

import java.math.BigDecimal;
import java.math.BigInteger;

/** The number parsing the deserializers call, handing on to Jackson's NumberInput. */
public final class NumberParsing {
    public static int parseInt(String text) {
        return NumberInput.parseInt(text);
    }

    public static long parseLong(String text) {
        return NumberInput.parseLong(text);
    }

    /**
     * fast is passed straight through as NumberInput's flag for choosing its faster parser.
     */
    public static BigInteger parseBigInteger(String text, boolean fast) {
        return NumberInput.parseBigInteger(text, fast);
    }

    public static BigDecimal parseBigDecimal(String text, boolean fast) {
        return NumberInput.parseBigDecimal(text, fast);
    }

    public static double parseDouble(String text, boolean fast) {
        return NumberInput.parseDouble(text, fast);
    }

    /**
     * Answers through looksLikeValidNumber, so it tests whether the text has the shape of any
     * number, integers included.
     */
    public static boolean isFloatingNumber(String text) {
        return NumberInput.looksLikeValidNumber(text);
    }
}
