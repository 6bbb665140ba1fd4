package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The transform of a preferences edit: the block (a suspend lambda taking the preferences as its
 * receiver) changes a mutable copy of the current preferences, which becomes the new data.
 */
class TransformTask(
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseId: Int,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(current: Preferences): Preferences {
        val edited = current.toMutablePreferences()
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?) -> Any?).invoke(edited)
        return edited
    }
}
