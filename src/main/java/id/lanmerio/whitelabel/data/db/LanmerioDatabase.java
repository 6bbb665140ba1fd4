package id.lanmerio.whitelabel.data.db;

import androidx.room.RoomDatabase;
import unnamed.AlarmDao;
import unnamed.CashierDao;

public abstract class LanmerioDatabase extends RoomDatabase {
    // Nothing reads this holder; its first-commit type (MediaSourceAdapter, kind 14, a class merged
    // from library internals) stays out of the build, and kind 14 gives it no behaviour of its own.
    public static final Object migrations = new Object();

    public abstract AlarmDao getAlarmDao();

    public abstract CashierDao getCashierDao();

    /**
     * Volatile, so an instance written by one thread is seen by others reading this shared field.
     */
    public static volatile LanmerioDatabase instance;
}
