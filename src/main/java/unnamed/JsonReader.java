/*
 * Wraps Lottie's Moshi-based JsonReader over an Okio source for the parsers. Each call goes
 * straight to the wrapped reader, and any IOException comes back as UncheckedIOException, so
 * callers need no throws clause. peek reports tokens as numbers, and the six structural moves
 * share one step switch.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/**
 * Lottie's JSON reader as the first commit's parsers call it: peek gives the token's ordinal plus
 * one (1 begin array, 2 end array, 3 begin object, 7 number), and a read error is unchecked.
 */
public final class JsonReader {
    public final com.airbnb.lottie.parser.moshi.JsonReader reader;

    public JsonReader(BufferedSource source) {
        this.reader = com.airbnb.lottie.parser.moshi.JsonReader.of(source);
    }

    public static com.airbnb.lottie.parser.moshi.JsonReader.Options options(String... names) {
        return com.airbnb.lottie.parser.moshi.JsonReader.Options.of(names);
    }

    public int peek() {
        try {
            // The token enum's ordinal plus one: NUMBER, the seventh constant at ordinal 6, comes
            // back as 7.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int selectName(com.airbnb.lottie.parser.moshi.JsonReader.Options options) {
        try {
            // Gives the matched name's index in options, or -1 when the next name is not among
            // them.
            return reader.selectName(options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        step(0);
    }

    public void endArray() {
        step(1);
    }

    public void beginObject() {
        step(2);
    }

    public void endObject() {
        step(3);
    }

    public void skipName() {
        step(4);
    }

    public void skipValue() {
        step(5);
    }

    /**
     * Kinds 0 to 4 pick a named move. Any other kind falls to skipValue, and skipValue is the only
     * caller that passes 5.
     */
    private void step(int kind) {
        try {
            switch (kind) {
                case 0: reader.beginArray(); break;
                case 1: reader.endArray(); break;
                case 2: reader.beginObject(); break;
                case 3: reader.endObject(); break;
                case 4: reader.skipName(); break;
                default: reader.skipValue(); break;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
