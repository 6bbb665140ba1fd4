package unnamed;

/**
 * Work run against the event store's open database (a SQLiteDatabase), returning its result.
 */
public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
