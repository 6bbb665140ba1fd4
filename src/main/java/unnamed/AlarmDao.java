package unnamed;

/** Data access of the alarms in LanmerioDatabase; built by DaoProvider for the database it serves. */
public class AlarmDao {
    public final Object database;

    public AlarmDao(Object database) {
        this.database = database;
    }
}
