package unnamed

/** What a data store's migrations may do while it is first read: replace its data in one step. */
interface MigrationApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
