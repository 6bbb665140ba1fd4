/*
 * Holds three Jackson DeserializationFeature constants under their own names, and each field is
 * the same enum value, so testing it acts on the original feature.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;

/** The number features NumberDeserializer reads (Jackson's DeserializationFeature). */
public final class ReadFeature {
    public static final DeserializationFeature USE_BIG_DECIMAL_FOR_FLOATS = DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS;
    public static final DeserializationFeature USE_BIG_INTEGER_FOR_INTS = DeserializationFeature.USE_BIG_INTEGER_FOR_INTS;
    public static final DeserializationFeature USE_LONG_FOR_INTS = DeserializationFeature.USE_LONG_FOR_INTS;
}
