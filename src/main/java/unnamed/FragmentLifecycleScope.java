package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.sqlite.db.SupportSQLiteDatabase;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers the screens and the database share: the coroutine scope of a lifecycle owner
 * (androidx.lifecycle lifecycleScope, under each name the callers use), SQL without results on
 * a database, a multipart form part, and the transfer-detail arguments read from a bundle.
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

    /** The arguments MainActivity puts when it opens the transfer detail; both are required. */
    public static TransferDetailFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TransferDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("typeTransfer")) {
            throw new IllegalArgumentException("Required argument \"typeTransfer\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("idTransfer")) {
            throw new IllegalArgumentException("Required argument \"idTransfer\" is missing and does not have an android:defaultValue");
        }
        return new TransferDetailFragmentArgs(bundle.getString("typeTransfer"), bundle.getString("idTransfer"));
    }
}
