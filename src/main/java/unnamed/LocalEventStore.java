package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The transport's event store on SQLite: its settings, its database, the events of one context
 * (at most limit of them, as PersistedEvent) and the count of dropped events per log source.
 */
public abstract class LocalEventStore {
    public StoreConfig config;

    public abstract SQLiteDatabase getDatabase();

    public abstract ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit);

    public abstract void recordDroppedEvents(long count, LogEventDropped.Reason reason, String logSource);

    /**
     * The events' ids as an SQL list, e.g. "(3,7,9)".
     */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            sb.append(((PersistedEvent) iterator.next()).getId());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
