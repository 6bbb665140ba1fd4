package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room 2.6.1's open delegate together with the schema's identity hashes, which the database hands
 * to RoomOpenHelper so that an opened file whose stored hash differs is rejected.
 */
public abstract class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final String identityHash;
    public final String legacyIdentityHash;

    public DatabaseOpenDelegate(String identityHash, int version, String legacyIdentityHash) {
        super(version);
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }
}
