package unnamed;

import com.fasterxml.jackson.core.StreamReadFeature;

/** The parser features the number deserializers read (Jackson's StreamReadFeature). */
public final class ParserFeature {
    public static final StreamReadFeature USE_FAST_DOUBLE_PARSER = StreamReadFeature.USE_FAST_DOUBLE_PARSER;
    public static final StreamReadFeature USE_FAST_BIG_NUMBER_PARSER = StreamReadFeature.USE_FAST_BIG_NUMBER_PARSER;
}
