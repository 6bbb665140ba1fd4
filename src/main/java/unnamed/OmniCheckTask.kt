package unnamed

import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Whether the omni packages are switched on: the remote flag FF_OMNI is evaluated (the request of
 * CoroutineTask case 6) and its "enabled" answer returned; no answer counts as off.
 */
class OmniCheckTask(private val fragment: PurchasePrabayarFragment, completion: Continuation<*>?, private val caseIndex: Int) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // CoroutineTask is a Java suspend lambda (SuspendLambda + Function2), so it runs as a block.
        @Suppress("UNCHECKED_CAST")
        val request = CoroutineTask(fragment, null, 6) as suspend CoroutineScope.() -> Any?
        @Suppress("UNCHECKED_CAST")
        val response = withContext(scope.coroutineContext, request) as Response<JsonObject>
        return response.body()?.get("enabled")?.asBoolean == true
    }
}
