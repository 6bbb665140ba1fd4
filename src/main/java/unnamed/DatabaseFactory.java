package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Opens a connection to the named database.
 */
public interface DatabaseFactory {
    SupportSQLiteDatabase create(String name);
}
