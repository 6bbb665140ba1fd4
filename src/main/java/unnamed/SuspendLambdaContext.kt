package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * CoroutineTask, ApiCallCoroutine2, ApiRequestLambda and PaymentSubmitCoroutine are suspend lambdas
 * written in Java (SuspendLambda + Function2), which Kotlin does not see as suspend blocks: this
 * runs one as the block of kotlinx withContext and hands back the Response its case returns.
 */
@Suppress("UNCHECKED_CAST")
suspend fun withContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<*>, Any?>): Response<JsonObject> =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Response<JsonObject>)

// The error a failed request reports: the exception's message under the endpoint tag.
fun apiError(endpoint: String, e: Throwable) = ErrorFactory.create(endpoint, e)
