package unnamed

import android.content.SharedPreferences

/**
 * One SharedPreferences-to-DataStore migration as PurchaseRequestCoroutine's mode 0 runs it: the
 * source preferences and keys, whether it applies, the step itself and the clean-up afterwards.
 */
interface PrefsMigration {
    val sharedPreferences: Lazy<SharedPreferences>
    val keysToMigrate: Set<String>?

    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(view: MigrationPrefsView, currentData: Any?): Any?

    suspend fun cleanUp()
}

/** Read access to the migrated keys of prefs (all keys when keys is null). */
class MigrationPrefsView(val prefs: SharedPreferences, val keys: Set<String>?) {
    fun getString(key: String, default: String? = null): String? =
        if (keys == null || key in keys) prefs.getString(key, default) else default
}
