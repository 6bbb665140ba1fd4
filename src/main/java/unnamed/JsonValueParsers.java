/*
 * Static helpers that read animation values from a JsonReader. They read a color from an array of
 * 0–1 components, a point from an array, an object or two bare numbers, a list of points, and a
 * float from a number or an array. Each reader skips extra trailing elements it does not need, so
 * the caller's reader ends up after the value just read. Unsupported token kinds are logged and
 * give null or 0.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParsers {
    /**
     * selectName returns 0 for "x" and 1 for "y" with these options.
     */
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options POINT_KEYS = JsonReader.options("x", "y");

    /**
     * Components in 0–1 are scaled to 0–255 and truncated; for example, 0.5 becomes 127.
     */
    public static int readColor(JsonReader reader) {
        reader.beginArray();
        int red = (int) (reader.nextDouble() * 255.0);
        int green = (int) (reader.nextDouble() * 255.0);
        int blue = (int) (reader.nextDouble() * 255.0);

        // A fourth component such as alpha is skipped, so the result is always fully opaque.
        while(reader.hasNext()) {
            reader.skipValue();
        }

        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    /**
     * Both coordinates are multiplied by scale. For an unrecognized start token the method logs a
     * warning and returns null.
     */
    public static PointF readPoint(JsonReader reader, float scale) {
        int token = reader.peek();
        // token ordinal: 0 starts an array, 2 starts an object, 6 is a number
        switch (EncoderUtils.ordinal(token)) {
            case 0: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();

                while (reader.peek() != 2) {
                    reader.skipValue();
                }

                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case 2: {
                reader.beginObject();
                float x = 0.0F;
                float y = 0.0F;

                // Keys other than x and y are skipped together with their values, and a missing
                // key leaves that coordinate at 0.
                while (reader.hasNext()) {
                    int index = reader.selectName(POINT_KEYS);
                    if (index != 0) {
                        if (index != 1) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        y = readFloat(reader);
                    } else {
                        // readFloat accepts either a plain number or an array whose first element
                        // is used.
                        x = readFloat(reader);
                    }
                }

                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            // Here the two numbers are read directly from an array the caller has already opened.
            // Remaining elements are skipped, but closing that array is left to the caller, as
            // readPoints does.
            case 6: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();

                while (reader.hasNext()) {
                    reader.skipValue();
                }

                return new PointF(x * scale, y * scale);
            }
            default:
                // The token is peeked again only to name it in the message.
                Logger.warning((new StringBuilder(38)).append("Unknown point starts with ").append(ApiClientFactory.tokenName(reader.peek())).toString());
                return null;
        }
    }

    /**
     * Each element is opened, passed to readPoint and closed here, which fits readPoint's
     * bare-number case. The list holds null for any element readPoint could not read.
     */
    public static ArrayList readPoints(JsonReader reader, float scale) {
        ArrayList points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == 1) {
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float readFloat(JsonReader reader) {
        int token = reader.peek();
        switch (EncoderUtils.ordinal(token)) {
            case 0:
                reader.beginArray();
                float value = (float)reader.nextDouble();

                while(reader.hasNext()) {
                    reader.skipValue();
                }

                reader.endArray();
                return value;
            case 6:
                return (float)reader.nextDouble();
            default:
                // For an unsupported token the value is logged and 0.0 is returned without
                // consuming the token.
                Logger.warning(String.valueOf(ApiClientFactory.tokenName(token)).length() != 0 ? "Unknown value for token of type ".concat(ApiClientFactory.tokenName(token)) : new String("Unknown value for token of type "));
                return 0.0F;
        }
    }
}
