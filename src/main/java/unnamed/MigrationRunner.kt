package unnamed

import androidx.datastore.core.DataMigration

/**
 * Runs a data store's migrations on its first read: each migration that wants to migrate the
 * current data changes it, then every migration cleans up; the first failure is rethrown after
 * all clean-ups ran.
 */
object MigrationRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun runMigrations(migrations: List<*>, api: MigrationApi) {
        val toRun = migrations as List<DataMigration<Any?>>
        val cleanUps = ArrayList<DataMigration<Any?>>()
        api.updateData { start ->
            var data = start
            for (migration in toRun) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add(migration)
                    data = migration.migrate(data)
                }
            }
            data
        }
        var failure: Throwable? = null
        for (migration in cleanUps) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                if (failure == null) failure = e
            }
        }
        failure?.let { throw it }
    }
}
