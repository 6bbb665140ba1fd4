package unnamed;

import androidx.room.util.TableInfo;

import id.lanmerio.whitelabel.data.db.LanmerioDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Opening hooks for the database. The five tables must be listed alike in createAllTables,
 * dropAllTables and validateSchema, or a fresh database fails its own check.
 */
public final class LanmerioOpenCallback extends DatabaseOpenDelegate {
    public final LanmerioDatabase_Impl database;

    public LanmerioOpenCallback(LanmerioDatabase_Impl database) {
        // The first string must equal the identity hash that createAllTables writes into
        // room_master_table.
        super("3a9962bfb8aa14ea9d9551ca9c7aa670", 3, "2a4141baf5b55db940356f5d8fcc25ed");
        this.database = database;
    }

    @Override
    public void createAllTables(SqlDatabase db) {
        // Every alarms column, id included, is nullable; validateSchema expects exactly this, so
        // adding NOT NULL here alone fails validation.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER, `name` TEXT, `time` TEXT, `is_active` INTEGER, `sound` TEXT, `location` TEXT, `id_location` TEXT, `date` TEXT, PRIMARY KEY(`id`))");
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `costPrice` INTEGER NOT NULL, `sellPrice` INTEGER NOT NULL)");
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_expenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nominal` INTEGER NOT NULL, `description` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL)");
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionDateMillis` INTEGER NOT NULL, `createdAtMillis` INTEGER NOT NULL, `totalSales` INTEGER NOT NULL, `totalProfit` INTEGER NOT NULL)");
        // One row per item per transaction: adding the same item twice to one transaction breaks
        // the composite key. No foreign keys or indexes are declared, matching the empty sets in
        // validateSchema.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_transaction_lines` (`transactionId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`transactionId`, `itemId`))");
        // dropAllTables leaves this table alone, so the stored hash outlives a drop and recreate.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps one hash row however often creation runs.
        FragmentLifecycleScope.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a9962bfb8aa14ea9d9551ca9c7aa670')");
    }

    @Override
    public void dropAllTables(SqlDatabase db) {
        // room_master_table is deliberately absent from this list.
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `alarms`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_items`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_expenses`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_transactions`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_transaction_lines`");
    }

    @Override
    public void onPostMigrate(SqlDatabase db) {
    }

    @Override
    public void onOpen(SqlDatabase db) {
        // internalTracker is set after construction; opening before it is set throws instead of
        // continuing with null.
        TrackerHolder trackerHolder = this.database.internalTracker;
        if (trackerHolder == null) {
            LateinitErrors.throwUninitialized("internalTracker");
            throw null;
        }
        TriggerState triggerState = trackerHolder.tracker;
        triggerState.getClass();
        // A query_only connection cannot create tables, so its answer decides whether the log
        // setup below runs at all.
        SqlStatement statement = db.prepare("PRAGMA query_only");
        boolean z;
        try {
            statement.step();
            z = statement.readBoolean();
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CertVerifier.closeFinally(statement, t);
            }
        }
        CertVerifier.closeFinally(statement, null);
        // Set up the modification log only when the database is writable.
        if (!z) {
            // Temp tables stay in memory, and triggers may fire from inside other triggers'
            // actions.
            FragmentLifecycleScope.execSql(db, "PRAGMA temp_store = MEMORY");
            FragmentLifecycleScope.execSql(db, "PRAGMA recursive_triggers = 1");
            // Dropping first means every open starts with an empty modification log.
            FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS room_table_modification_log");
            if (triggerState.useTempTable) {
                FragmentLifecycleScope.execSql(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Same statement with TEMP taken out, so the log lives in the main database when
                // temp tables are off.
                FragmentLifecycleScope.execSql(db, NumberParser.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // Take and release the lock once so that work holding it has finished.
            ReentrantLock reentrantLock = (ReentrantLock) ((LockHolder) triggerState.lockHolder).lock;
            reentrantLock.lock();
            reentrantLock.unlock();
        }
        // The empty block waits until any thread inside syncLock leaves before onOpen returns.
        synchronized (trackerHolder.syncLock) {
        }
    }

    @Override
    public void onPreMigrate(SqlDatabase db) {
    }

    @Override
    public void dropFtsSyncTriggers(SqlDatabase db) {
        // All names are read and the statement closed before any trigger is dropped, so the schema
        // never changes under an open query.
        GrowableList triggers = CollectionHelper.newList();
        SqlStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggers.add(statement.readText(0));
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CertVerifier.closeFinally(statement, t);
            }
        }
        CertVerifier.closeFinally(statement, null);
        // With no triggers the loop returns at once.
        ListIterator iterator = CollectionHelper.build(triggers).listIterator(0);
        while (true) {
            GrowableListIterator listIterator = (GrowableListIterator) iterator;
            if (!listIterator.hasNext()) {
                return;
            }
            String triggerName = (String) listIterator.next();
            // Only triggers whose names begin with room_fts_content_sync_ are dropped; all others
            // stay.
            if (NumberParser.startsWith(triggerName, "room_fts_content_sync_", false)) {
                FragmentLifecycleScope.execSql(db, "DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    @Override
    public ValidationResult validateSchema(SqlDatabase db) {
        Map columns = new LinkedHashMap<>();
        // Arguments are name, type, not-null flag and primary-key position: 0 means not in the
        // key, 1 and up the place within it.
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        columns.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, 1));
        columns.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, 1));
        columns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        columns.put("id_location", new TableInfo.Column("id_location", "TEXT", false, 0, null, 1));
        columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        TableInfo tableInfo = new TableInfo("alarms", columns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo2 = ErrorFactory.readTableInfo(db, "alarms");
        if (!tableInfo.equals(tableInfo2)) {
            return new ValidationResult(false, "alarms(id.lanmerio.whitelabel.data.entities.Alarm).\n Expected:\n" + ((Object) tableInfo) + "\n Found:\n" + ((Object) tableInfo2));
        }
        Map columns2 = new LinkedHashMap<>();
        columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns2.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        columns2.put("costPrice", new TableInfo.Column("costPrice", "INTEGER", true, 0, null, 1));
        columns2.put("sellPrice", new TableInfo.Column("sellPrice", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("cashier_items", columns2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo4 = ErrorFactory.readTableInfo(db, "cashier_items");
        if (!tableInfo3.equals(tableInfo4)) {
            return new ValidationResult(false, "cashier_items(id.lanmerio.whitelabel.data.entities.CashierItemEntity).\n Expected:\n" + ((Object) tableInfo3) + "\n Found:\n" + ((Object) tableInfo4));
        }
        Map columns3 = new LinkedHashMap<>();
        columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns3.put("nominal", new TableInfo.Column("nominal", "INTEGER", true, 0, null, 1));
        columns3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        columns3.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("cashier_expenses", columns3, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo6 = ErrorFactory.readTableInfo(db, "cashier_expenses");
        if (!tableInfo5.equals(tableInfo6)) {
            return new ValidationResult(false, "cashier_expenses(id.lanmerio.whitelabel.data.entities.CashierExpenseEntity).\n Expected:\n" + ((Object) tableInfo5) + "\n Found:\n" + ((Object) tableInfo6));
        }
        Map columns4 = new LinkedHashMap<>();
        columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns4.put("transactionDateMillis", new TableInfo.Column("transactionDateMillis", "INTEGER", true, 0, null, 1));
        columns4.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, 1));
        columns4.put("totalSales", new TableInfo.Column("totalSales", "INTEGER", true, 0, null, 1));
        columns4.put("totalProfit", new TableInfo.Column("totalProfit", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo7 = new TableInfo("cashier_transactions", columns4, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo8 = ErrorFactory.readTableInfo(db, "cashier_transactions");
        if (!tableInfo7.equals(tableInfo8)) {
            return new ValidationResult(false, "cashier_transactions(id.lanmerio.whitelabel.data.entities.CashierTransactionEntity).\n Expected:\n" + ((Object) tableInfo7) + "\n Found:\n" + ((Object) tableInfo8));
        }
        Map columns5 = new LinkedHashMap<>();
        // Positions 1 and 2 follow PRIMARY KEY(`transactionId`, `itemId`); swapping them fails
        // validation.
        columns5.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1, null, 1));
        columns5.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 2, null, 1));
        columns5.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo9 = new TableInfo("cashier_transaction_lines", columns5, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo10 = ErrorFactory.readTableInfo(db, "cashier_transaction_lines");
        if (!tableInfo9.equals(tableInfo10)) {
            return new ValidationResult(false, "cashier_transaction_lines(id.lanmerio.whitelabel.data.entities.CashierTransactionLineEntity).\n Expected:\n" + ((Object) tableInfo9) + "\n Found:\n" + ((Object) tableInfo10));
        }
        return new ValidationResult(true, null);
    }
}
