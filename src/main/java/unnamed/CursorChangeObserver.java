/*
 * Requeries the holder's cursor on content change, but only when requery is enabled and the cursor
 * is still open, and records the boolean result on the holder.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
    public final ObservedCursorHolder holder;

    public CursorChangeObserver(ObservedCursorHolder holder) {
        // The Handler binds to the constructing thread's Looper, and onChange then runs on that
        // thread.
        super(new Handler());
        this.holder = holder;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        Cursor cursor;
        CursorHolder cursorHolder = this.holder;
        if (cursorHolder.requeryEnabled && (cursor = cursorHolder.cursor) != null && !cursor.isClosed()) {
            this.holder.requeried = this.holder.cursor.requery();
        }
    }
}
