package unnamed;

import android.database.Cursor;

/**
 * The cursor a list shows: requeried on content changes while requeryEnabled, requeried holding
 * whether the last requery succeeded.
 */
public abstract class CursorHolder {
    public boolean requeryEnabled;
    public Cursor cursor;
    public boolean requeried;
}
