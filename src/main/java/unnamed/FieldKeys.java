package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FieldKeys {
    /**
     * Six short keys, passed to JsonReader.Options.of in this fixed order.
     */
    public static final JsonReader.Options fieldKeys = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
