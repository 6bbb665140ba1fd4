package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The deposit payment methods (GET api/v2/payment) of the signed-in user. The client factory
 * adds the "Bearer " prefix itself, so the raw token is passed, not the authorization value.
 */
class PaymentRequestTask(private val caseIndex: Int, completion: Continuation<*>?, private val repository: AccountRepository, private val authorization: String) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> =
        ApiClientFactory.create(repository.baseUrl, repository.token, true, TransactionApi::class.java).getPaymentV2().execute()
}
