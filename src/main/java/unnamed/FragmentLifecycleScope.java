package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.sqlite.db.SupportSQLiteDatabase;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers the screens and the database share: the coroutine scope of a lifecycle owner
 * (androidx.lifecycle lifecycleScope, under each name the callers use), SQL without results on
 * a database and a multipart form part.
 */
public final class FragmentLifecycleScope {

    public static LifecycleCoroutineScope of(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope scope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope get(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope i(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope from(LifecycleOwner owner) {
        return of(owner);
    }

    public static void execSql(SupportSQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public static void execute(SupportSQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public static MultipartBody.Part createFormData(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
