package unnamed;

import androidx.datastore.preferences.core.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The heartbeat store's cleanup: the key under which the count of kept entries is stored, and the
 * UTC day (yyyy-MM-dd) that stamps an entry.
 */
public class CacheCleaner {
    public static final Preferences.Key cleanupKey = new Preferences.Key("fire-count");

    public final synchronized String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The key under which the day of the last cleanup is stored. */
    public static final Preferences.Key DEFAULT_KEY = new Preferences.Key("last-used-date");

    /**
     * Drops the day {@code date} from every stored set of days; a set left empty is removed, and
     * the count under cleanupKey becomes the number of sets still stored (removed at 0).
     */
    public final synchronized void clean(androidx.datastore.preferences.core.MutablePreferences preferences, String date) {
        long count = 0L;
        for (java.util.Map.Entry<Preferences.Key<?>, Object> entry : new java.util.HashMap<>(preferences.asMap()).entrySet()) {
            if (!(entry.getValue() instanceof java.util.Set)) {
                continue;
            }
            java.util.HashSet<Object> days = new java.util.HashSet<>((java.util.Set<?>) entry.getValue());
            days.remove(date);
            if (days.isEmpty()) {
                preferences.remove(entry.getKey());
            } else {
                preferences.set((Preferences.Key) entry.getKey(), java.util.Collections.unmodifiableSet(days));
                count++;
            }
        }
        if (count == 0L) {
            preferences.remove(cleanupKey);
        } else {
            preferences.set(cleanupKey, Long.valueOf(count));
        }
    }
}
