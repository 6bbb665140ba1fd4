/*
 * Supplies Room's open-time hooks for a five-table database at schema version 3. On a fresh file
 * it creates every table and the identity row, and it can also drop the entity tables. It passes
 * the opened handle to the database object and checks that each table's live shape equals what the
 * code expects. The schema is encoded twice, once as SQL and once as TableInfo column lists, so
 * any change to a column, type, nullability or key must be made in both. dropFtsSyncTriggers is a
 * separate helper that removes Room's full-text sync triggers by name prefix.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import id.lanmerio.whitelabel.data.db.LanmerioDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.io.CloseableKt;

/**
 * Opening hooks for the database. The five tables must be listed alike in createAllTables,
 * dropAllTables and onValidateSchema, or a fresh database fails its own check.
 */
public final class LanmerioOpenCallback extends DatabaseOpenDelegate {
    /**
     * The Room database object this callback belongs to; only onOpen uses it.
     */
    public final LanmerioDatabase_Impl database;

    public LanmerioOpenCallback(LanmerioDatabase_Impl database) {
        // The first string is the identity hash that createAllTables stores in room_master_table,
        // and the two must stay identical. 3 is the schema version passed to Room.
        super("3a9962bfb8aa14ea9d9551ca9c7aa670", 3, "2a4141baf5b55db940356f5d8fcc25ed");
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every alarms column, id included, is nullable; onValidateSchema expects exactly this, so
        // adding NOT NULL here alone fails validation.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER, `name` TEXT, `time` TEXT, `is_active` INTEGER, `sound` TEXT, `location` TEXT, `id_location` TEXT, `date` TEXT, PRIMARY KEY(`id`))");
        // Prices are whole INTEGER amounts and every column here is NOT NULL, so an insert with a
        // null name or unit fails.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `costPrice` INTEGER NOT NULL, `sellPrice` INTEGER NOT NULL)");
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_expenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nominal` INTEGER NOT NULL, `description` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL)");
        // Sales and profit totals are stored on each transaction row rather than computed from its
        // lines.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionDateMillis` INTEGER NOT NULL, `createdAtMillis` INTEGER NOT NULL, `totalSales` INTEGER NOT NULL, `totalProfit` INTEGER NOT NULL)");
        // One row per item per transaction: adding the same item twice to one transaction breaks
        // the composite key. No foreign keys or indexes are declared, matching the empty sets in
        // onValidateSchema.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS `cashier_transaction_lines` (`transactionId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`transactionId`, `itemId`))");
        // Room reads its stored identity hash from this single-row table. The fixed id 42 with
        // INSERT OR REPLACE keeps exactly one row however often this runs.
        FragmentLifecycleScope.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        FragmentLifecycleScope.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a9962bfb8aa14ea9d9551ca9c7aa670')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped here. If createAllTables runs again, it rewrites
        // the identity row through INSERT OR REPLACE.
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `alarms`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_items`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_expenses`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_transactions`");
        FragmentLifecycleScope.execSql(db, "DROP TABLE IF EXISTS `cashier_transaction_lines`");
    }

    /**
     * Both migration hooks are empty, so migrations run with no extra steps before or after.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Room 2.6.1 keeps the opened database and sets up its invalidation tracker (temp store,
        // recursive triggers, the modification log) through the database itself.
        this.database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    public void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List triggers = CollectionHelper.newList();
        // Trigger names are collected and the cursor is closed before any DROP runs, so
        // sqlite_master is not modified while it is still being read.
        Cursor statement = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.moveToNext()) {
                triggers.add(statement.getString(0));
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(statement, t);
            }
        }
        CloseableKt.closeFinally(statement, null);
        ListIterator iterator = CollectionHelper.build(triggers).listIterator(0);
        while (true) {
            ListIterator listIterator = iterator;
            if (!listIterator.hasNext()) {
                return;
            }
            String triggerName = (String) listIterator.next();
            // Only triggers whose names begin with room_fts_content_sync_ are dropped, and all
            // other triggers in the file stay.
            if (NumberParser.startsWith(triggerName, "room_fts_content_sync_", false)) {
                FragmentLifecycleScope.execSql(db, "DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    @Override
    public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked in turn. An expected TableInfo is built from each column's name,
        // type, not-null flag, primary-key position, default and origin, then compared with
        // TableInfo.read of the live table. The first mismatch returns a failed result.
        Map columns = new LinkedHashMap<>();
        // The 1 marks id as the single primary-key column, and 0 on the other columns means they
        // are not part of the key.
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        columns.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, 1));
        columns.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, 1));
        columns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        columns.put("id_location", new TableInfo.Column("id_location", "TEXT", false, 0, null, 1));
        columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        TableInfo tableInfo = new TableInfo("alarms", columns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo2 = TableInfo.read(db, "alarms");
        if (!tableInfo.equals(tableInfo2)) {
            // The message names the table and the entity class and prints both shapes. For
            // example, a missing date column shows up only in the Expected part.
            return new ValidationResult(false, "alarms(id.lanmerio.whitelabel.data.entities.Alarm).\n Expected:\n" + ((Object) tableInfo) + "\n Found:\n" + ((Object) tableInfo2));
        }
        Map columns2 = new LinkedHashMap<>();
        // Here not-null is true on every column, matching the NOT NULL declarations in the cashier
        // tables' CREATE statements.
        columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns2.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        columns2.put("costPrice", new TableInfo.Column("costPrice", "INTEGER", true, 0, null, 1));
        columns2.put("sellPrice", new TableInfo.Column("sellPrice", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("cashier_items", columns2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo4 = TableInfo.read(db, "cashier_items");
        if (!tableInfo3.equals(tableInfo4)) {
            return new ValidationResult(false, "cashier_items(id.lanmerio.whitelabel.data.entities.CashierItemEntity).\n Expected:\n" + ((Object) tableInfo3) + "\n Found:\n" + ((Object) tableInfo4));
        }
        Map columns3 = new LinkedHashMap<>();
        columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns3.put("nominal", new TableInfo.Column("nominal", "INTEGER", true, 0, null, 1));
        columns3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        columns3.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("cashier_expenses", columns3, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo6 = TableInfo.read(db, "cashier_expenses");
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
        TableInfo tableInfo8 = TableInfo.read(db, "cashier_transactions");
        if (!tableInfo7.equals(tableInfo8)) {
            return new ValidationResult(false, "cashier_transactions(id.lanmerio.whitelabel.data.entities.CashierTransactionEntity).\n Expected:\n" + ((Object) tableInfo7) + "\n Found:\n" + ((Object) tableInfo8));
        }
        Map columns5 = new LinkedHashMap<>();
        // Key positions 1 and 2 record transactionId as the first column and itemId as the second
        // column of the composite key, as in its CREATE statement.
        columns5.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1, null, 1));
        columns5.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 2, null, 1));
        columns5.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo9 = new TableInfo("cashier_transaction_lines", columns5, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfo10 = TableInfo.read(db, "cashier_transaction_lines");
        if (!tableInfo9.equals(tableInfo10)) {
            return new ValidationResult(false, "cashier_transaction_lines(id.lanmerio.whitelabel.data.entities.CashierTransactionLineEntity).\n Expected:\n" + ((Object) tableInfo9) + "\n Found:\n" + ((Object) tableInfo10));
        }
        // Reached only when all five tables matched.
        return new ValidationResult(true, null);
    }
}
