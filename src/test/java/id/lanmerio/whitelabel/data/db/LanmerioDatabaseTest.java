package id.lanmerio.whitelabel.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // after the app tests (Conscrypt off) in one JVM, Conscrypt can no longer start
public class LanmerioDatabaseTest {
    /** Built with the app module's own call (ModuleProvider, entry 2). */
    private static LanmerioDatabase build(Context context) {
        return Room.databaseBuilder(context, LanmerioDatabase.class, "lanmerio_db")
                .fallbackToDestructiveMigration().build();
    }

    /** A cashier item stored through the DAO's database is read back after the file is reopened. */
    @Test
    public void cashierItemIsStoredAndReadThroughTheDao() {
        Context context = RuntimeEnvironment.getApplication();
        LanmerioDatabase database = build(context);
        SupportSQLiteDatabase db = ((LanmerioDatabase) database.getCashierDao().database).getOpenHelper().getWritableDatabase();
        assertTrue("onOpen hands the opened file to the database", database.isOpen());
        db.execSQL("INSERT INTO cashier_items (name, unit, costPrice, sellPrice) VALUES (?, ?, ?, ?)",
                new Object[] {"Pulsa 10K", "pcs", 10000L, 11500L});
        database.close();

        LanmerioDatabase reopened = build(context);
        SupportSQLiteDatabase db2 = ((LanmerioDatabase) reopened.getAlarmDao().database).getOpenHelper().getWritableDatabase();
        try (Cursor cursor = db2.query("SELECT name, unit, costPrice, sellPrice FROM cashier_items")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Pulsa 10K", cursor.getString(0));
            assertEquals("pcs", cursor.getString(1));
            assertEquals(10000L, cursor.getLong(2));
            assertEquals(11500L, cursor.getLong(3));
            assertEquals(1, cursor.getCount());
        }
        reopened.close();
    }
}
