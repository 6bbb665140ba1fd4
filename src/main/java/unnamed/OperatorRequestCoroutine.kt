package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponseOperator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine body of the operator lookup of the prepaid screens (kind 11): POST
 * api/prabayar/operator{prefix, category_id} in the view model's scope. The operators go to the
 * view model's operators value and to onSuccess; the loading flag is on while the request runs,
 * and a failure is reported through the session.
 */
class OperatorRequestCoroutine(
    private val viewModel: OperatorRepository,
    private val session: AccountRepository,
    private val onSuccess: (Any?) -> Any?,
    private val params: JsonObject,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.loading.value = true
            val response = withContext(Dispatchers.IO) { session.operators(session.authorization(), params) }
            val operators = Gson().fromJson(response.body().toString(), ResponseOperator::class.java)?.data
            viewModel.operators.value = operators
            viewModel.loading.value = false
            onSuccess(operators)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.loading.value = false
            session.reportError(ErrorFactory.create("POST:/prabayar/operator", e))
        }
    }
}
