package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

/** The app fonts (API 26+) and the date-time steps of the JSON date reader. */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static Typeface loadTypefaceFromResources(Resources resources) {
        return resources.getFont(R.font.app_font_regular);
    }

    public static Typeface createFromResources(Resources resources) {
        return loadTypefaceFromResources(resources);
    }

    public static Typeface loadPinTypefaceFromResources(Resources resources) {
        return resources.getFont(R.font.app_font_pin);
    }

    /** An instant as a date-time at UTC. */
    public static OffsetDateTime fromInstant(Instant instant) {
        return OffsetDateTime.ofInstant(instant, ZoneOffset.UTC);
    }

    /** A date-time without offset, taken as UTC. */
    public static OffsetDateTime fromLocal(LocalDateTime dateTime) {
        return dateTime.atOffset(ZoneOffset.UTC);
    }

    /** ISO date-time text, as the first of queries that fits it. */
    public static TemporalAccessor parse(String text, TemporalQuery<?>[] queries) {
        return DateTimeFormatter.ISO_DATE_TIME.parseBest(text, queries);
    }

    public static long minEpochSecond() {
        return Instant.MIN.getEpochSecond();
    }
}
