/*
 * This is the Room implementation of LanmerioDatabase over five tables: alarms plus four cashier
 * tables (items, expenses, transactions and transaction lines). When the database is built, Room
 * obtains the open helper and the invalidation tracker from here. onOpened then stores the opened
 * connection and starts tracking on it. The two DAOs are created lazily by DaoProvider factories
 * that are wired in the constructor. No auto-migrations, specs or type converters are declared.
 */
package id.lanmerio.whitelabel.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import unnamed.AlarmDao;
import unnamed.CashierDao;
import unnamed.DaoProvider;
import unnamed.LanmerioOpenCallback;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


@SuppressWarnings({"unchecked", "deprecation"})
public final class LanmerioDatabase_Impl extends LanmerioDatabase {
    // Each delegate builds its DAO on the first getValue call and returns that same instance
    // afterwards.
    public final Lazy alarmDaoDelegate;
    public final Lazy cashierDaoDelegate;

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {

        // The list is empty because the schema declares no auto-migrations for Room to apply.
        List autoMigrations = new ArrayList();
        return autoMigrations;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Observers can watch only the tables named here; no shadow tables or views are mapped.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "alarms", "cashier_items", "cashier_expenses", "cashier_transactions", "cashier_transaction_lines");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        LanmerioOpenCallback _openCallback = new LanmerioOpenCallback(this);
        // Room 2.6.1 opens the file through the configured helper, checking the identity hashes.
        RoomOpenHelper _helperCallback = new RoomOpenHelper(config, _openCallback, _openCallback.identityHash, _openCallback.legacyIdentityHash);
        // RoomOpenHelper sits between the factory's helper and the open callback, so the schema
        // checks and callback hooks run whenever the file is opened.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_helperCallback).build());
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {

        Set _autoMigrationSpecsSet = new LinkedHashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map getRequiredTypeConverters() {

        LinkedHashMap _typeConvertersMap = new LinkedHashMap();
        // Both DAO classes map to the same empty list.
        _typeConvertersMap.put(AlarmDao.class, CollectionsKt.emptyList());
        _typeConvertersMap.put(CashierDao.class, CollectionsKt.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AlarmDao getAlarmDao() {
        return (AlarmDao)this.alarmDaoDelegate.getValue();
    }

    @Override
    public final CashierDao getCashierDao() {
        return (CashierDao)this.cashierDaoDelegate.getValue();
    }

    @Override
    public final void clearAllTables() {
        // Room 2.6.1 asks for this: empties the five tables in one transaction.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        runInTransaction(() -> {
            for (String table : new String[] {"alarms", "cashier_items", "cashier_expenses", "cashier_transactions", "cashier_transaction_lines"}) {
                // The table names are fixed literals, so backtick quoting is enough. Rows are
                // removed but the tables and schema remain.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
        });
    }

    /** Room 2.6.1's open step: keeps the opened database and sets up the invalidation tracker on it. */
    public final void onOpened(SupportSQLiteDatabase db) {
        // The connection is stored first so that queries through this instance use it, and then
        // the same connection is passed to the tracker.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public LanmerioDatabase_Impl() {
        // The factories are assigned here so that both lazy fields exist before any DAO getter can
        // run.
        DaoProvider alarmDaoFactory = new DaoProvider(5, this);
        this.alarmDaoDelegate = LazyKt.lazy(alarmDaoFactory);
        DaoProvider _daoFactory = new DaoProvider(6, this);
        this.cashierDaoDelegate = LazyKt.lazy(_daoFactory);
    }
}
