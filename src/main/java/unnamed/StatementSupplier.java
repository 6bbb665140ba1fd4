/*
 * Opens a database connection through the DatabaseFactory on each invoke, passing the stored sql
 * string; mode decides whether the connection is then restricted.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StatementSupplier implements ValueSource {
    public final int mode;
    public final DatabaseFactory database;
    public final String sql;

    public StatementSupplier(DatabaseFactory database, String str, int id) {
        this.mode = id;
        this.database = database;
        this.sql = str;
    }

    @Override
    public final Object invoke() {
        int id = this.mode;
        String str = this.sql;
        DatabaseFactory databaseFactory = this.database;
        switch (id) {
            case 0:
                // Read-only connection.
                SupportSQLiteDatabase database = databaseFactory.create(str);
                FragmentLifecycleScope.execute(database, "PRAGMA query_only = 1");
                return database;
            // Any mode other than 0 returns the connection unrestricted.
            default:
                return databaseFactory.create(str);
        }
    }
}
