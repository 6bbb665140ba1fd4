package id.lanmerio.whitelabel.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AlarmDao;
import unnamed.CashierDao;
import unnamed.DaoProvider;
import unnamed.LanmerioOpenCallback;
import unnamed.hg2;
import unnamed.nl0;
import unnamed.ok0;
import androidx.room.InvalidationTracker;


@SuppressWarnings({"unchecked", "deprecation"})
public final class LanmerioDatabase_Impl extends LanmerioDatabase {
    public final Lazy alarmDaoDelegate;
    public final Lazy cashierDaoDelegate;

    @Override
    public final List a(LinkedHashMap autoMigrationSpecs) {

        // Always empty, so no automatic migrations run.
        List autoMigrations = new ArrayList();
        return autoMigrations;
    }

    @Override
    public final InvalidationTracker b() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Five table names are passed, and both maps are empty, so no shadow tables or views are
        // declared.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "alarms", "cashier_items", "cashier_expenses", "cashier_transactions", "cashier_transaction_lines");
    }

    @Override
    public final ok0 c() {
        LanmerioOpenCallback _openCallback = new LanmerioOpenCallback(this);
        return _openCallback;
    }

    @Override
    public final Set d() {

        Set _autoMigrationSpecsSet = new LinkedHashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final LinkedHashMap e() {

        LinkedHashMap _typeConvertersMap = new LinkedHashMap();
        // Both DAO classes map to the same nl0.H value.
        _typeConvertersMap.put(hg2.a(AlarmDao.class), nl0.H);
        _typeConvertersMap.put(hg2.a(CashierDao.class), nl0.H);
        return _typeConvertersMap;
    }

    @Override
    public final AlarmDao getAlarmDao() {
        // The cast holds only while this holder's provider builds an AlarmDao.
        return (AlarmDao)this.alarmDaoDelegate.getValue();
    }

    @Override
    public final CashierDao getCashierDao() {
        return (CashierDao)this.cashierDaoDelegate.getValue();
    }

    public LanmerioDatabase_Impl() {
        // The providers differ only by the number 5 or 6; swapping them would make the getters'
        // casts fail.
        DaoProvider alarmDaoFactory = new DaoProvider(5, this);
        this.alarmDaoDelegate = LazyKt.lazy(alarmDaoFactory);
        DaoProvider _daoFactory = new DaoProvider(6, this);
        this.cashierDaoDelegate = LazyKt.lazy(_daoFactory);
    }
}
