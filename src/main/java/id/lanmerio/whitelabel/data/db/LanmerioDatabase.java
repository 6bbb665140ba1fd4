package id.lanmerio.whitelabel.data.db;

import unnamed.AlarmDao;
import unnamed.CashierDao;
import unnamed.MediaSourceAdapter;
import unnamed.dk2;

public abstract class LanmerioDatabase extends dk2 {
    public static final MediaSourceAdapter migrations = new MediaSourceAdapter(14);

    public abstract AlarmDao getAlarmDao();

    public abstract CashierDao getCashierDao();

    /**
     * Volatile, so an instance written by one thread is seen by others reading this shared field.
     */
    public static volatile LanmerioDatabase instance;
}
