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
}
